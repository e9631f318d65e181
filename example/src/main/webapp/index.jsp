<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://brideren.com/component" prefix="x" %>
<html>
<head><title>Month schedule</title></head>
<body>
<f:view>
  <x:monthSchedule model="#{scheduleBean.model}"/>
</f:view>
</body>
</html>
