<%@ include file="header.jspf" %>
<h2>Contacto</h2>
<s:form action="sendContact">
  <s:textfield name="subject" label="Asunto" />
  <s:textarea name="comments" label="Comentario" cols="60" rows="6" />
  <s:submit value="Enviar" />
</s:form>
</body>
</html>
