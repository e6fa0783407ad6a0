package com.qualerel.entity.ResBody;

/**
 * Reply body of RemoveContact; callers read only its header.
 */
public class RemoveContactResBody {
}
