/* 替身: 91 SDK 不在任何仓库中, 这是只含 NDSDK 调用成员的登录服务替身 (stubs/). */
package com.nd.commplatform;

public abstract class OnInitCompleteListener {
	
	protected abstract void onComplete(int ndFlag);
}
