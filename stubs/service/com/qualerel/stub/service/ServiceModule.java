package com.qualerel.stub.service;

/**
 * Stand-in for the travel service (test scope): one product's services. A module registers a
 * handler per service name (any case) and is listed once in {@link ServiceModules}, e.g.
 * <pre>
 * final class FlightServices implements ServiceModule {
 *     public void register(TravelServiceStub stub) {
 *         stub.register("GetFlightPrice", call -&gt; {
 *             List&lt;JsonObject&gt; found = call.data().where("flights", "arrCode", call.str("arrAirportCode"));
 *             return Reply.page(call, "flightList", found);   // "no result" when empty
 *         });
 *     }
 * }
 * </pre>
 * Data files go in stubs/service/data/NAME.json ({@link DataSet}); what the app creates (orders,
 * contacts...) goes in {@link Store} tables.
 */
public interface ServiceModule {
	void register(TravelServiceStub stub);
}
