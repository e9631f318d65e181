package com.brideren.component;

import javax.el.ValueExpression;
import javax.faces.component.UIComponentBase;

import org.apache.myfaces.custom.schedule.model.SimpleScheduleModel;

/**
 * Component drawn by MonthScheduleRenderer; its model comes from the "model" value expression.
 */
public class MonthSchedule extends UIComponentBase {

	/** return the family this component's renderer is registered under */
	@Override
	public String getFamily() {
		return "com.brideren.component.MonthSchedule";
	}

	/** get the model the "model" expression points at, or null when none is bound */
	public SimpleScheduleModel getModel() {
		ValueExpression ve = getValueExpression("model");
		if (ve == null) {
			return null;
		}
		return (SimpleScheduleModel) ve.getValue(getFacesContext().getELContext());
	}
}
