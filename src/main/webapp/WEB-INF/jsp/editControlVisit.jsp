<%@ include file="header.jspf" %>
<h2>Editar la visita del <s:date name="controlVisit.id.date" format="dd/MM/yyyy" /> a la obra
  <s:a action="project"><s:param name="code" value="controlVisit.id.projectId" /><s:property value="controlVisit.id.projectId" /></s:a>:
  <s:property value="controlVisit.project.title" /> <s:if test="controlVisit.sent">(enviada)</s:if></h2>
<s:set var="readOnly" value="false" />
<s:date name="controlVisit.id.date" format="yyyy-MM-dd'T'HH:mm:ss" var="visitDate" />
<s:form action="controlVisitEdition" method="post" enctype="multipart/form-data" theme="simple">
<s:hidden name="projectId" value="%{controlVisit.id.projectId}" />
<s:hidden name="date" value="%{controlVisit.id.date.time.toString()}" />
<s:hidden name="controlVisit.id.projectId" />
<s:hidden name="controlVisit.id.date" value="%{#visitDate}" />
<s:hidden name="controlVisit.project.id" />
<s:hidden name="controlVisit.sent" />
<%@ include file="controlVisitFields.jspf" %>
<p>
  <button type="submit" name="buttonName" value="Guardar">Guardar</button>
  <button type="submit" name="buttonName" value="Enviar" formaction="sendControlVisit.action">Enviar</button>
  <button type="submit" name="buttonName" value="Borrar" onclick="return confirm('¿Borrar la visita?')">Borrar</button>
</p>
</s:form>
</body>
</html>
