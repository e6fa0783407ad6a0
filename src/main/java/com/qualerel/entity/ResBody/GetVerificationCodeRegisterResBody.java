package com.qualerel.entity.ResBody;

/**
 * Reply body of getverificationcoderegister; callers read only its header.
 */
public class GetVerificationCodeRegisterResBody {
}
