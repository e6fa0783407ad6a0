/*
 * Binds activity.recProjectList into rows of the home recommendation list, one row per project.
 * Each row shows a category title, a large picture and up to three detail entries, and reuses an
 * EnjoyViewHolder stored in the row's tag. Images are sized once, when a row is first inflated. On
 * every bind the adapter sets texts, images and visibility from the project. It puts a
 * HomeEnjoyItemClickListener on the picture and, depending on how many details exist, a Single,
 * TwoItem or ThreeItem listener on each visible entry.
 */
package com.qualerel.train;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualerel.entity.common.RecProjectDetailListObject;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppUtils;

import java.util.ArrayList;

/**
 * 主页适配的adapter
 *
 */
class HomeEnjoyAdapter extends BaseAdapter {
	final TongchengMainUIActivity activity;

	HomeEnjoyAdapter(TongchengMainUIActivity activity){
		this.activity=activity;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list can be attached before any data arrives.
		return activity.recProjectList==null?0:activity.recProjectList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.recProjectList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EnjoyViewHolder holder = null;
		// Sizing and view lookups run only for new rows; recycled rows keep the holder and layout
		// params set here.
		if (convertView == null) {
			holder = new EnjoyViewHolder();
			convertView = MyBaseActivity.layoutInflater.inflate(R.layout.home_enjoy_listview_item,
					parent, false);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.tv_weekend_title);
			holder.titleRightImage = (ImageView) convertView
					.findViewById(R.id.tv_weekend_title_right);
			holder.bigImage = (ImageView) convertView
					.findViewById(R.id.img_weekend);
			// Picture width is the screen width minus the picture's left and right edges, and
			// height is 0.43 of that width. For example, 1080 minus edges summing to 40 gives 1040
			// wide and 447 high.
			int picWidth = activity.dm.widthPixels
					- (holder.bigImage.getLeft() + holder.bigImage.getRight());
			RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(picWidth,
					(int) (picWidth * 0.43f));
			holder.bigImage.setLayoutParams(imgParams);
			// 1
			holder.firstLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_weekend_first);
			holder.firstNameText = (TextView) convertView
					.findViewById(R.id.tv_weekend_first_name);
			holder.firstIntroText = (TextView) convertView
					.findViewById(R.id.tv_weekend_first_introduce);
			holder.firstImage = (ImageView) convertView
					.findViewById(R.id.img_weekend_first);
			// Each small image gets a third of the width left after its layout's left and right
			// edges, minus its own horizontal padding, at a 4:3 shape. For example, 1080 with
			// edges summing to 0 and padding of 20 gives 340 wide and 255 high.
			int itemWidth = (activity.dm.widthPixels - (holder.firstLayout.getLeft() + holder.firstLayout.getRight())) / 3
					- (holder.firstImage.getPaddingLeft() + holder.firstImage.getPaddingRight());
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
					itemWidth, (int) (itemWidth * 0.75f));
			holder.firstImage.setLayoutParams(itemParams);
			// 2
			holder.secondLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_weekend_second);
			holder.secondNameText = (TextView) convertView
					.findViewById(R.id.tv_weekend_second_name);
			holder.secondIntroText = (TextView) convertView
					.findViewById(R.id.tv_weekend_second_introduce);
			holder.secondImage = (ImageView) convertView
					.findViewById(R.id.img_weekend_second);
			// Same formula for the second entry, using its own layout and padding.
			itemWidth = (activity.dm.widthPixels - (holder.secondLayout.getLeft() + holder.secondLayout.getRight())) / 3
					- (holder.secondImage.getPaddingLeft() + holder.secondImage.getPaddingRight());
			itemParams = new LinearLayout.LayoutParams(itemWidth,
					(int) (itemWidth * 0.75f));
			holder.secondImage.setLayoutParams(itemParams);
			// 3
			holder.thirdLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_weekend_third);
			holder.thirdNameText = (TextView) convertView
					.findViewById(R.id.tv_weekend_third_name);
			holder.thirdIntroText = (TextView) convertView
					.findViewById(R.id.tv_weekend_third_introduce);
			holder.thirdImage = (ImageView) convertView
					.findViewById(R.id.img_weekend_third);
			itemWidth = (activity.dm.widthPixels - (holder.thirdLayout.getLeft() + holder.thirdLayout.getRight())) / 3
					- (holder.thirdImage.getPaddingLeft() + holder.thirdImage.getPaddingRight());
			itemParams = new LinearLayout.LayoutParams(itemWidth,
					(int) (itemWidth * 0.75f));
			holder.thirdImage.setLayoutParams(itemParams);

			// Stores the holder so later binds of this recycled view skip the setup above.
			convertView.setTag(holder);
		} else {
			holder = (EnjoyViewHolder) convertView.getTag();
		}
		//大分类
		holder.titleText.setText(activity.recProjectList.get(position).getTypeName());
		// Even rows get one title side image and odd rows the other.
		if (position % 2 == 0) {
			holder.titleRightImage.setImageResource(R.drawable.bg_homepic_dzm);
		} else {
			holder.titleRightImage.setImageResource(R.drawable.bg_homepic_dcj);
		}
		String bigUrl = activity.recProjectList.get(position).getImgUrl();
		// The big picture uses imageLoader; the small entries use imageLoaderForList.
		activity.imageLoader.displayImage(bigUrl, activity.activity, holder.bigImage);

		// 小分类
		ArrayList<RecProjectDetailListObject> details = activity.recProjectList.get(position).getRecProjectDetailList();
		// Visibility is set on every bind because a recycled row may still carry the state of a
		// row with a different detail count.
		if (details.size() == 0) {
			// No details: all three slots are GONE, so the row collapses to the title and the
			// picture.
			holder.firstLayout.setVisibility(View.GONE);
			holder.secondLayout.setVisibility(View.GONE);
			holder.thirdLayout.setVisibility(View.GONE);
		} else if (details.size() == 1) {
			holder.firstLayout.setVisibility(View.VISIBLE);
			// INVISIBLE rather than GONE keeps the empty slots' space, so the shown entry keeps
			// its position.
			holder.secondLayout.setVisibility(View.INVISIBLE);
			holder.thirdLayout.setVisibility(View.INVISIBLE);
			// 设置字号
			holder.firstNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					activity.nameTextSize);
			holder.firstIntroText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					activity.introTextSize);
			holder.firstNameText.setText(details.get(0).getMainTitle());
			// The intro line joins the subtitle and second subtitle with " , " and passes the
			// result through AppUtils.toHalfWidth.
			holder.firstIntroText.setText(AppUtils.toHalfWidth(details.get(0).getSubTitle() + " , " + details.get(0).getSubTitle2()));
			activity.imageLoaderForList.displayImage(details.get(0).getImgUrl(), activity.activity,
					holder.firstImage);
			// This listener reads details.get(0) at click time.
			holder.firstLayout.setOnClickListener(new SingleDetailClickListener(this,details));
		} else if (details.size() == 2) {
			holder.firstLayout.setVisibility(View.VISIBLE);
			holder.secondLayout.setVisibility(View.VISIBLE);
			holder.thirdLayout.setVisibility(View.INVISIBLE);
			// 设置字号
			holder.firstNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					activity.nameTextSize);
			holder.firstIntroText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					activity.introTextSize);
			holder.firstNameText.setText(details.get(0).getMainTitle());
			holder.firstIntroText.setText(AppUtils.toHalfWidth(details.get(0).getSubTitle() + " , " + details.get(0).getSubTitle2()));
			activity.imageLoaderForList.displayImage(details.get(0).getImgUrl(), activity.activity,
					holder.firstImage);
			// 设置字号
			holder.secondNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					activity.nameTextSize);
			holder.secondIntroText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					activity.introTextSize);
			holder.secondNameText.setText(details.get(1).getMainTitle());
			holder.secondIntroText.setText(AppUtils.toHalfWidth(details.get(1).getSubTitle() + " , " + details.get(1).getSubTitle2()));
			activity.imageLoaderForList.displayImage(details.get(1).getImgUrl(), activity.activity,
					holder.secondImage);
			// Two entries: the two-item listeners read indexes 0 and 1 of the same list.
			holder.firstLayout.setOnClickListener(new TwoItemFirstClickListener(this,details));
			holder.secondLayout.setOnClickListener(new TwoItemSecondClickListener(this,details));
		} else if (details.size() >= 3) {
			holder.firstLayout.setVisibility(View.VISIBLE);
			holder.secondLayout.setVisibility(View.VISIBLE);
			holder.thirdLayout.setVisibility(View.VISIBLE);
			// 设置字号
			holder.firstNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					activity.nameTextSize);
			holder.firstIntroText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					activity.introTextSize);
			holder.firstNameText.setText(details.get(0).getMainTitle());
			holder.firstIntroText.setText(AppUtils.toHalfWidth(details.get(0).getSubTitle() + " , " + details.get(0).getSubTitle2()));
			activity.imageLoaderForList.displayImage(details.get(0).getImgUrl(), activity.activity,
					holder.firstImage);
			// 设置字号
			holder.secondNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					activity.nameTextSize);
			holder.secondIntroText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					activity.introTextSize);
			holder.secondNameText.setText(details.get(1).getMainTitle());
			holder.secondIntroText.setText(AppUtils.toHalfWidth(details.get(1).getSubTitle() + " , " + details.get(1).getSubTitle2()));
			activity.imageLoaderForList.displayImage(details.get(1).getImgUrl(), activity.activity,
					holder.secondImage);
			// 设置字号
			holder.thirdNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					activity.nameTextSize);
			holder.thirdIntroText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					activity.introTextSize);
			holder.thirdNameText.setText(details.get(2).getMainTitle());
			holder.thirdIntroText.setText(AppUtils.toHalfWidth(details.get(2).getSubTitle() + " , " + details.get(2).getSubTitle2()));
			activity.imageLoaderForList.displayImage(details.get(2).getImgUrl(), activity.activity,
					holder.thirdImage);
			// Each slot's listener reads its own fixed index from the shared details list.
			holder.firstLayout.setOnClickListener(new ThreeItemFirstClickListener(this,details));
			holder.secondLayout.setOnClickListener(new ThreeItemSecondClickListener(this,details));
			holder.thirdLayout.setOnClickListener(new ThreeItemThirdClickListener(this,details));
		}

		// Set again on each bind, since a recycled picture would otherwise keep the old row's
		// position.
		holder.bigImage.setOnClickListener(new HomeEnjoyItemClickListener(this,position));

		return convertView;
	}
}
