/*
 * Builds, in its constructor, a month-mode SimpleScheduleModel centred on March 2012 and fills it
 * with three MyDefaultScheduleEntry items of differing shapes. getModel hands that same instance
 * to the page.
 */
package com.brideren.example;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.myfaces.custom.schedule.MyDefaultScheduleEntry;
import org.apache.myfaces.custom.schedule.model.ScheduleModel;
import org.apache.myfaces.custom.schedule.model.SimpleScheduleModel;

/**
 * Request-scoped bean giving the example page a March 2012 month model with a few entries.
 */
public class ScheduleBean {

	private final SimpleScheduleModel model = new SimpleScheduleModel();

	public ScheduleBean() {
		model.setMode(ScheduleModel.MONTH);
		// Midnight on 15 March selects the month the page shows.
		model.setSelectedDate(date(15, 0));
		addEntry("1", date(15, 9), date(15, 11), false, "#36c", "", "Team meeting");
		addEntry("2", date(21, 0), date(21, 0), true, "#393", "#ff0", "Holiday");
		// Runs from 20:00 on the 27th to 08:00 on the 28th, so it crosses midnight.
		addEntry("3", date(27, 20), date(28, 8), false, "#c33", null, "Night shift");
		// Called once, after every entry is added, so the model's days are rebuilt from the full
		// entry set.
		model.refresh();
	}

	private static Date date(int day, int hour) {
		// Calendar months are zero-based, hence the MARCH constant; minutes are always 0.
		return new GregorianCalendar(2012, Calendar.MARCH, day, hour, 0).getTime();
	}

	private void addEntry(String id, Date start, Date end, boolean allDay, String color,
			String textColor, String title) {
		MyDefaultScheduleEntry entry = new MyDefaultScheduleEntry();
		entry.setId(id);
		entry.setStartTime(start);
		entry.setEndTime(end);
		entry.setAllDay(allDay);
		entry.setTitle(title);
		entry.setSmallTitle(title);
		entry.setColor(color);
		entry.setTextColor(textColor);
		model.addEntry(entry);
	}

	public SimpleScheduleModel getModel() {
		return model;
	}
}
