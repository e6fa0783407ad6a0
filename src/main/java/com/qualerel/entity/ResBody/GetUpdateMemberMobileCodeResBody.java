package com.qualerel.entity.ResBody;

/**
 * Reply body of GetUpdateMemberMobileCode; callers read only its header.
 */
public class GetUpdateMemberMobileCodeResBody {
}
