/*
 * Caches the four views of one comment row so SceneryCommentAdapter can refill a recycled row
 * without new findViewById lookups.
 */
package com.qualerel.train.strategy;

import android.widget.RatingBar;
import android.widget.TextView;

class CommentViewHolder
{

	CommentViewHolder(StrategySceneryDianPingActivity dianPingActivity)
	{
		activity = dianPingActivity;
	}

	final StrategySceneryDianPingActivity activity;
	TextView contentText;
	TextView nameText;
	RatingBar ratingBar;
	TextView timeText;
}
