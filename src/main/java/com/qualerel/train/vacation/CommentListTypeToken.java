/*
 * Gson type token: because it subclasses TypeToken, the generic argument is kept, and getType()
 * returns ResponseTObject<GetVacationCommentByLineIdResBody> for comment-list replies; the
 * activity is only stored.
 */
package com.qualerel.train.vacation;

import com.google.gson.reflect.TypeToken;
import com.qualerel.entity.ResponseTObject;
import com.qualerel.entity.resbodyvacation.GetVacationCommentByLineIdResBody;

class CommentListTypeToken extends TypeToken<ResponseTObject<GetVacationCommentByLineIdResBody>> {

    VacationCommentActivity activity;

    CommentListTypeToken(VacationCommentActivity activity) {
        this.activity = activity;
    }

}
