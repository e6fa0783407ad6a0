package com.qualerel.entity.ResBody;

/**
 * Reply body of ConfirmMemberMobileCode; callers read only its header.
 */
public class ConfirmMemberMobileCodeResBody {
}
