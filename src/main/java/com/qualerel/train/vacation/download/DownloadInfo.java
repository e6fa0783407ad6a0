/*
 * Holds one download's record: source URL, folder name and zip path, byte counts, size text, tag,
 * display name, completion status and unzip state. MyDownloadService fills it when a download
 * starts, copies in the size once the length is known, and marks it complete and unzipped at the
 * end, passing it to the download database each time.
 */
package com.qualerel.train.vacation.download;

public class DownloadInfo
{
  /**
   * FLAG_OFF and FLAG_ON are the values written to status; FLAG_ON marks a download whose bytes
   * have all been received.
   */
  public static String FLAG_OFF = "0";

  public static String FLAG_ON = "1";
  private int totalSize;
  private int downloadedSize;
  private String folderName;
  private String status;
  private String sizeText;
  private String displayName;
  private String tag;
  private String url;
  private String zipPath;
  /**
   * Initial unzipState; UNZIPPED_FLAG replaces it only after a successful extraction.
   */
  public static String DEFAULT_FLAG = "0";
  private String unzipState;
  public static String UNZIPPED_FLAG = "1";

  /**
   * Starts with zero sizes, a matching "0M" size text and the not-yet-unzipped state.
   */
  public DownloadInfo() {
    this.totalSize = 0;
    this.downloadedSize = 0;
    this.sizeText = "0M";
    this.unzipState = DEFAULT_FLAG;
  }
  public String getSizeText() {
    return this.sizeText;
  }
  public int getTotalSize() {
    return this.totalSize;
  }
  public void setTotalSize(int totalSize) {
    this.totalSize = totalSize;
  }
  public void setSizeText(String sizeText) {
    this.sizeText = sizeText;
  }
  public String getTag() {
    return this.tag;
  }
  public int getDownloadedSize() {
    return this.downloadedSize;
  }
  public void setDownloadedSize(int downloadedSize) {
    this.downloadedSize = downloadedSize;
  }
  public void setTag(String tag) {
    this.tag = tag;
  }
  public String getStatus() {
    return this.status;
  }
  public void setStatus(String status) {
    this.status = status;
  }
  public String getUnzipState() {
    return this.unzipState;
  }
  public void setUnzipState(String unzipState) {
    this.unzipState = unzipState;
  }
  public String getFolderName() {
    return this.folderName;
  }
  public void setFolderName(String folderName) {
    this.folderName = folderName;
  }
  public void setUrl(String url) {
    this.url = url;
  }
  public String getDisplayName() {
    return this.displayName;
  }
  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }
  public String getUrl() {
    return this.url;
  }
  public void setZipPath(String zipPath) {
    this.zipPath = zipPath;
  }
  public String getZipPath() {
    return this.zipPath;
  }
}
