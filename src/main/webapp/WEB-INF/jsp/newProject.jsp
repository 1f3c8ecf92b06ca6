<%@ include file="header.jspf" %>
<h2>Nueva obra</h2>
<s:form action="doNewProject">
  <s:textfield name="title" label="Título" />
  <s:select name="coordinatorId" label="Coordinador" list="listCoordinators" listKey="id" listValue="name" />
  <s:select name="contractorId" label="Contratista" list="listContractors" listKey="id" listValue="company.name" />
  <s:submit value="Crear obra" />
</s:form>
</body>
</html>
