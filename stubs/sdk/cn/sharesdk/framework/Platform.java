// Stand-in for ShareSDK's Platform: the share target named in PlatformActionListener calls.
package cn.sharesdk.framework;

public class Platform {
}
