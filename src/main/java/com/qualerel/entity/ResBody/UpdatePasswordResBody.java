package com.qualerel.entity.ResBody;

/**
 * Reply body of UpdatePassword; callers read only its header.
 */
public class UpdatePasswordResBody {
}
