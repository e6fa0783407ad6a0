package com.qualerel.train.strategy;

import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.qualerel.train.R;

class CommonCountItemView extends LinearLayout
{

	CommonCountItemView(SceneryCommonPopup scenerycommonpopup)
	{
		super(scenerycommonpopup.activity);
		popup = scenerycommonpopup;
		inflate(scenerycommonpopup.activity, R.layout.strategy_scenery_common_select_item, this);
		countText = (TextView)findViewById(R.id.tv_common_count);
		ratingBar = (RatingBar)findViewById(R.id.ratingBar);
	}

	/**
	 * The count is also used as the rating, for example 3 gives 3 stars. RatingBar clamps values
	 * above its maximum.
	 */
	public void setCommentCount(int i)
	{
		countText.setText((new StringBuilder(String.valueOf(i))).append("\u6761").toString());
		float f = i;
		float f1 = 4.4F;
		try
		{
			f1 = Float.valueOf(f);
		}
		catch(Exception exception) { }
		ratingBar.setRating(f1);
	}

	TextView countText;
	final SceneryCommonPopup popup;
	RatingBar ratingBar;
}
