/*
 * Gson TypeToken subclass that captures ResponseTObject<VacationSubmitCommentResBody>, so a
 * submit-comment reply can be parsed with its generic body type kept.
 */
package com.qualerel.train.vacation;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.VacationSubmitCommentResBody;

class SubmitCommentTypeToken extends
		TypeToken<ResponseTObject<VacationSubmitCommentResBody>> {
	final VacationSubmitCommentActivity activity;

	SubmitCommentTypeToken(VacationSubmitCommentActivity parent) {
		activity = parent;
	}
}
