/*
 * Checks that MonthScheduleTag.setProperties copies the tag's model expression onto a
 * MonthSchedule and sets its renderer type. With no model set, getModel stays null. Passing any
 * other component type must throw IllegalStateException.
 */
package com.brideren.component;

import javax.el.ValueExpression;
import javax.faces.component.UIOutput;

import org.apache.myfaces.custom.schedule.model.SimpleScheduleModel;
import org.apache.shale.test.base.AbstractJsfTestCase;

public class MonthScheduleTagTest extends AbstractJsfTestCase {

	public MonthScheduleTagTest(String name) {
		super(name);
	}

	public void testSetPropertiesBindsModel() {
		SimpleScheduleModel model = new SimpleScheduleModel();
		request.setAttribute("model", model);
		ValueExpression expression = application.getExpressionFactory()
				.createValueExpression(facesContext.getELContext(), "#{model}", Object.class);
		MonthScheduleTag tag = new MonthScheduleTag();
		MonthSchedule component = new MonthSchedule();
		tag.setProperties(component);
		assertNull(component.getModel());

		tag.setModel(expression);
		tag.setProperties(component);
		assertSame(model, component.getModel());
		assertEquals("com.brideren.component.MonthScheduleRenderer", component.getRendererType());
		try {
			tag.setProperties(new UIOutput());
			fail();
		} catch (IllegalStateException expected) {
		}
	}
}
