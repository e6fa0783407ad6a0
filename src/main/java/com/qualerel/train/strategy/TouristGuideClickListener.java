/*
 * Opens the page for one tourist guide entry, chosen by its title. The travel-notes title starts
 * StrategyBlogListActivity with the scenery's id, type and name. The five text titles open the
 * activity's intro view with the entry's description, but only when that description is not null.
 * Each action first calls AppUtils.logEventType3 with 6136 and a label for its title. Any other
 * title does nothing.
 */
package com.qualerel.train.strategy;

import android.content.Intent;
import android.view.View;

import com.qualerel.entity.vacation.StrategyDetilTouristGuideResBody;
import com.qualerel.util.AppUtils;

class TouristGuideClickListener implements View.OnClickListener {
	final TouristGuideAdapter owner;
	final int position;

	TouristGuideClickListener(TouristGuideAdapter adapter, int position) {
		this.owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The entry is looked up at click time, so the captured position must still be valid in
		// the activity's list.
		StrategyDetilTouristGuideResBody tTouristGuide = (StrategyDetilTouristGuideResBody) owner.activity.touristGuideList
				.get(position);
		String title = tTouristGuide.getTitle();
		String description = tTouristGuide.getDescription();

		// The checks are separate ifs, but each compares against a different string, so at most
		// one branch runs.
		if ("网友游记".equals(title)) {
			AppUtils.logEventType3(owner.activity, 6136,
					"wangyouyouji");
			Intent intent = new Intent(owner.activity, StrategyBlogListActivity.class);
			intent.putExtra("desitemId", owner.activity.sceneryId);
			intent.putExtra("desitemType", owner.activity.cityType);
			intent.putExtra("desitemName", owner.activity.sceneryName);
			intent.putExtra("isFromScenery", true);
			owner.activity.startActivity(intent);
		}

		if ("美食".equals(title) && description != null) {
			AppUtils.logEventType3(owner.activity, 6136, "meishi");
			// The intro heading is the scenery name followed by the title, while the first
			// argument is the title alone.
			owner.activity.openVacationIntro("美食", owner.activity.sceneryName + "美食",
					description);
		}

		if ("娱乐活动".equals(title) && description != null) {
			AppUtils.logEventType3(owner.activity, 6136,
					"yulehuodong");
			owner.activity.openVacationIntro("娱乐活动", owner.activity.sceneryName
					+ "娱乐活动", description);
		}

		if ("交通".equals(title) && description != null) {
			AppUtils.logEventType3(owner.activity, 6136, "jiaotong");
			owner.activity.openVacationIntro("交通", owner.activity.sceneryName + "交通",
					description);
		}

		if ("购物".equals(title) && description != null) {
			AppUtils.logEventType3(owner.activity, 6136, "gouwu");
			owner.activity
					.openVacationIntro("购物", owner.activity.sceneryName + "购物",
							description);
		}

		if ("最佳旅游时间".equals(title) && description != null) {
			AppUtils.logEventType3(owner.activity, 6136,
					"zuijialvyou");
			owner.activity.openVacationIntro("最佳旅游时间", owner.activity.sceneryName
					+ "最佳旅游时间", description);
		}
	}
}
