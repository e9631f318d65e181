package org.apache.myfaces.custom.schedule;

import org.apache.myfaces.custom.schedule.model.DefaultScheduleEntry;

/**
 * Schedule entry with the background colour, text colour and short title that
 * com.brideren.component.MonthScheduleRenderer draws it with.
 */
public class MyDefaultScheduleEntry extends DefaultScheduleEntry {

	private static final long serialVersionUID = 1L;

	private String color;
	private String textColor;
	private String smallTitle;

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getTextColor() {
		return textColor;
	}

	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}

	public String getSmallTitle() {
		return smallTitle;
	}

	public void setSmallTitle(String smallTitle) {
		this.smallTitle = smallTitle;
	}
}
