/*
 * Reacts to changes on the comment screen's three rating bars. It first raises any rating below 1
 * back to 1. For changes the user made, it then swaps the face icon beside the matching bar
 * between smile, normal and sad.
 */
package com.qualerel.train.travel;

import android.widget.RatingBar;

import com.qualerel.train.R;

class CommentRatingListener implements RatingBar.OnRatingBarChangeListener {

    final TravelSubmitCommentActivity activity;

    CommentRatingListener(TravelSubmitCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        if (rating < 1) {

            // The local value is raised as well as the bar, so the face checks below treat this
            // change as a one-star rating and show the sad face.
            rating = 1;

            ratingBar.setProgress(1);
        }

        // Bars are matched by identity against the activity's three fields; a bar that is none of
        // them gets the clamp but no icon change.
        if (ratingBar == activity.ratingOne) {

            // Thresholds: 4 or more shows a smile, 3 up to below 4 a normal face, below 3 a sad
            // face; e.g. 3.5 gives normal. When fromUser is false the icon is left as it was.
            if (rating >= 4 && fromUser) {
                activity.faceOne.setImageResource(R.drawable.icon_expression_smile);

            } else if (rating < 4 && rating >= 3 && fromUser) {
                activity.faceOne.setImageResource(R.drawable.icon_expression_normal);

            } else if (rating < 3 && fromUser) {
                activity.faceOne.setImageResource(R.drawable.icon_expression_sad);
            }

        } else if (ratingBar == activity.ratingTwo) {

            if (rating >= 4 && fromUser) {
                activity.faceTwo.setImageResource(R.drawable.icon_expression_smile);
            } else if (rating < 4 && rating >= 3 && fromUser) {
                activity.faceTwo.setImageResource(R.drawable.icon_expression_normal);
            } else if (rating < 3 && fromUser) {
                activity.faceTwo.setImageResource(R.drawable.icon_expression_sad);
            }

        } else if (ratingBar == activity.ratingThree) {

            if (rating >= 4 && fromUser) {
                activity.faceThree.setImageResource(R.drawable.icon_expression_smile);
            } else if (rating < 4 && rating >= 3 && fromUser) {
                activity.faceThree.setImageResource(R.drawable.icon_expression_normal);
            } else if (rating < 3 && fromUser) {
                activity.faceThree.setImageResource(R.drawable.icon_expression_sad);
            }
        }
    }
}
