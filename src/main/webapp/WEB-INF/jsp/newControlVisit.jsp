<%@ include file="header.jspf" %>
<h2>Nueva visita de control: obra <s:property value="project.id" /> <s:property value="project.title" /></h2>
<s:form action="doNewControlVisit">
  <s:hidden name="code" />
  <s:textfield name="dateNewControlVisit" label="Fecha de la visita" type="date" />
  <s:submit value="Crear visita" />
</s:form>
</body>
</html>
