/*
 * Handles changes on the score, service, traffic and shiGouYu rating bars. It identifies the bar
 * by reference and updates the face icon paired with it. Any rating under 1 is raised to 1 first.
 * Then, only for changes made by the user, a rating of 4 or more shows a smile, 3 up to below 4 a
 * neutral face, and below 3 a sad face. A bar matching none of the four is only clamped.
 */
package com.qualerel.train.scenery;

import android.widget.RatingBar;

import com.qualerel.train.R;

class SceneryRatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    final SceneryCommentsActivity activity;

    SceneryRatingChangeListener(SceneryCommentsActivity activity) {
		this.activity = activity;
    }

    @Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
                                boolean fromUser) {
        if (rating < 1) {
            rating = 1;//如果小于1分，设为1分
            // The local rating is raised for the face choice below, and the bar itself is set back
            // through setProgress.
            ratingBar.setProgress(1);
        }

        // Changes with fromUser false leave the face unchanged. Example: a user change to 3.5
        // shows the neutral face, and a change to 0.5 becomes 1 and shows the sad face.
        if (ratingBar == activity.scoreBar) {
            if ((rating >= 4) && fromUser) {
                activity.scoreFace
                        .setImageResource(R.drawable.icon_expression_smile);

            } else if ((rating < 4 && rating >= 3) && fromUser) {
                activity.scoreFace
                        .setImageResource(R.drawable.icon_expression_normal);

            } else if ((rating < 3) && fromUser) {
                activity.scoreFace
                        .setImageResource(R.drawable.icon_expression_sad);
            }
        } else if (ratingBar == activity.serviceBar) {
            // Same thresholds as the score bar, applied to the service face.
            if ((rating >= 4) && fromUser) {
                activity.serviceFace
                        .setImageResource(R.drawable.icon_expression_smile);

            } else if ((rating < 4 && rating >= 3) && fromUser) {
                activity.serviceFace
                        .setImageResource(R.drawable.icon_expression_normal);

            } else if ((rating < 3) && fromUser) {
                activity.serviceFace
                        .setImageResource(R.drawable.icon_expression_sad);
            }
        } else if (ratingBar == activity.trafficBar) {
            // Same thresholds, applied to the traffic face.
            if ((rating >= 4) && fromUser) {
                activity.trafficFace
                        .setImageResource(R.drawable.icon_expression_smile);

            } else if ((rating < 4 && rating >= 3) && fromUser) {
                activity.trafficFace
                        .setImageResource(R.drawable.icon_expression_normal);

            } else if ((rating < 3) && fromUser) {
                activity.trafficFace
                        .setImageResource(R.drawable.icon_expression_sad);
            }
        } else if (ratingBar == activity.shiGouYuBar) {
            // Same thresholds, applied to the shiGouYu face.
            if ((rating >= 4) && fromUser) {
                activity.shiGouYuFace
                        .setImageResource(R.drawable.icon_expression_smile);

            } else if ((rating < 4 && rating >= 3) && fromUser) {
                activity.shiGouYuFace
                        .setImageResource(R.drawable.icon_expression_normal);

            } else if ((rating < 3) && fromUser) {
                activity.shiGouYuFace
                        .setImageResource(R.drawable.icon_expression_sad);
            }
        } 
    }
}
