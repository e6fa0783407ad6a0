/*
 * Receives the SceneryImage tapped in the upload fragment's grid.
 */
package com.qualerel.train.scenery.list;

import com.qualerel.entity.Scenery.SceneryImage;

public interface OnArticleSelectedListener {
	public void onArticleSelected(SceneryImage para);
}
