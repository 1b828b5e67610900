/* 替身: 91 SDK 不在任何仓库中, 这是只含 NDSDK 调用成员的登录服务替身 (stubs/). */
package com.nd.commplatform;

import android.app.Activity;
import android.content.Context;

import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdLoginStatus;

/**
 * 91平台。登录以测试设定的结果和账号类型回答，未设定时为取消(-12)。
 */
public class NdCommplatform {
	/*测试设定的初始化标志*/
	public static int initFlag = 0;
	/*测试设定的登录结果、账号类型(NdLoginStatus)和会话*/
	public static int loginCode = -12;
	public static int loginStatus = NdLoginStatus.NotLogin;
	public static String loginSession = null;
	/*上一次登录是否走 ndLoginEx*/
	public static boolean loginEx = false;
	
	private static NdCommplatform instance = new NdCommplatform();
	
	private int status = NdLoginStatus.NotLogin;
	private String sessionId;
	
	public static NdCommplatform getInstance() {
		return instance;
	}
	
	public void ndSetScreenOrientation(int orientation) {
	}
	
	/**
	 * Ignores activity and appInfo and answers at once with the test-set initFlag.
	 */
	public void ndInit(Activity activity, NdAppInfo appInfo, OnInitCompleteListener listener) {
		listener.onComplete(initFlag);
	}
	
	public void ndLogin(Context ctx, NdMiscCallbackListener.OnLoginProcessListener listener) {
		loginEx = false;
		finishLogin(listener);
	}
	
	public void ndLoginEx(Context ctx, NdMiscCallbackListener.OnLoginProcessListener listener) {
		loginEx = true;
		finishLogin(listener);
	}
	
	/**
	 * A nonzero loginCode leaves the previous status and session in place; only 0 copies
	 * loginStatus and loginSession.
	 */
	private void finishLogin(NdMiscCallbackListener.OnLoginProcessListener listener) {
		if (loginCode == 0) {
			status = loginStatus;
			sessionId = loginSession;
		}
		listener.finishLoginProcess(loginCode);
	}
	
	public int ndGetLoginStatus() {
		return status;
	}
	
	public boolean isLogined() {
		return status != NdLoginStatus.NotLogin;
	}
	
	public String getSessionId() {
		return sessionId;
	}
	
	public void ndLogout(int flag, Context ctx) {
		status = NdLoginStatus.NotLogin;
		sessionId = null;
	}
	
	public void ndExit(NdPageCallbackListener.OnExitCompleteListener listener) {
		ndLogout(0, null);
		listener.onComplete();
	}
}
