<%@ include file="header.jspf" %>
<h2>Cerrar la obra <s:property value="project.id" />: <s:property value="project.title" /></h2>
<s:form action="doCloseProject">
  <s:hidden name="project.id" />
  <s:textfield name="dateClosure" label="Fecha de cierre" type="date" />
  <s:textarea name="comments" label="Comentarios" cols="60" rows="5" />
  <s:submit value="Cerrar obra" />
</s:form>
</body>
</html>
