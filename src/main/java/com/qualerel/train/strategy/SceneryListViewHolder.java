/*
 * Caches the views of one scenery row for SceneryListAdapter and OutDestinationItemAdapter; the
 * second adapter never fills canBookIcon.
 */
package com.qualerel.train.strategy;

import android.widget.ImageView;
import android.widget.TextView;

class SceneryListViewHolder
{

	SceneryListViewHolder(StrategySceneryListActivity listActivity)
	{
		activity = listActivity;
	}

	final StrategySceneryListActivity activity;
	public ImageView canBookIcon;
	public TextView commentText;
	public TextView gradeText;
	public TextView haveGoneText;
	public ImageView imageView;
	public TextView nameText;
}
