/*
 * Gson type token that keeps the full generic type ResponseTObject<GetNewCommentListResBody>, so a
 * comment-list response can be parsed into it; the activity is only stored.
 */
package com.qualerel.train.travel;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResBodyScenery.GetNewCommentListResBody;
import com.qualerel.entity.ResponseTObject;

class CommentListTypeToken extends TypeToken<ResponseTObject<GetNewCommentListResBody>> {
  final TravelBusinessInfoActivity activity;

  CommentListTypeToken(TravelBusinessInfoActivity activity)
  {
    this.activity = activity;
  }
}
