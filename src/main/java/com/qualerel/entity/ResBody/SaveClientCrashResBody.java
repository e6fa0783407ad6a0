package com.qualerel.entity.ResBody;

/**
 * Reply of saveclientcrash: the service only confirms in its header, the body is empty.
 */
public class SaveClientCrashResBody {
}
