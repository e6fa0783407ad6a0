package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;

/**
 * Reply body of the FlightAddOrderMail service; callers read only its header.
 */
public class FlightAddOrderMailResBody implements Serializable {
}
