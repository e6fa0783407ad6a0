/*
 * Lists the sceneries the user uploaded pictures to, then shows that scenery's pictures in the
 * same container. Picking a scenery calls onArticleSelected, which puts the picture fragment on
 * the back stack, and onBackPressed pops it and restores the title.
 */
package com.qualerel.train.scenery;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.qualerel.entity.Scenery.SceneryImage;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.train.scenery.list.OnArticleSelectedListener;
import com.qualerel.train.scenery.list.SceneryImageFragment;
import com.qualerel.train.scenery.list.SceneryUploadImageFragment;

/**
 * 我的图片：先列出我上传过图片的景区，选中一个后显示我在该景区的图片（可多选删除）
 */
public class SceneryMyUploadImageActivity extends MyBaseActivity<Object, Object> implements
		OnArticleSelectedListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scenery_my_upload_image);
		setActionBarTitle("我的图片");
		// After a recreation the fragment manager restores the list fragment itself, so adding it
		// again here would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.fragment_container, new SceneryUploadImageFragment())
					.commit();
		}
	}

	@Override
	public void onArticleSelected(SceneryImage sceneryImage) {
		setActionBarTitle(sceneryImage.getSceneryName());
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_container, new SceneryImageFragment(this, sceneryImage));
		// Without this entry, back would close the screen instead of returning to the list, and
		// onBackPressed would never see a count above zero.
		transaction.addToBackStack(null);
		transaction.commit();
	}

	@Override
	public void onBackPressed() {
		// The base screen finishes on back, so the pictures of one scenery go back to the list here.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			setActionBarTitle("我的图片");
			getSupportFragmentManager().popBackStack();
		} else {
			super.onBackPressed();
		}
	}
}
