package com.qualerel.util;

import com.qualerel.entity.Scenery.SceneryElectronTicketObject;

import java.util.Comparator;

/**
 * Orders the stored one-yuan e-tickets by travel date (yyyy-MM-dd), earliest first; tickets
 * without a date go last.
 */
public class ElectronTicketComparator implements Comparator<SceneryElectronTicketObject> {

	@Override
	public int compare(SceneryElectronTicketObject a, SceneryElectronTicketObject b) {
		String dateA = a.getDate();
		String dateB = b.getDate();
		if (dateA == null || dateA.length() == 0) {
			return (dateB == null || dateB.length() == 0) ? 0 : 1;
		}
		if (dateB == null || dateB.length() == 0) {
			return -1;
		}
		return dateA.compareTo(dateB);
	}
}
