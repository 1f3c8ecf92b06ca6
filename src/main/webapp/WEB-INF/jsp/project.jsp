<%@ include file="header.jspf" %>
<h2>Obra <s:property value="project.id" />: <s:property value="project.title" /></h2>
<p>
  Coordinador: <s:property value="project.coordinator.name" /> |
  Contratista: <s:property value="project.contractor.company.name" /> |
  Creada el <s:date name="project.created" format="dd/MM/yyyy" />
  <s:if test="project.dataClose != null">| Cerrada el <s:date name="project.dataClose" format="dd/MM/yyyy" />: <s:property value="project.closeComments" /></s:if>
</p>
<p>
  <s:a action="newControlVisit"><s:param name="code" value="project.id" />Nueva visita de control</s:a> |
  <s:a action="closeProject"><s:param name="code" value="project.id" />Cerrar la obra</s:a>
</p>

<h3>Visitas de control</h3>
<ul>
  <s:iterator value="project.controlVisits">
    <li>
      <s:date name="id.date" format="dd/MM/yyyy" /> <s:if test="sent">(enviada)</s:if>
      <s:a action="viewControlVisit"><s:param name="projectId" value="id.projectId" /><s:param name="date" value="id.date.time.toString()" />Ver</s:a>
      <s:a action="editControlVisit"><s:param name="projectId" value="id.projectId" /><s:param name="date" value="id.date.time.toString()" />Editar</s:a>
    </li>
  </s:iterator>
</ul>

<h3>Datos de la obra</h3>
<s:date name="project.dateStart" format="yyyy-MM-dd" var="dateStart" />
<s:form action="saveProject" method="post" enctype="multipart/form-data" theme="simple">
<s:hidden name="project.id" />
<table>
  <tr><td>Presupuesto (€)</td><td><s:textfield name="project.budget" /></td></tr>
  <tr><td>Meses</td><td><s:textfield name="project.months" /></td></tr>
  <tr><td>PK</td><td><s:textfield name="project.pk" /></td></tr>
  <tr><td>Carretera</td><td><s:textfield name="project.road" /></td></tr>
  <tr><td>Fecha de inicio</td><td><s:textfield name="dateStartInput" type="date" value="%{#dateStart}" /></td></tr>
</table>

<h3>Jefe de obra</h3>
<table>
  <tr><td>Nombre</td><td><s:textfield name="project.siteManager.name" /></td></tr>
  <tr><td>NIF</td><td><s:textfield name="project.siteManager.nif" /></td></tr>
  <tr><td>Email</td><td><s:textfield name="project.siteManager.email" type="email" /></td></tr>
  <tr><td>Teléfono</td><td><s:textfield name="project.siteManager.telephone" /></td></tr>
</table>

<h3>Documentos</h3>
<table>
  <tr>
    <td>Aviso previo</td>
    <td><s:if test="project.documents.filesByPreviousAdvise != null"><s:a action="download"><s:param name="fileId" value="project.documents.filesByPreviousAdvise.id" /><s:property value="project.documents.filesByPreviousAdvise.originalName" /></s:a></s:if></td>
    <td><s:file name="inputDocAvisoPrevio" /></td>
  </tr>
  <tr>
    <td>TC2</td>
    <td><s:if test="project.documents.filesByTc2 != null"><s:a action="download"><s:param name="fileId" value="project.documents.filesByTc2.id" /><s:property value="project.documents.filesByTc2.originalName" /></s:a></s:if></td>
    <td><s:file name="inputDocTC2" /></td>
  </tr>
  <tr>
    <td>EPIs</td>
    <td><s:if test="project.documents.filesByEpis != null"><s:a action="download"><s:param name="fileId" value="project.documents.filesByEpis.id" /><s:property value="project.documents.filesByEpis.originalName" /></s:a></s:if></td>
    <td><s:file name="inputDocEPIs" /></td>
  </tr>
  <tr>
    <td>Aprobación del PSS</td>
    <td><s:if test="project.documents.filesByPss != null"><s:a action="download"><s:param name="fileId" value="project.documents.filesByPss.id" /><s:property value="project.documents.filesByPss.originalName" /></s:a></s:if></td>
    <td><s:file name="inputDocAprobacionPSS" /></td>
  </tr>
  <tr>
    <td>Apertura del centro de trabajo</td>
    <td><s:if test="project.documents.filesByOpeningWorkplace != null"><s:a action="download"><s:param name="fileId" value="project.documents.filesByOpeningWorkplace.id" /><s:property value="project.documents.filesByOpeningWorkplace.originalName" /></s:a></s:if></td>
    <td><s:file name="inputDocAperturaCentro" /></td>
  </tr>
  <tr>
    <td>Libro de incidencias</td>
    <td><s:if test="project.documents.filesByIncidentsBook != null"><s:a action="download"><s:param name="fileId" value="project.documents.filesByIncidentsBook.id" /><s:property value="project.documents.filesByIncidentsBook.originalName" /></s:a></s:if></td>
    <td><s:file name="inputDocIncidencias" /></td>
  </tr>
  <tr>
    <td>Libro de subcontratación</td>
    <td><s:if test="project.documents.filesBySubcontractingBook != null"><s:a action="download"><s:param name="fileId" value="project.documents.filesBySubcontractingBook.id" /><s:property value="project.documents.filesBySubcontractingBook.originalName" /></s:a></s:if></td>
    <td><s:file name="inputDocSubcontratistas" /></td>
  </tr>
  <tr>
    <td>Plan de obra</td>
    <td><s:if test="project.documents.filesByWorkPlan != null"><s:a action="download"><s:param name="fileId" value="project.documents.filesByWorkPlan.id" /><s:property value="project.documents.filesByWorkPlan.originalName" /></s:a></s:if></td>
    <td><s:file name="inputDocPlanObra" /></td>
  </tr>
  <tr>
    <td>ITV</td>
    <td><s:if test="project.documents.filesByItv != null"><s:a action="download"><s:param name="fileId" value="project.documents.filesByItv.id" /><s:property value="project.documents.filesByItv.originalName" /></s:a></s:if></td>
    <td><s:file name="inputDocITV" /></td>
  </tr>
  <tr>
    <td>Hospitales</td>
    <td><s:if test="project.documents.filesByHospitals != null"><s:a action="download"><s:param name="fileId" value="project.documents.filesByHospitals.id" /><s:property value="project.documents.filesByHospitals.originalName" /></s:a></s:if></td>
    <td><s:file name="inputDocHospitales" /></td>
  </tr>
  <tr>
    <td>Otros 1</td>
    <td><s:if test="project.documents.filesByOther1 != null"><s:a action="download"><s:param name="fileId" value="project.documents.filesByOther1.id" /><s:property value="project.documents.filesByOther1.originalName" /></s:a></s:if></td>
    <td><s:file name="inputDocOtros1" /></td>
  </tr>
  <tr>
    <td>Otros 2</td>
    <td><s:if test="project.documents.filesByOther2 != null"><s:a action="download"><s:param name="fileId" value="project.documents.filesByOther2.id" /><s:property value="project.documents.filesByOther2.originalName" /></s:a></s:if></td>
    <td><s:file name="inputDocOtros2" /></td>
  </tr>
</table>
<s:submit value="Guardar" />
</s:form>
</body>
</html>
