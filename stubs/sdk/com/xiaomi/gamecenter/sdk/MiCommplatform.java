/* 替身: 小米游戏中心 SDK 不在任何仓库中, 这是只含 MiSDK 调用成员的登录和支付服务替身 (stubs/). */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

/**
 * 小米平台。登录以测试设定的结果和账号回答，未设定时失败(-1)；
 * 支付保存订单，回答未支付(-1)，除非测试设定了别的结果。
 */
public class MiCommplatform {
	/*测试设定的登录结果和账号*/
	public static int loginCode = -1;
	public static MiAccountInfo loginAccount = null;
	/*测试设定的支付结果*/
	public static int payResult = -1;
	/*初始化时的应用信息、最后一次支付的订单和玩家信息*/
	public static MiAppInfo appInfo = null;
	public static MiBuyInfoOnline lastBuy = null;
	public static Bundle lastBundle = null;
	
	private static MiCommplatform instance = new MiCommplatform();
	
	/**
	 * Only keeps info; nothing in it is checked.
	 */
	public static void Init(Activity activity, MiAppInfo info) {
		appInfo = info;
	}
	
	public static MiCommplatform getInstance() {
		return instance;
	}
	
	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		// Any nonzero loginCode hands the listener a null account, even if loginAccount is set.
		listener.finishLoginProcess(loginCode, loginCode == 0 ? loginAccount : null);
	}
	
	public void miUniPayOnline(Activity activity, MiBuyInfoOnline buy, Bundle bundle, OnPayProcessListener listener) {
		lastBuy = buy;
		lastBundle = bundle;
		listener.finishPayProcess(payResult);
	}
}
