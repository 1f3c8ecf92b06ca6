<% response.sendRedirect("news.action"); %>
