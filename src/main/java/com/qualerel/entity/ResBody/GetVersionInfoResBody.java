/*
 * Carries a server reply about app versions: whether the installed version is the latest, whether
 * an upgrade is needed, and where to fetch a full or incremental package with its checksum. Every
 * field is plain text that is set through a setter and read back unchanged, with no checks and no
 * derived values.
 */
package com.qualerel.entity.ResBody;

import java.io.Serializable;

public class GetVersionInfoResBody implements Serializable
{

	/**
	 * A fixed serialVersionUID lets Java serialization read a stream written before a compatible
	 * change to the fields, such as adding one, instead of rejecting it.
	 */
	private static final long serialVersionUID = 6545846386009116131L;
	private String downloadUrl;	// String	官方下载地址
	private String incrementalMD5;	// String	增量升级文件的MD5
	private String incrementalUrl;	// String	增量升级文件下载地址
	/**
	 * Held as the text "1" or "0" rather than a boolean, so a test has to compare strings;
	 * "1".equals(getIsLateastVersion()) is false both for "0" and for null.
	 */
	private String isLateastVersion;	// String	是否是最新版本，1＝是，0＝否
	private String isNeedUpgrade;	// String	是否需要升级，1＝是，0＝否
	private String latestVersionNum;	// String	最新版本号
	private String localtionVersionNum;	// String	本地版本号
	private String upgradeTips;	// String	升级提示语
	private String upgradeType;	// String	升级类型
	/**
	 * Read together with incrementalUrl and incrementalMD5, but the class does not tie the three
	 * together, so any one of them may be set without the others.
	 */
	private String useIncremental;	// String	是否使用增量升级
	public String getDownloadUrl()
	{
		return downloadUrl;
	}
	public String getIncrementalMD5()
	{
		return incrementalMD5;
	}
	public String getIncrementalUrl()
	{
		return incrementalUrl;
	}
	public String getIsLateastVersion()
	{
		return isLateastVersion;
	}
	public String getIsNeedUpgrade()
	{
		return isNeedUpgrade;
	}
	public String getLatestVersionNum()
	{
		return latestVersionNum;
	}
	public String getLocaltionVersionNum()
	{
		return localtionVersionNum;
	}
	public String getUpgradeTips()
	{
		return upgradeTips;
	}
	public String getUpgradeType()
	{
		return upgradeType;
	}
	public String getUseIncremental()
	{
		return useIncremental;
	}
	public void setDownloadUrl(String downloadUrl)
	{
		this.downloadUrl = downloadUrl;
	}
	public void setIncrementalMD5(String incrementalMD5)
	{
		this.incrementalMD5 = incrementalMD5;
	}
	public void setIncrementalUrl(String incrementalUrl)
	{
		this.incrementalUrl = incrementalUrl;
	}
	public void setIsLateastVersion(String isLateastVersion)
	{
		this.isLateastVersion = isLateastVersion;
	}
	public void setIsNeedUpgrade(String isNeedUpgrade)
	{
		this.isNeedUpgrade = isNeedUpgrade;
	}
	public void setLatestVersionNum(String latestVersionNum)
	{
		this.latestVersionNum = latestVersionNum;
	}
	public void setLocaltionVersionNum(String localtionVersionNum)
	{
		this.localtionVersionNum = localtionVersionNum;
	}
	public void setUpgradeTips(String upgradeTips)
	{
		this.upgradeTips = upgradeTips;
	}
	public void setUpgradeType(String upgradeType)
	{
		this.upgradeType = upgradeType;
	}
	public void setUseIncremental(String useIncremental)
	{
		this.useIncremental = useIncremental;
	}
}
