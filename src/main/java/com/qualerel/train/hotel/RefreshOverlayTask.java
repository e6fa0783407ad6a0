/*
 * UI-thread follow-up to CenterMarkersTask. It clears the route overlay, refreshes the map and
 * redraws markers from navigationInfos, and does nothing when routeOverlay is null.
 */
package com.qualerel.train.hotel;

/** 刷新覆盖物任务 */
class RefreshOverlayTask implements Runnable {
	final CenterMarkersTask task;

	RefreshOverlayTask(CenterMarkersTask centerMarkersTask) {
		task = centerMarkersTask;
	}

	@Override
	public void run() {
		if (task.activity.routeOverlay != null) {
			task.activity.routeOverlay.removeAll();
			task.activity.mapView.refresh();
			task.activity.showOverlays(task.activity.navigationInfos);
		}
	}
}
