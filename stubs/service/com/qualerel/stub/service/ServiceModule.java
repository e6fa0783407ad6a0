package com.qualerel.stub.service;

/**
 * Stand-in for the travel service (test scope): one product's services. A module registers a
 * handler per service name with {@link TravelServiceStub#register}; it is listed once in
 * {@link ServiceModules}.
 */
public interface ServiceModule {
	void register(TravelServiceStub stub);
}
