/*
 * Gson TypeToken subclass whose generic supertype keeps ResponseTObject<CommentHotelOrderResBody>
 * available at runtime, so that response can be parsed with its body type intact.
 */
package com.qualerel.train.hotel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBody.CommentHotelOrderResBody;
import com.qualerel.entity.ResponseTObject;

class CommentHotelOrderFeedbackType extends TypeToken<ResponseTObject<CommentHotelOrderResBody>> {

	final HotelCommentFeedbackActivity activity;
	CommentHotelOrderFeedbackType(HotelCommentFeedbackActivity activity) {

		this.activity = activity;
	}
}
