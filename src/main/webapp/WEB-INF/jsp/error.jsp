<%@ include file="header.jspf" %>
<h2>No se ha podido completar la operación</h2>
<s:fielderror />
<p><a href="javascript:history.back()">Volver</a></p>
</body>
</html>
