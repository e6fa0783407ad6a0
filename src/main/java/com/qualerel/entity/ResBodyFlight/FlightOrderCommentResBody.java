package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;

/**
 * Reply body of the FlightOrderComment service; callers read only its header.
 */
public class FlightOrderCommentResBody implements Serializable {
}
