<%@ include file="header.jspf" %>
<h2>Perfil de <s:property value="user.userName" /></h2>
<h3>Cambiar la contraseña</h3>
<s:form action="changePass">
  <s:password name="inputOldPassword" label="Contraseña actual" />
  <s:password name="inputNewPassword" label="Nueva contraseña" />
  <s:password name="inputNewPasswordAgain" label="Repetir Nueva contraseña" />
  <s:submit value="Cambiar contraseña" />
</s:form>
</body>
</html>
