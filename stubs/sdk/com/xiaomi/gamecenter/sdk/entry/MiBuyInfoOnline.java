/* 替身: 小米游戏中心 SDK 不在任何仓库中, 这是只含 MiSDK 调用成员的登录和支付服务替身 (stubs/). */
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfoOnline {
	public String cpOrderId;
	public String cpUserInfo;
	public int miBi;
	
	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}
	
	public void setCpUserInfo(String cpUserInfo) {
		this.cpUserInfo = cpUserInfo;
	}
	
	public void setMiBi(int miBi) {
		this.miBi = miBi;
	}
}
