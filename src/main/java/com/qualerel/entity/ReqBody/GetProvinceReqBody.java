package com.qualerel.entity.ReqBody;

/**
 * Request of GetProvinceList; it sends no fields.
 */
public class GetProvinceReqBody {
}
