/*
 * Inflates one row of the count popup and shows a count both as text with a fixed suffix and as
 * the rating bar value.
 */
package com.qualerel.train.strategy;

import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.qualerel.train.R;

class CommonCountItemView extends LinearLayout
{

	CommonCountItemView(SceneryCommonPopup commonPopup)
	{
		super(commonPopup.activity);
		popup = commonPopup;
		inflate(commonPopup.activity, R.layout.strategy_scenery_common_select_item, this);
		countText = (TextView)findViewById(R.id.tv_common_count);
		ratingBar = (RatingBar)findViewById(R.id.ratingBar);
	}

	public void setCommentCount(int count)
	{
		// A count of 3 shows as "3" followed by the suffix and sets the rating to 3.0.
		countText.setText((new StringBuilder(String.valueOf(count))).append("\u6761").toString());
		float countValue = count;
		float rating = 4.4F;
		try
		{
			rating = Float.valueOf(countValue);
		}
		catch(Exception exception) { }
		ratingBar.setRating(rating);
	}

	TextView countText;
	final SceneryCommonPopup popup;
	RatingBar ratingBar;
}
