/*
 * Looks up an airline display name by carrier code, backed by one AirlineNameMap that is built
 * when the class loads; an unknown code gives an empty string.
 */
package com.qualerel.train.assistant.flight;

import java.util.HashMap;

public class AirlineNames {

    private static HashMap<String, String> airlineNames;

    static {
        airlineNames = new AirlineNameMap();
    }

    public static String getAirlineName(String code) {
        return airlineNames.containsKey(code) ? airlineNames.get(code) : "";
    }
}
