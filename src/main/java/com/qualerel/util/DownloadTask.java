/*
 * Holds a FileDownloader job's URL, target directory and file name, plus the total length recorded
 * during download.
 */
package com.qualerel.util;

public class DownloadTask
{

	final FileDownloader downloader;
	long totalLength;
	String url;
	/*存储目录*/
	String directory;
	String fileName;

	public DownloadTask(FileDownloader downloader, String directory, String fileName, String url)
	{
		this.downloader = downloader;
		this.directory = directory;
		this.fileName = fileName;
		this.url = url;	
	}
}
