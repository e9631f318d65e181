package com.brideren.component;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Standalone copy of the renderer's week-range arithmetic, printing the day count and the week
 * count for one fixed month.
 */
public class Test {
	public static void main(String[] args) {
		Date dateDebutAffichage = null;
		Date dateFinAffichage = null;
		GregorianCalendar gcalDate = (GregorianCalendar) GregorianCalendar.getInstance();
	
		gcalDate.set(Calendar.YEAR, 2012);
		// The selected date is 15 March 2012.
		gcalDate.set(Calendar.MONTH, Calendar.MARCH);
		gcalDate.set(Calendar.DAY_OF_MONTH, 15);
		Date dateSelectionnee = gcalDate.getTime();
		
		//On commence a passer en GregorianCalendar
		GregorianCalendar gcal = (GregorianCalendar) GregorianCalendar.getInstance();
		// On positionne la date selectionnee
		gcal.setTime(dateSelectionnee);
		// La semaine commence le lundi
		gcal.setFirstDayOfWeek(Calendar.MONDAY);
		// The current time of day carried over from getInstance is cleared here, so the result
		// does not depend on when main runs.
		gcal.set(Calendar.HOUR_OF_DAY, 0);
		gcal.set(Calendar.MINUTE, 0);
		gcal.set(Calendar.SECOND, 0);
		gcal.set(Calendar.MILLISECOND, 0);
		
		//On va eviter d'utiliser une classe compliquee pour gerer le first day of the week et
		//on va catalogue les jours
		//pour identifer le premier lundi du mois
		// On se met le 1er jour du mois
		gcal.set(Calendar.DAY_OF_MONTH,1);
		
		int numJour = gcal.get(Calendar.DAY_OF_WEEK);
		
		switch (numJour) {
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
		gcal.add(Calendar.DAY_OF_MONTH,-1);
		
		numJour = gcal.get(Calendar.DAY_OF_WEEK);
		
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
	
		// Rounded as in the renderer, so a daylight-saving change inside the range does not lose
		// or add a day.
		int nbJours = (int) Math.round(miliecart / 86400000.0)+1;
	
		int nbSemaines = nbJours / 7;
		
		// Expected output is 35 (Monday 27 February to Sunday 1 April 2012), then 5.
		System.err.println(nbJours);
		System.err.println(nbSemaines);
		
	}
	
	
}
