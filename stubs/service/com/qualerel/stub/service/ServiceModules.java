package com.qualerel.stub.service;

/**
 * Stand-in for the travel service (test scope): the modules the stand-in starts with, one line
 * per product. A product adds its own ServiceModule class beside this file and one line here.
 */
final class ServiceModules {
	static ServiceModule[] all() {
		return new ServiceModule[] {
				new CommonServices(),
				new FlightServices(),
				new HotelServices(),
				new SelfTripServices(),
				new MemberServices(),
				new PaymentServices(),
				new SceneryServices(),
				new HolidayServices(),
				new GuideServices(),
				new TrainServices(),
		};
	}

	private ServiceModules() {
	}
}
