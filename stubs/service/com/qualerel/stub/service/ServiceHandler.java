package com.qualerel.stub.service;

/**
 * Stand-in for the travel service (test scope): answers one service, by its name in the api
 * tables. Handlers run one at a time, so they may read and change the store freely.
 */
public interface ServiceHandler {
	Reply handle(Call call) throws Exception;
}
