/* 替身: 91 SDK 不在任何仓库中, 这是只含 NDSDK 调用成员的登录服务替身 (stubs/). */
package com.nd.commplatform.entry;

public class NdLoginStatus {
	public static final int NotLogin = 0;
	public static final int AccountLogin = 1;
	public static final int GuestLogin = 2;
}
