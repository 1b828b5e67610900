/* 替身: 91 SDK 不在任何仓库中, 这是只含 NDSDK 调用成员的登录服务替身 (stubs/). */
package com.nd.commplatform.entry;

import android.content.Context;

/**
 * 应用信息。替身的初始化结果由测试设定, 不读这些值
 */
public class NdAppInfo {
	
	public void setCtx(Context ctx) {
	}
	
	public void setAppId(int appId) {
	}
	
	public void setAppKey(String appKey) {
	}
	
	public void setNdVersionCheckStatus(int status) {
	}
}
