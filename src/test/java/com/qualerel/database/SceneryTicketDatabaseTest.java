/*
 * Tests the scenery e-ticket store. A saved ticket is found by its order id, an unknown id gives
 * null, and the ticket appears in the full list and, while isSubmit is "0", in the unsubmitted
 * list. Upserting the same order id twice updates the row, and the same instance reads the new
 * value.
 */
package com.qualerel.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.qualerel.entity.Scenery.SceneryElectronTicketObject;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SceneryTicketDatabaseTest {

	@Test
	public void savedTicketIsFoundByItsOrderAndListedUntilSubmitted() {
		SceneryTicketDatabase db = new SceneryTicketDatabase(RuntimeEnvironment.getApplication());
		SceneryElectronTicketObject ticket = new SceneryElectronTicketObject();
		ticket.setOrderId("S100");
		ticket.setSceneryName("West Lake");
		ticket.setIsEnter("1");
		// isSubmit "0" is what places this ticket in the unsubmitted list checked below.
		ticket.setIsSubmit("0");
		db.saveTicket(ticket);
		assertEquals("West Lake", db.findTicketByOrderId("S100").getSceneryName());
		// An order id that was never saved gives null rather than an empty ticket.
		assertNull(db.findTicketByOrderId("S200"));
		assertEquals(1, db.getAllTickets().size());
		assertEquals(1, db.getUnsubmittedTickets().size());
	}

	@Test
	public void theSameInstanceReadsATicketAfterUpsertingIt() {
		SceneryTicketDatabase db = new SceneryTicketDatabase(RuntimeEnvironment.getApplication());
		SceneryElectronTicketObject ticket = new SceneryElectronTicketObject();
		ticket.setOrderId("S300");
		ticket.setIsEnter("1");
		ticket.setIsSubmit("0");
		db.upsertTicket(ticket);
		// The second upsert has the same order id with isSubmit "1"; finding "1" shows the row was
		// updated.
		ticket.setIsSubmit("1");
		db.upsertTicket(ticket);
		assertEquals("1", db.findTicketByOrderId("S300").getIsSubmit());
		db.close();
	}
}
