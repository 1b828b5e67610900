/*
 * Adapts QHSdk to the ChannelAbstract operations and reports results to the game through
 * CBGameJniCallback. The constructor copies GameId and GameKey from CBGamePlatformApi's defined
 * info, and initSDK passes them to QHSdk.init on the UI thread. login registers this object as the
 * SDK's login listener, so onLoginResult decides the callback code and keeps the session id that
 * getSessionId returns.
 */
package com.selrarel.platform.sp;

import android.app.Activity;

import com.qh360.sdk.QHSdk;
import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.ChannelAbstract;

import java.util.UUID;

/**
 * 360SDK
 *
 */
public class QH360 extends ChannelAbstract implements QHSdk.LoginListener, QHSdk.PayListener{
	private String gameId;
	private String gameKey;
	/**
	 * Stays "unknow" until a successful login replaces it.
	 */
	private String strSessionId = "unknow";
	
	public QH360(Activity activity) {
		super(activity);
		// Copied once here, so later changes to defined info don't reach this instance.
		gameId = CBGamePlatformApi.getDefinedInfo("GameId");
		gameKey = CBGamePlatformApi.getDefinedInfo("GameKey");
	}

	/*
	 * 初始化
	 */
	@Override
	public void initSDK() {
		// The init callback reaches the game only when the UI thread runs this task: code 0 if
		// QHSdk.init returns true, else 1.
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				//启动360SDK
				if (QHSdk.init(_gameActivity, gameId, gameKey)) {
					CBGameJniCallback.nativeInitResultCallback(0, "连接成功");
				} else {
					CBGameJniCallback.nativeInitResultCallback(1, "连接失败");
				}
			}
		});
	}
	
	@Override
	public void onLoginResult(int code, String uid, String sessionId) {
		// Only SUCCESS replaces the session id. CANCEL gives code 3; any other code gives 1 with
		// the SDK's code in the message, e.g. -9 gives "登录失败，错误代码：-9".
		switch (code) {
		case QHSdk.SUCCESS:// 登陆成功
			strSessionId = sessionId;
			CBGameJniCallback.nativeLoginResultCallback(0, uid, "", "登录成功");
			break;
		case QHSdk.CANCEL:// 取消登录
			CBGameJniCallback.nativeLoginResultCallback(3, "", "", "取消登录。");
			break;
		default:
			CBGameJniCallback.nativeLoginResultCallback(1, "", "", "登录失败，错误代码："+code);
			break;
		}
	}

	/**
	 * 登录
	 */
	@Override
	public void login(boolean bNew) {
		QHSdk.login(_gameActivity, this);
	}
	
	/**
	 * 退出登录
	 */
	@Override
	public void logout() {
		QHSdk.logout(_gameActivity);
		// Logout success is reported right after the SDK call, without any result from the SDK.
		CBGameJniCallback.nativeLogoutCallback(0, "当前账号退出登陆。");
	}
	
	/**
	 * 支付
	 * @param famount	金额
	 * @param sroleId	玩家ID
	 * @param sroleName 玩家名
	 * @param sgrade	玩家等级
	 */
	@Override
	public void doPay(float famount, String sroleId, String sroleName, String sgrade) {
		// The cast truncates toward zero, so 12.5 becomes 12.
		int iAmount = (int)famount;
		//订单ID每次新建
		QHSdk.Order order = new QHSdk.Order(iAmount, UUID.randomUUID().toString(), sroleId, sroleName, sgrade);
		QHSdk.pay(_gameActivity, order, this);
	}
	
	/**
	 * 支付回调
	 */
	@Override
	public void onPayResult(int code) {
		
	}
	
	/**
	 * 获取SessionId, 验证用
	 */
	@Override
	public String getSessionId() {
		return strSessionId;
	}

	@Override
	public void createFloatButton() {

	}

	@Override
	public void destroyFloatButton() {

	}

	@Override
	public void notifyZone(String zoneId, String zoneName, String roleName) {
		
	}
	
	@Override
	public void quit() {
		
	}

	@Override
	public void showFloatButton(boolean isShow) {
		
	}

	@Override
	public void destroy() {
		
	}
	
}
