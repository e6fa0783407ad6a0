/*
 * Builds one timer status for each secKill entry whose package is in the current list and appends
 * it to activity.timerStatusList; once all entries are done, it starts the activity's timer if
 * that list is non-empty. Every entry is compared against one current time string taken at the
 * start. The list is not cleared first, so each run adds to what is already there.
 */
package com.qualerel.train.travel;

import com.qualerel.entity.Travel.SecKillObject;
import com.qualerel.entity.Travel.TravelTimerStatusObject;

class SecKillStatusUpdater implements Runnable {

	final TravelPackageListActivity activity;

	SecKillStatusUpdater(final TravelPackageListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (activity.secKillList != null) {
			String now = activity.currentTimeString();
			for (int i = 0; i < activity.secKillList.size(); i++) {
				SecKillObject object = (SecKillObject) activity.secKillList.get(i);
				boolean hasPackage = activity.containsPackage(object.getpId());
				if (hasPackage) {
					TravelTimerStatusObject timerStatus = new TravelTimerStatusObject();
					timerStatus.setpId(object.getpId());
					// compareDateTimes gives the starting status from the current time compared
					// with the entry's start and end times.
					int status = TravelDateUtils.compareDateTimes(now, object.getStartTime(), object.getEndTime());
					timerStatus.setStatus(status);
					// In status 1 the stock left, totalCount minus saleCount, is checked. For
					// example, 50 and 50 leave 0, so the status becomes 3. If totalCount cannot be
					// parsed, both counts stay 0 and the status also becomes 3; if only saleCount
					// fails, it counts as 0 sold.
					if (timerStatus.getStatus() == 1) {
						int totalCount = 0;
						int saleCount = 0;
						try {
							totalCount = Integer.valueOf(object.getTotalCount());
							saleCount = Integer.valueOf(object.getSaleCount());
						} catch (Exception e) {}
						if ((totalCount - saleCount) <= 0) {
							timerStatus.setStatus(3);
						}
					}
					// Indexes 1 to 3 of the returned array are taken as hours, minutes and
					// seconds; index 0 is not read here.
					int parts[] = activity.computeTimeParts(timerStatus.getStatus(), now, object.getStartTime(), object.getEndTime());
					timerStatus.setHour(parts[1]);
					timerStatus.setMin(parts[2]);
					timerStatus.setSec(parts[3]);
					timerStatus.setLastTime(TravelDateUtils.getTimeDiffParts(object.getStartTime(), object.getEndTime()));
					timerStatus.setTitle(activity.statusText(timerStatus.getStatus()));
					timerStatus.setTitleColor(activity.colorForStatus(timerStatus.getStatus()));
					activity.timerStatusList.add(timerStatus);
				}
			}
			// The size check counts entries left from earlier runs too, so startTimer can run even
			// when this run added nothing.
			if (activity.timerStatusList.size() > 0) {
				activity.startTimer();
			}
		}
	}

}
