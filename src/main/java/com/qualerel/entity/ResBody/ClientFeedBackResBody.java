package com.qualerel.entity.ResBody;

/**
 * Reply body of SAVEUSERFEEDBACK; callers read only its header.
 */
public class ClientFeedBackResBody {
}
