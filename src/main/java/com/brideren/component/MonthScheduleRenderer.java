package com.brideren.component;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.render.Renderer;

import org.apache.commons.lang.StringUtils;
import org.apache.myfaces.custom.schedule.MyDefaultScheduleEntry;
import org.apache.myfaces.custom.schedule.model.ScheduleDay;
import org.apache.myfaces.custom.schedule.model.ScheduleEntry;
import org.apache.myfaces.custom.schedule.model.SimpleScheduleModel;

/**
 * Renders the month of the model's selected date as a grid of whole Monday-to-Sunday weeks, with
 * one nested table per day.
 */
public class MonthScheduleRenderer extends Renderer {
	@Override
	public void encodeBegin(FacesContext context, UIComponent component)
			throws IOException {
		MonthSchedule myComponent = null;
		try {
			// A component that is not a MonthSchedule ends in the IllegalStateException thrown by
			// the catch below.
			myComponent = (MonthSchedule) component;
		
			// Nothing is written when the component is hidden or has no model.
			if(!myComponent.isRendered()) return;
			if(myComponent.getModel() == null) return;
		
			super.encodeBegin(context, component);
		
			Date dateDebutAffichage = null;
			Date dateFinAffichage = null;
		
			SimpleScheduleModel model = myComponent.getModel();
			// The selected date must be non-null, because Calendar.setTime reads it.
			Date dateSelectionnee = model.getSelectedDate();
		
			//On commence a passer en GregorianCalendar
			GregorianCalendar gcal = (GregorianCalendar) GregorianCalendar.getInstance();
			// On positionne la date selectionnee
			gcal.setTime(dateSelectionnee);
			// La semaine commence le lundi
			gcal.setFirstDayOfWeek(Calendar.MONDAY);
			// The time is cleared so that both bounds fall on midnight and their difference is
			// close to whole days.
			gcal.set(Calendar.HOUR_OF_DAY, 0);
			gcal.set(Calendar.MINUTE, 0);
			gcal.set(Calendar.SECOND, 0);
			gcal.set(Calendar.MILLISECOND, 0);
		
			//On va eviter d'utiliser une classe compliquee pour gerer le first day of the week et
			//on va catalogue les jours
			//pour identifer le premier lundi du mois
			// On se met le 1er jour du mois
			gcal.set(Calendar.DAY_OF_MONTH,1);
		
			// DAY_OF_WEEK values do not depend on setFirstDayOfWeek, so the Monday alignment comes
			// only from these switches.
			int numJour = gcal.get(Calendar.DAY_OF_WEEK);
		
			switch (numJour) {
			// Steps back to the Monday on or before the 1st. March 2012 starts on a Thursday, so
			// its grid starts on Monday 27 February.
			case Calendar.MONDAY:
				break;
			case Calendar.TUESDAY:
				gcal.add(Calendar.DAY_OF_MONTH,-1);
				break;
			case Calendar.WEDNESDAY:
				gcal.add(Calendar.DAY_OF_MONTH,-2);
				break;
			case Calendar.THURSDAY:
				gcal.add(Calendar.DAY_OF_MONTH,-3);
				break;
			case Calendar.FRIDAY:
				gcal.add(Calendar.DAY_OF_MONTH,-4);
				break;
			case Calendar.SATURDAY:
				gcal.add(Calendar.DAY_OF_MONTH,-5);
				break;
			case Calendar.SUNDAY:
				gcal.add(Calendar.DAY_OF_MONTH,-6);
				break;
			default:
				break;
			}
			// On sette la date de debut d'affichage
			dateDebutAffichage = gcal.getTime();
		
			// On revient au 1er jour du mois
			switch (numJour) {
			case Calendar.MONDAY:
				break;
			case Calendar.TUESDAY:
				gcal.add(Calendar.DAY_OF_MONTH,1);
				break;
			case Calendar.WEDNESDAY:
				gcal.add(Calendar.DAY_OF_MONTH,2);
				break;
			case Calendar.THURSDAY:
				gcal.add(Calendar.DAY_OF_MONTH,3);
				break;
			case Calendar.FRIDAY:
				gcal.add(Calendar.DAY_OF_MONTH,4);
				break;
			case Calendar.SATURDAY:
				gcal.add(Calendar.DAY_OF_MONTH,5);
				break;
			case Calendar.SUNDAY:
				gcal.add(Calendar.DAY_OF_MONTH,6);
				break;
			default:
				break;
			}
		
			// On va terminer au dernier dimanche possible
		
			// On va rajouter 1 mois - 1 jour
			gcal.add(Calendar.MONTH,1);
			// The 1st plus one month minus one day is the last day of the month, e.g. 1 March,
			// then 1 April, then 31 March. This only holds because the second switch returned the
			// calendar to the 1st.
			gcal.add(Calendar.DAY_OF_MONTH,-1);
		
			numJour = gcal.get(Calendar.DAY_OF_WEEK);
		
			// Moves forward to the Sunday on or after the month's last day. Sunday itself falls to
			// default and stays put. 31 March 2012 is a Saturday, so the grid ends on Sunday 1
			// April.
			switch (numJour) {
			case Calendar.MONDAY:
				gcal.add(Calendar.DAY_OF_MONTH,6);
				break;
			case Calendar.TUESDAY:
				gcal.add(Calendar.DAY_OF_MONTH,5);
				break;
			case Calendar.WEDNESDAY:
				gcal.add(Calendar.DAY_OF_MONTH,4);
				break;
			case Calendar.THURSDAY:
				gcal.add(Calendar.DAY_OF_MONTH,3);
				break;
			case Calendar.FRIDAY:
				gcal.add(Calendar.DAY_OF_MONTH,2);
				break;
			case Calendar.SATURDAY:
				gcal.add(Calendar.DAY_OF_MONTH,1);
				break;
			default:
				break;
			}
		
			// On sette la date de fin d'affichage
			dateFinAffichage = gcal.getTime();
		
			// On va calculer le nombre de semaines qu'il va y avoir
			long miliecart = dateFinAffichage.getTime() - dateDebutAffichage.getTime();
	
			// Rounding absorbs a daylight-saving change inside the range, where the span is an
			// hour short of or over whole days.
			// Adding 1 counts both ends. A Monday-to-Sunday range is always a multiple of 7: 27
			// February to 1 April 2012 is 35 days, or 5 weeks. Any month gives 4 to 6 rows.
			int nbJours = (int) Math.round(miliecart / 86400000.0)+1;
	
			int nbSemaines = nbJours / 7;
		
			GregorianCalendar gcalCourant = (GregorianCalendar) GregorianCalendar.getInstance();
			gcalCourant.setTime(dateDebutAffichage);
			gcalCourant.setFirstDayOfWeek(Calendar.MONDAY);
			// The time is cleared again because writeDayData matches each cell's instant with
			// equals, so a ScheduleDay only matches at exactly local midnight.
			gcalCourant.set(Calendar.HOUR_OF_DAY, 0);
			gcalCourant.set(Calendar.MINUTE, 0);
			gcalCourant.set(Calendar.SECOND, 0);
			gcalCourant.set(Calendar.MILLISECOND, 0);
		
			// The day name follows the default locale.
			SimpleDateFormat sdf = new SimpleDateFormat("EE dd/MM/yyyy");
		
			ResponseWriter writer = context.getResponseWriter();
		
			// On va tracer une super table
			writer.startElement("table", component);
			writer.writeAttribute("class", "month_schedule_main_table_class", null);
			writer.writeAttribute("cellpadding", "0", null);
			writer.writeAttribute("cellspacing", "0", null);
			// gcalCourant advances one day per cell and is not reset between rows, so the cells
			// run on without gaps.
			for (int cptSemaine=0;cptSemaine<nbSemaines;cptSemaine++) {
				writer.startElement("tr", component);
				for (int numJourSemaine=0;numJourSemaine<7;numJourSemaine++) {
				
					writer.startElement("td", component);
					// On cree une table pour un seul jour de la semaine
					writer.startElement("table", component);
					writer.writeAttribute("width", "100%", null);
					writer.writeAttribute("style", "height: 100%", null);
					writer.writeAttribute("class", "month_schedule_day_table_class", null);
					writer.writeAttribute("cellpadding", "0", null);
					writer.writeAttribute("cellspacing", "0", null);
					writer.startElement("tr", component);
					writer.startElement("th", component);
					writer.writeAttribute("class", "header-class", null);
				
					// On inscrit le jour courant
					writer.write(sdf.format(gcalCourant.getTime()));
				
					writer.endElement("th");
					writer.endElement("tr");
					writer.startElement("tr", component);
					writer.startElement("td", component);
					writer.writeAttribute("class", "td-class", null);
				
					writeDayData(gcalCourant.getTime(),writer,model);
					writer.write(" ");
					writer.endElement("td");
					writer.endElement("tr");
					writer.endElement("table");
					writer.endElement("td");
				
				
					// On va incrementer le jour pour le jour suivant
					gcalCourant.add(Calendar.DAY_OF_MONTH, 1);
				} // Fin de la loop semaine
				writer.endElement("tr");
			} // Fin de la loop Mois
		
			writer.endElement("table");
		
		
			writer.flush();
		} catch (ClassCastException cce) {
			throw new IllegalStateException(
					"Component "
							+ component.toString()
							+ " not expected type.  Expected: com.foo.Foo.  Perhaps you're missing a tag?");
		}
		
	}
	
	/**
	 * Writes one div per entry of the model day whose date equals the given instant. With no such
	 * day, only the outer div with its minimum height is written, which keeps the cell from
	 * collapsing. The whole model is scanned for every cell.
	 */
	private void writeDayData(Date date,ResponseWriter writer,SimpleScheduleModel model) throws IOException {
		// On boucle sur tout le model
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		writer.startElement("div", null);
		
		writer.writeAttribute("style","min-height: 20px;", null);
		Iterator<ScheduleDay> scheduleIterator = model.iterator();
		while(scheduleIterator.hasNext()) {
			ScheduleDay day = scheduleIterator.next();
			if(day.getDate().equals(date)){
				// On boucle sur les entrees
				Iterator<ScheduleEntry> entryIterator = day.iterator();
				while(entryIterator.hasNext()) {
					writer.startElement("div", null);
					ScheduleEntry entry = entryIterator.next();
					// Every entry must be a MyDefaultScheduleEntry, or this cast throws.
					MyDefaultScheduleEntry myEntry = (MyDefaultScheduleEntry) entry;
					// The text is white unless the entry gives a non-blank colour.
					String texteColor = "#fff";
					if(StringUtils.isNotBlank(myEntry.getTextColor())) {
						texteColor = myEntry.getTextColor();
					}
					writer.writeAttribute("style","min-height: 20px;background-color: "+myEntry.getColor()+";color: "+texteColor+";",null);
					StringBuffer sb = new StringBuffer();
					// On va remplacer si pas allday
					// Les heures sont limitees au debut et a la fin du jour
					if(!entry.isAllDay()) {
						Date startTime = entry.getStartTime();
						// Times are clamped to the day's bounds, so an entry spanning several days
						// shows only its part within this day.
						if(day.getDayStart().after(entry.getStartTime())) {
							startTime = day.getDayStart();
						}
						Date endTime = entry.getEndTime();
						if(day.getDayEnd().before(entry.getEndTime())) {
							endTime = day.getDayEnd();
						}
						sb.append(sdf.format(startTime));
						// A zero-length entry shows a single time, e.g. "09:00: title" rather than
						// "09:00-09:00: title".
						if(!startTime.equals(endTime)){
							sb.append("-");
							sb.append(sdf.format(endTime));
						}
						sb.append(": ");
					}
					sb.append(myEntry.getSmallTitle());
					// writeText escapes the times and title as text.
					writer.writeText(sb.toString(), null);

					writer.endElement("div");
				}
			}
			
		}
		
		writer.endElement("div");
	}
	
	@Override
	public void encodeChildren(FacesContext context, UIComponent component)
			throws IOException {
		super.encodeChildren(context, component);
	}
	
	@Override
	public void encodeEnd(FacesContext context, UIComponent component)
			throws IOException {
		super.encodeEnd(context, component);
	}
	
}
