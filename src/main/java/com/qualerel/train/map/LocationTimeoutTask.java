/*
 * Waits the helper's timeout for one tagged request. If not interrupted first, it stops the
 * client, notifies the TimeoutListener, and leaves its tag in pendingTag so a late result is
 * ignored.
 */
package com.qualerel.train.map;

/**
 * 定位超时任务，即超过10秒还未获取位置信息
 */
class LocationTimeoutTask implements Runnable {
    private final LocationHelper owner;
    private final String tag;

    LocationTimeoutTask(LocationHelper owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(owner.timeoutMillis);
            owner.stopLocation();
            if (owner.getTimeoutListener() != null) {
                owner.getTimeoutListener().overTime();
            }
            owner.pendingTag = tag;
            owner.timeoutThread = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
