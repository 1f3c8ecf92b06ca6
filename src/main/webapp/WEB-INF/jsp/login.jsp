<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><title>PSS - Acceso</title></head>
<body>
<h1>PSS - Seguridad y salud en obras</h1>
<s:actionerror />
<s:form action="login">
  <s:textfield name="userName" label="Usuario" />
  <s:password name="password" label="Contraseña" />
  <s:submit value="Entrar" />
</s:form>
</body>
</html>
