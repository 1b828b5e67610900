/* 替身: 91 SDK 不在任何仓库中, 这是只含 NDSDK 调用成员的登录服务替身 (stubs/). */
package com.nd.commplatform;

import android.content.Context;

public class NdPageCallbackListener {
	
	public abstract static class OnExitCompleteListener {
		public OnExitCompleteListener(Context ctx) {
		}
		
		public abstract void onComplete();
	}
}
