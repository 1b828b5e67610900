/* 替身: 小米游戏中心 SDK 不在任何仓库中, 这是只含 MiSDK 调用成员的登录和支付服务替身 (stubs/). */
package com.xiaomi.gamecenter.sdk.entry;

/**
 * Setters only store each value in its public field.
 */
public class MiAppInfo {
	public int appId;
	public String appKey;
	public MiGameType appType;
	public PayMode payMode;
	public ScreenOrientation orientation;
	
	public void setAppId(int appId) {
		this.appId = appId;
	}
	
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	
	public void setAppType(MiGameType appType) {
		this.appType = appType;
	}
	
	public void setPayMode(PayMode payMode) {
		this.payMode = payMode;
	}
	
	public void setOrientation(ScreenOrientation orientation) {
		this.orientation = orientation;
	}
}
