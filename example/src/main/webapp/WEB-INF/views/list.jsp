<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="sec" uri="http://ralnobex.com/framework/security" %>
<html>
<body>
<p>account: <sec:attr property="account"/></p>
<sec:auth auth="user:add,user:del"><p>ALL user:add,user:del</p></sec:auth>
<sec:auth auth="user:add,user:del" method="SINGLE"><p>SINGLE user:add,user:del</p></sec:auth>
<sec:auth auth="user:view" gen="Custom"><p>Custom user:view:${param.id}</p></sec:auth>
</body>
</html>
