<%@ include file="header.jspf" %>
<h2>Noticias</h2>
<table border="1">
  <tr><th>Fecha</th><th>Obra</th><th>Título</th><th>Noticia</th></tr>
  <s:iterator value="listNews">
    <tr>
      <td><s:date name="id.dateNews" format="dd/MM/yyyy HH:mm" /></td>
      <td><s:a action="project"><s:param name="code" value="id.projectId" /><s:property value="id.projectId" /></s:a></td>
      <td><s:property value="id.title" /></td>
      <td><s:property value="id.description" /></td>
    </tr>
  </s:iterator>
</table>
</body>
</html>
