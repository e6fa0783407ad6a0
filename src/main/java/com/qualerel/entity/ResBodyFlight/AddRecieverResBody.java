package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;

/**
 * Reply body of the AddReciever service; callers read only its header.
 */
public class AddRecieverResBody implements Serializable {
}
