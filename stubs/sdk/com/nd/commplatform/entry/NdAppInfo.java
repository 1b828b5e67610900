/* 替身: 91 SDK 不在任何仓库中, 这是只含 NDSDK 调用成员的登录服务替身 (stubs/). */
package com.nd.commplatform.entry;

import android.content.Context;

public class NdAppInfo {
	private Context ctx;
	private int appId;
	private String appKey;
	private int versionCheckStatus;
	
	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}
	
	public void setAppId(int appId) {
		this.appId = appId;
	}
	
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	
	public void setNdVersionCheckStatus(int status) {
		versionCheckStatus = status;
	}
}
