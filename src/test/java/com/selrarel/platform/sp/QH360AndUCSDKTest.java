/*
 * Runs the same sequence on the QH360 and UCSDK wrappers against QHSdk and UCGameSdk: init
 * succeeds, the session starts as "unknow", cancel, an unknown code and success give codes 3, 1
 * and 0, logout clears the SDK's session, and two equal payments send a truncated amount with
 * different order ids. The last test checks both report init failure for a non-numeric GameId.
 */
package com.selrarel.platform.sp;

import static org.junit.Assert.*;

import com.qh360.sdk.QHSdk;
import com.selrarel.platform.Game;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.uc.gamesdk.UCGameSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QH360AndUCSDKTest {
	
	/**
	 * Relies on the SDK classes calling back before login returns.
	 */
	private String login() {
		CBGamePlatformApi.login(false);
		return Game.lastCall();
	}
	
	@Test
	public void qh360InitLoginLogoutAndPay() {
		Game.launch("360");
		CBGamePlatformApi.initSDK();
		assertEquals("nativeInitResultCallback [0, 连接成功]", Game.lastCall());
		assertEquals("unknow", CBGamePlatformApi.getSessionId());
		
		QHSdk.loginCode = QHSdk.CANCEL;
		assertEquals("nativeLoginResultCallback [3, , , 取消登录。]", login());
		// -9 matches neither SUCCESS nor CANCEL, so the default branch puts it in the message.
		QHSdk.loginCode = -9;
		assertEquals("nativeLoginResultCallback [1, , , 登录失败，错误代码：-9]", login());
		QHSdk.loginCode = QHSdk.SUCCESS;
		QHSdk.loginUid = "q-uid";
		QHSdk.loginSession = "q-session";
		assertEquals("nativeLoginResultCallback [0, q-uid, , 登录成功]", login());
		assertEquals("q-session", CBGamePlatformApi.getSessionId());
		
		CBGamePlatformApi.logout();
		assertEquals("nativeLogoutCallback [0, 当前账号退出登陆。]", Game.lastCall());
		assertNull(QHSdk.sessionId);
		
		CBGamePlatformApi.doPay(12.5f, "role-1", "hero", "3");
		QHSdk.Order first = QHSdk.lastOrder;
		// 12.5 truncated by the int cast.
		assertEquals(12, first.amount);
		assertEquals("role-1 hero 3", first.roleId + " " + first.roleName + " " + first.grade);
		CBGamePlatformApi.doPay(12.5f, "role-1", "hero", "3");
		assertNotEquals(first.orderId, QHSdk.lastOrder.orderId);
	}
	
	@Test
	public void ucInitLoginLogoutAndPay() {
		Game.launch("UC");
		CBGamePlatformApi.initSDK();
		assertEquals("nativeInitResultCallback [0, 连接成功]", Game.lastCall());
		assertEquals("unknow", CBGamePlatformApi.getSessionId());
		
		UCGameSdk.loginState = UCGameSdk.LOGIN_EXIT;
		assertEquals("nativeLoginResultCallback [3, , , 取消登录。]", login());
		UCGameSdk.loginState = -9;
		assertEquals("nativeLoginResultCallback [1, , , 登录失败，错误代码：-9]", login());
		UCGameSdk.loginState = UCGameSdk.LOGIN_SUCCESS;
		UCGameSdk.loginUid = "u-uid";
		UCGameSdk.loginSid = "u-sid";
		assertEquals("nativeLoginResultCallback [0, u-uid, , 登录成功]", login());
		assertEquals("u-sid", CBGamePlatformApi.getSessionId());
		
		CBGamePlatformApi.logout();
		assertEquals("nativeLogoutCallback [0, 当前账号退出登陆。]", Game.lastCall());
		assertNull(UCGameSdk.sid);
		
		CBGamePlatformApi.doPay(12.5f, "role-1", "hero", "3");
		Object[] first = UCGameSdk.lastOrder;
		// lastOrder holds the pay arguments after the activity: amount, order id, role id, role
		// name, grade.
		assertEquals("12 role-1 hero 3", first[0] + " " + first[2] + " " + first[3] + " " + first[4]);
		CBGamePlatformApi.doPay(12.5f, "role-1", "hero", "3");
		assertNotEquals(first[1], UCGameSdk.lastOrder[1]);
	}
	
	@Test
	public void initFailsWhenGameIdIsNoNumber() {
		// The meta-data edit persists across both launches; a GameId of "abc" must make init
		// report code 1 for each channel.
		Game.metaData().putString("GameId", "abc");
		for (String channel : new String[] {"360", "UC"}) {
			Game.launch(channel);
			CBGamePlatformApi.initSDK();
			assertEquals("nativeInitResultCallback [1, 连接失败]", Game.lastCall());
		}
	}
}
