/*
 * Tests the wrapper chosen by the channel value "xiaomi" against MiCommplatform, whose static
 * fields set each login answer and record what pay sends: init arguments and result, the toast and
 * game callback for each login code, and the order built by pay. Each test starts from a fresh
 * launch with that channel.
 */
package com.selrarel.platform.sp;

import static org.junit.Assert.*;

import com.selrarel.platform.Game;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.ShadowCBGameJniCallback;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MiSDKTest {
	
	@Before
	public void launchXiaomi() {
		Game.launch("xiaomi");
	}
	
	/*以测试设定的结果登录，返回显示的提示*/
	private String login(int code, MiAccountInfo account) {
		// MiCommplatform answers the next login with these; calls is cleared so an empty list
		// afterwards means the game got no callback.
		MiCommplatform.loginCode = code;
		MiCommplatform.loginAccount = account;
		ShadowCBGameJniCallback.calls.clear();
		CBGamePlatformApi.login(false);
		Game.idle();
		return ShadowToast.getTextOfLatestToast();
	}
	
	@Test
	public void initStartsSdkWithManifestIdAndReportsSuccess() {
		CBGamePlatformApi.initSDK();
		// appId is compared as an int, so the manifest's "100010" must have been parsed.
		assertEquals(100010, MiCommplatform.appInfo.appId);
		assertEquals("GAME_KEY", MiCommplatform.appInfo.appKey);
		assertEquals("nativeInitResultCallback [0, 连接成功]", Game.lastCall());
	}
	
	@Test
	public void loginCodesGiveTheirToastsAndOnlyLogoutFailureOrBusySkipTheGame() {
		assertEquals("unknow", CBGamePlatformApi.getSessionId());
		// The account's uid 2001 becomes the callback's name argument.
		assertEquals("登录成功", login(0, new MiAccountInfo(2001L, "mi-session")));
		assertEquals("nativeLoginResultCallback [0, 2001, , 登录成功]", Game.lastCall());
		assertEquals("mi-session", CBGamePlatformApi.getSessionId());
		
		// -104 shows a logout-success toast yet still sends the game a login failure.
		assertEquals("注销成功", login(-104, null));
		assertEquals("nativeLoginResultCallback [1, , , 登录失败30000]", Game.lastCall());
		assertEquals("注销失败", login(-103, null));
		assertTrue(ShadowCBGameJniCallback.calls.isEmpty());
		assertEquals("正在执行，不要重复操作", login(-18006, null));
		assertTrue(ShadowCBGameJniCallback.calls.isEmpty());
		assertEquals("登录失败", login(-1, null));
		assertEquals("nativeLoginResultCallback [1, , , 登录失败20000]", Game.lastCall());
	}
	
	@Test
	public void payHandsTheSdkATruncatedOrderWithNewIdAndRole() {
		// 6.9 must give 6, so the amount is truncated, not rounded; cpUserInfo carries the role
		// id.
		CBGamePlatformApi.doPay(6.9f, "role-7", "hero", "35");
		assertEquals("role-7", MiCommplatform.lastBundle.getString("roleId"));
		assertEquals("hero", MiCommplatform.lastBundle.getString("roleName"));
		assertEquals("35", MiCommplatform.lastBundle.getString("lv"));
		String firstOrderId = MiCommplatform.lastBuy.cpOrderId;
		assertEquals(6, MiCommplatform.lastBuy.miBi);
		assertEquals("role-7", MiCommplatform.lastBuy.cpUserInfo);
		CBGamePlatformApi.doPay(6.9f, "role-7", "hero", "20");
		// Identical role and amount still yield a new order id.
		assertNotEquals(firstOrderId, MiCommplatform.lastBuy.cpOrderId);
	}
}
