/* 替身: 360 SDK 不在任何仓库中, 这是只含 QH360 调用成员的登录和支付服务替身 (stubs/). */
package com.qh360.sdk;

import android.app.Activity;

/**
 * 360平台。应用ID须为数字、密钥不空才启动；登录以测试设定的结果和账号回答，未设定时为取消；
 * 支付保存订单，回答未支付，除非测试设定了别的结果。
 */
public class QHSdk {
	public static final int SUCCESS = 0;
	public static final int CANCEL = -1;
	public static final int UNPAID = -1;
	
	/*测试设定的登录结果、账号和支付结果*/
	public static int loginCode = CANCEL;
	public static String loginUid = null;
	public static String loginSession = null;
	public static int payCode = UNPAID;
	/*最后一次支付的订单、当前会话*/
	public static Order lastOrder = null;
	public static String sessionId = null;
	
	public interface LoginListener {
		void onLoginResult(int code, String uid, String sessionId);
	}
	
	public interface PayListener {
		void onPayResult(int code);
	}
	
	public static class Order {
		public int amount;
		public String orderId, roleId, roleName, grade;
		
		public Order(int amount, String orderId, String roleId, String roleName, String grade) {
			this.amount = amount;
			this.orderId = orderId;
			this.roleId = roleId;
			this.roleName = roleName;
			this.grade = grade;
		}
	}
	
	/**
	 * Only checks that appId is all digits and appKey is nonempty.
	 */
	public static boolean init(Activity activity, String appId, String appKey) {
		return appId.matches("\\d+") && appKey.length() > 0;
	}
	
	public static void login(Activity activity, LoginListener listener) {
		if (loginCode == SUCCESS) {
			sessionId = loginSession;
			listener.onLoginResult(SUCCESS, loginUid, sessionId);
		} else {
			listener.onLoginResult(loginCode, null, null);
		}
	}
	
	public static void logout(Activity activity) {
		sessionId = null;
	}
	
	/**
	 * Keeps the order in lastOrder and answers payCode at once, whatever the order holds.
	 */
	public static void pay(Activity activity, Order order, PayListener listener) {
		lastOrder = order;
		listener.onPayResult(payCode);
	}
}
