/* 替身: UC SDK 不在任何仓库中, 这是只含 UCSDK 调用成员的登录和支付服务替身 (stubs/). */
package com.uc.gamesdk;

import android.app.Activity;

/**
 * UC平台。游戏ID须为数字、密钥不空才启动；登录以测试设定的状态和账号回答，未设定时为退出登录界面；
 * 支付保存订单，回答未支付，除非测试设定了别的结果。
 */
public class UCGameSdk {
	public static final int LOGIN_SUCCESS = 1;
	public static final int LOGIN_EXIT = 2;
	public static final int PAY_SUCCESS = 1;
	public static final int PAY_NONE = 0;
	
	/*测试设定的登录状态、账号和支付结果*/
	public static int loginState = LOGIN_EXIT;
	public static String loginUid = null;
	public static String loginSid = null;
	public static int payState = PAY_NONE;
	/*最后一次支付的订单(金额、订单号、角色ID、角色名、等级)、当前会话*/
	public static Object[] lastOrder = null;
	public static String sid = null;
	
	public interface Callback {
		void onResult(int state, String uid, String sid);
	}
	
	public static boolean init(Activity activity, String gameId, String gameKey) {
		return gameId.matches("\\d+") && gameKey.length() > 0;
	}
	
	/**
	 * Other states pass through with null uid and sid and leave sid unchanged.
	 */
	public static void login(Activity activity, Callback callback) {
		if (loginState == LOGIN_SUCCESS) {
			sid = loginSid;
			callback.onResult(LOGIN_SUCCESS, loginUid, sid);
		} else {
			callback.onResult(loginState, null, null);
		}
	}
	
	public static void logout(Activity activity) {
		sid = null;
	}
	
	/**
	 * Stores the order values in argument order without checking them.
	 */
	public static void pay(Activity activity, int amount, String orderId, String roleId, String roleName, String grade, Callback callback) {
		lastOrder = new Object[] {amount, orderId, roleId, roleName, grade};
		callback.onResult(payState, null, null);
	}
}
