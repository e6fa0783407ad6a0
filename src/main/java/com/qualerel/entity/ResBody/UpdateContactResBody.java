package com.qualerel.entity.ResBody;

/**
 * Reply body of updatecontact; callers read only its header.
 */
public class UpdateContactResBody {
}
