package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;

/**
 * Reply body of the FlightCommnetCheck service; callers read only its header.
 */
public class FlightCommnetCheckResBody implements Serializable {
}
