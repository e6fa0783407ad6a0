/*
 * Downloads a task's URL into directory/fileName on a background DownloadThread. The connection
 * asks for bytes from the file's current length and appends to the file, which starts empty unless
 * resume keeps the old file. Callers must call setTask, and optionally setListener, before start,
 * which throws without a task. The listener receives percent progress, completion or the
 * exception. setStopped ends the read loop between buffers.
 */
package com.qualerel.util;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 
 * Task for download file
 */
public class FileDownloader {
	/** 下载任务 */
	DownloadTask task;
	/** 下载监听器 */
	private DownloadListener listener;
	/** 下载线程 */
	private DownloadThread thread;
	/** 是否中断下载 */
	private boolean stopped;
	/** 是否断点续传 */
	private boolean resume;

	/**
	 * Creates an unstarted thread so that start always has a thread to test with isAlive.
	 */
	public FileDownloader() {
		thread = new DownloadThread(this);
	}

	final void doDownload(DownloadTask task) {
		int lastProgress = 0;
		try {
			File file = new File(task.directory + File.separator
					+ task.fileName);
			// Without resume the old file is removed, so completed starts at 0 and the Range
			// header asks for the whole body.
			if (!resume) {
				file.delete();
			}
			if (!file.exists()) {
				file.createNewFile();
			}
			long completed = file.length();
			URL url = new URL(task.url);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(20 * 1000);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Accept", "*/*");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Referer", task.url);
			conn.setRequestProperty("Connection", "Keep-Alive");
			// The range starts at the bytes already on disk; a 5000-byte partial file sends
			// "bytes=5000-".
			conn.setRequestProperty("RANGE", "bytes=" + completed + "-");
			conn.connect();
			// if file exist ,don't reget length
			if (completed == 0) {
				// The length is read only on a fresh download. When resuming, the task's earlier
				// totalLength is kept, since a range response's length covers only the remainder.
				task.totalLength = conn.getContentLength();
			}
			Log.e("============", "已下载:" + (completed * 100 / task.totalLength));
			InputStream is = conn.getInputStream();

			FileOutputStream fos = new FileOutputStream(file, true);
			byte[] buffer = new byte[8192];
			int length = 0;
			// stopped is checked before each 8 KB read, so a stop takes effect after the current
			// buffer is written.
			while (!stopped && (length = is.read(buffer, 0, buffer.length)) != -1) {
				fos.write(buffer, 0, length);
				completed += length;
				if (getListener() != null && task.totalLength > 0) {
					int progress = 0;
					// 2,500,000 of 10,000,000 bytes gives 25. Reaching the exact total reports 100
					// and fires onComplete inside the loop.
					if (completed == task.totalLength) {
						progress = 100;
						getListener().onComplete(file);
					} else {
						progress = (int) (completed * 100 / task.totalLength);
					}
					// The listener hears only increases, at most once per whole percent.
					if (progress > lastProgress) {
						getListener().onProgress(progress);
						lastProgress = progress;
					}
				}
			}
			fos.flush();
			is.close();
			fos.close();
			// When the server sent no length, progress is never reported, and completion is
			// signalled only after the stream ends normally.
			if (length == -1 && task.totalLength <= 0 && getListener() != null) {
				getListener().onComplete(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (getListener() != null) {
				getListener().onError(e);
			}
		}
	}

	/** 开始下载 */
	public void start() {
		if (getTask() == null) {
			throw new NullPointerException("下载信息为空");
		}
		// A live thread is left alone, so repeated calls start no second download. A finished
		// thread is replaced because a Thread cannot be restarted.
		if (!thread.isAlive()) {
			thread = new DownloadThread(this);
			thread.start();
		}
	}

	public void setTask(DownloadTask task) {
		this.task = task;
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	public void setStopped(boolean isStopped) {
		this.stopped = isStopped;
	}

	public DownloadListener getListener() {
		return listener;
	}

	public DownloadTask getTask() {
		return task;
	}
}
