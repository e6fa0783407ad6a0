package com.qualerel.entity;

import com.qualerel.entity.base.ResponseHeaderObject;
import com.qualerel.entity.base.ResponseTBaseObject;

/**
 * A reply of the travel service, read by gson through the TypeToken subclasses:
 * <pre>
 * {"response": {
 *     "header": {"rspType": "0", "rspCode": "0000", "rspDesc": "..."},
 *     "body": { ...the fields of the ResBody class the caller's TypeToken names... }
 * }}
 * </pre>
 * rspType "0" is success; any other value is an error whose rspDesc is shown (rspCode "1" means an
 * empty result). "body" may be left out on errors (a short reply with "body":"" has it removed by
 * ResponseFetcher). All header values are strings.
 */
public class ResponseTObject<T> {
	private ResponseTBaseObject<T> response;

	public ResponseTBaseObject<T> getResponse() {
		return response;
	}

	public void setResponse(ResponseTBaseObject<T> response) {
		this.response = response;
	}

	public ResponseHeaderObject getResHeaderObject() {
		return response == null ? null : response.getHeader();
	}

	public T getResBodyTObject() {
		return response == null ? null : response.getBody();
	}
}
