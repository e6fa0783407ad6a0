package com.qualerel.entity.common;

import java.io.Serializable;

/**
 * A block of the GetAllTips reply; its fields are the ones the screens that read it call.
 */
public class InviteRationalMoreObject implements Serializable {
}
