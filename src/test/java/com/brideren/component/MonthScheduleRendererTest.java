/*
 * Tests MonthScheduleRenderer by calling encodeBegin against a MockResponseWriter and searching
 * the HTML it wrote. setUp puts a month-mode model for 15 March 2012 in the request as "model" and
 * binds the component's "model" expression to "#{model}", so getModel finds it through EL. Entries
 * made with entry() reach the output only after model.refresh().
 */
package com.brideren.component;

import java.io.StringWriter;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.faces.component.UIComponent;
import javax.faces.component.UIOutput;

import org.apache.myfaces.custom.schedule.MyDefaultScheduleEntry;
import org.apache.myfaces.custom.schedule.model.ScheduleModel;
import org.apache.myfaces.custom.schedule.model.SimpleScheduleModel;
import org.apache.shale.test.base.AbstractJsfTestCase;
import org.apache.shale.test.mock.MockResponseWriter;

public class MonthScheduleRendererTest extends AbstractJsfTestCase {

	private SimpleScheduleModel model;
	private MonthSchedule component;

	public MonthScheduleRendererTest(String name) {
		super(name);
	}

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		model = new SimpleScheduleModel();
		model.setMode(ScheduleModel.MONTH);
		model.setSelectedDate(date(2012, 3, 15, 0, 0));
		request.setAttribute("model", model);
		component = new MonthSchedule();
		component.setValueExpression("model", application.getExpressionFactory()
				.createValueExpression(facesContext.getELContext(), "#{model}", Object.class));
	}

	private static Date date(int year, int month, int day, int hour, int minute) {
		// Takes a one-based month and subtracts 1 for Calendar, so 3 means March.
		return new GregorianCalendar(year, month - 1, day, hour, minute).getTime();
	}

	private MyDefaultScheduleEntry entry(String id, Date start, Date end, String title) {
		MyDefaultScheduleEntry entry = new MyDefaultScheduleEntry();
		entry.setId(id);
		entry.setStartTime(start);
		entry.setEndTime(end);
		entry.setSmallTitle(title);
		entry.setColor("#00f");
		entry.setTextColor("#ff0");
		model.addEntry(entry);
		return entry;
	}

	private String render(UIComponent c) throws Exception {
		StringWriter out = new StringWriter();
		facesContext.setResponseWriter(new MockResponseWriter(out, "text/html", "UTF-8"));
		new MonthScheduleRenderer().encodeBegin(facesContext, c);
		return out.toString();
	}

	private static int count(String text, String part) {
		// Quoting makes characters such as "<" literal, and the -1 limit keeps trailing empty
		// pieces so a match at the very end still counts: "a<b<" split on "<" gives three pieces,
		// so two matches.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	public void testMonthGridCoversWholeWeeks() throws Exception {
		String html = render(component);
		// 1 March 2012 is a Thursday, so the Monday-first grid runs from Monday 27 Feb to Sunday 1
		// April: 3 + 31 + 1 = 35 day headers.
		assertEquals(35, count(html, "class=\"header-class\""));
		// 5 week rows plus 2 rows per day for 35 days gives 75 rows.
		assertEquals(5 + 35 * 2, count(html, "<tr"));
		assertTrue(html.indexOf("27/02/2012") < html.indexOf("01/03/2012"));
		assertTrue(html.indexOf("31/03/2012") < html.indexOf("01/04/2012"));
		assertFalse(html.contains("26/02/2012") || html.contains("02/04/2012"));

		// October 2012 starts on a Monday and ends on a Wednesday.
		model.setSelectedDate(date(2012, 10, 3, 12, 0));
		// With 1 October a Monday, the grid runs from 1 October to Sunday 4 November: 31 + 4 = 35
		// days.
		html = render(component);
		assertFalse(html.contains("30/09/2012"));
		assertTrue(html.indexOf("01/10/2012") < html.indexOf("04/11/2012"));
		assertFalse(html.contains("05/11/2012"));
	}

	public void testEntriesShowInTheirDays() throws Exception {
		entry("1", date(2012, 3, 15, 9, 0), date(2012, 3, 15, 10, 30), "Meeting");
		model.refresh();
		String html = render(component);
		assertTrue(html.contains("background-color: #00f;color: #ff0;\">09:00-10:30: Meeting</div>"));
		assertTrue(html.indexOf("15/03/2012") < html.indexOf("Meeting"));
		assertTrue(html.indexOf("Meeting") < html.indexOf("16/03/2012"));
	}

	public void testEntryTextBranches() throws Exception {
		// An entry crossing midnight is expected in both days, cut at 00:00.
		entry("1", date(2012, 3, 20, 22, 0), date(2012, 3, 21, 2, 0), "Night");
		// A zero-length entry shows only its start time.
		entry("2", date(2012, 3, 22, 9, 0), date(2012, 3, 22, 9, 0), "Call");
		// An all-day entry shows its title with no times.
		entry("3", date(2012, 3, 23, 0, 0), date(2012, 3, 23, 0, 0), "Holiday").setAllDay(true);
		// A blank text colour is expected to become #fff, and the "<" in the title to be escaped.
		entry("4", date(2012, 3, 26, 8, 0), date(2012, 3, 26, 9, 0), "a<b").setTextColor(" ");
		model.refresh();
		String html = render(component);
		assertTrue(html.contains(">22:00-00:00: Night<"));
		assertTrue(html.contains(">00:00-02:00: Night<"));
		assertTrue(html.contains(">09:00: Call<"));
		assertTrue(html.contains(">Holiday<"));
		assertTrue(html.contains("color: #fff;\">08:00-09:00: a&lt;b<"));
	}

	public void testNothingDrawnAndWrongComponent() throws Exception {
		component.setRendered(false);
		// A component that isn't rendered, or has no bound model, yields empty output.
		assertEquals("", render(component));
		assertEquals("", render(new MonthSchedule()));
		try {
			render(new UIOutput());
			fail();
		} catch (IllegalStateException expected) {
		}
	}
}
