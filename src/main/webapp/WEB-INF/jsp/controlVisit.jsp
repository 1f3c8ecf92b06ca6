<%@ include file="header.jspf" %>
<h2>Visita del <s:date name="controlVisit.id.date" format="dd/MM/yyyy" /> a la obra
  <s:a action="project"><s:param name="code" value="controlVisit.id.projectId" /><s:property value="controlVisit.id.projectId" /></s:a>:
  <s:property value="controlVisit.project.title" /> <s:if test="controlVisit.sent">(enviada)</s:if></h2>
<p><s:a action="editControlVisit"><s:param name="projectId" value="controlVisit.id.projectId" /><s:param name="date" value="controlVisit.id.date.time.toString()" />Editar</s:a></p>
<s:set var="readOnly" value="true" />
<s:form theme="simple">
<%@ include file="controlVisitFields.jspf" %>
</s:form>
</body>
</html>
