/*
 * Plain JUnit tests of two value rules that the hotel search relies on. Cloning a
 * HotelSearchFilter gives the copy its own location option but the same check-in Calendar. Two
 * TagInfo objects count as equal when both the name and the type match.
 */
package com.qualerel.train.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.qualerel.entity.ResBodyHotel.GetHotelSearchTypeResBody;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;

public class HotelSearchRulesTest {

	@Test
	public void aCopiedFilterHasItsOwnKeyOptionButSharesTheDates() throws Exception {
		HotelSearchFilter filter = new HotelSearchFilter();
		HotelSearchOptions location = new HotelSearchOptions();
		location.tagName = "外滩";
		location.tagType = "2";
		filter.setSearchLocation(location);
		Calendar come = Calendar.getInstance();
		filter.setCheckInDate(come);

		// Resetting the copy's location must leave the original's tagName "外滩" in place, and the
		// check-in date stays the identical object.
		HotelSearchFilter copy = (HotelSearchFilter) filter.clone();
		copy.getSearchLocation().reset();

		assertEquals("外滩", filter.getSearchLocation().tagName);
		assertNotSame(filter.getSearchLocation(), copy.getSearchLocation());
		assertSame(come, copy.getCheckInDate());
	}

	@Test
	public void keywordHistoryHoldsEachTagOnce() {
		ArrayList<GetHotelSearchTypeResBody.TagInfo> history = new ArrayList<GetHotelSearchTypeResBody.TagInfo>();
		GetHotelSearchTypeResBody.TagInfo typed = new GetHotelSearchTypeResBody.TagInfo();
		typed.setTagName("如家");
		typed.setTagType("-1");
		history.add(typed);

		GetHotelSearchTypeResBody.TagInfo again = new GetHotelSearchTypeResBody.TagInfo();
		again.setTagName("如家");
		again.setTagType("-1");
		GetHotelSearchTypeResBody.TagInfo brand = new GetHotelSearchTypeResBody.TagInfo();
		brand.setTagName("如家");
		brand.setTagType("6");

		// An entry with the same name and type "-1" is found in the history. The same name with
		// type "6" is not, so a typed keyword and a brand of one name stay apart.
		assertTrue(history.contains(again));
		assertFalse(history.contains(brand));
	}
}
