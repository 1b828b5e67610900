/* 替身: 小米游戏中心 SDK 不在任何仓库中, 这是只含 MiSDK 调用成员的登录和支付服务替身 (stubs/). */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
	private long uid;
	private String sessionId;
	
	public MiAccountInfo(long uid, String sessionId) {
		this.uid = uid;
		this.sessionId = sessionId;
	}
	
	public long getUid() {
		return uid;
	}
	
	public String getSessionId() {
		return sessionId;
	}
}
