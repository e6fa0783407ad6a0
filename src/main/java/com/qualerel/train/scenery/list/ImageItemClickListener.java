/*
 * Hands a tapped cell of the upload fragment's grid to the fragment's OnArticleSelectedListener,
 * as the SceneryImage the adapter holds at that position.
 */
package com.qualerel.train.scenery.list;

import android.view.View;
import android.widget.AdapterView;

import com.qualerel.entity.Scenery.SceneryImage;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
	final SceneryUploadImageFragment owner;

	ImageItemClickListener(SceneryUploadImageFragment owner) {
		this.owner = owner;
	}

	@Override
    public void onItemClick(AdapterView<?> parent, final View v,
			final int position, long id) {
		// The cast holds only while the adapter's items are SceneryImage objects.
		SceneryImage image = (SceneryImage) parent.getItemAtPosition(position);
		owner.listener.onArticleSelected(image);
	}
}
