package com.brideren.component;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;

/**
 * JSP tag that creates a MonthSchedule component and passes its model expression on to it.
 */
public class MonthScheduleTag extends UIComponentELTag {
	
    protected ValueExpression model;

    public MonthScheduleTag() {
        super();
        System.err.println("1");
    }
    
	/** return the MonthSchedule component type */
    @Override
	public String getComponentType() {
		// This must equal the type the component is registered under, or the tag cannot create it.
		return "com.brideren.component.MonthSchedule";
	}
	
	/** return the MonthSchedule renderer type */
    @Override
	public String getRendererType() {
		return "com.brideren.component.MonthScheduleRenderer";
	}
		
	/** get the model */
	public ValueExpression getModel() {
		return this.model;
	}

	/** set the model, given by the page's model attribute */
	public void setModel(ValueExpression model) {
		this.model = model;
	}
	
	/** set the properties */
    @Override
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		
		// cast the component
		MonthSchedule monthSchedule = null;
		try {
			monthSchedule = (MonthSchedule) component;
		} catch (ClassCastException cce) {
			throw new IllegalStateException(
					"Component "
							+ component.toString()
							+ " not expected type.  Expected: com.foo.Foo.  Perhaps you're missing a tag?");
		}
		
		// set the component properties
		if (this.model != null) {
			// The expression is bound only when the attribute was given. An absent attribute
			// leaves "model" unbound.
			monthSchedule.setValueExpression("model", this.model);
		}
	}
    
}
