/*
 * Has no fields; every instance carries no data at all.
 */
package com.qualerel.entity.ReqBody;

public class EmptyReqBody {
    public EmptyReqBody() {
    }
}
