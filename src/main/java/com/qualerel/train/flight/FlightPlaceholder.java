/*
 * An empty package-private class that has no fields, constructors or methods.
 */
package com.qualerel.train.flight;

class FlightPlaceholder {
}
