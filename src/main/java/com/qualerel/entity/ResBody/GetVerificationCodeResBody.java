package com.qualerel.entity.ResBody;

/**
 * Reply body of GetVerificationCode; callers read only its header.
 */
public class GetVerificationCodeResBody {
}
