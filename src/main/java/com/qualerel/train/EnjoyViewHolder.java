/*
 * Caches the views of one home recommendation row (a title with side image, a large picture and
 * three small entries) so recycled rows skip repeated findViewById lookups.
 */
package com.qualerel.train;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

//首页Holder-人气推荐
class EnjoyViewHolder {
	TextView titleText;
	ImageView titleRightImage;

	ImageView bigImage;

	LinearLayout firstLayout;
	TextView firstNameText;
	TextView firstIntroText;
	ImageView firstImage;

	LinearLayout secondLayout;
	TextView secondNameText;
	TextView secondIntroText;
	ImageView secondImage;

	LinearLayout thirdLayout;
	TextView thirdNameText;
	TextView thirdIntroText;
	ImageView thirdImage;
}
