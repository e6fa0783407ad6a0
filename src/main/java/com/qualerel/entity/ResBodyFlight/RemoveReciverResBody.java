package com.qualerel.entity.ResBodyFlight;

import java.io.Serializable;

/**
 * Reply body of the RemoveReciver service; callers read only its header.
 */
public class RemoveReciverResBody implements Serializable {
}
