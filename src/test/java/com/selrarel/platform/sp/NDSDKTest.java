/*
 * Tests the wrapper chosen by the channel value "91" against NdCommplatform: init flags, account,
 * guest, cancelled and failed logins, logout, the float menu and destroy. The @Before puts
 * NdCommplatform's static answer fields back to their defaults and logs its shared instance out
 * before launching, so no test sees another's login.
 */
package com.selrarel.platform.sp;

import static org.junit.Assert.*;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.entry.NdLoginStatus;
import com.selrarel.platform.Game;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.ShadowCBGameJniCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NDSDKTest {
	
	@Before
	public void launch91() {
		NdCommplatform.initFlag = 0;
		NdCommplatform.loginCode = -12;
		NdCommplatform.getInstance().ndLogout(0, null);
		Game.launch("91");
	}
	
	/**
	 * NdCommplatform stores session and status only when the code is 0.
	 */
	private String login(boolean createAccount, int code, int status) {
		NdCommplatform.loginCode = code;
		NdCommplatform.loginStatus = status;
		NdCommplatform.loginSession = "nd-session";
		CBGamePlatformApi.login(createAccount);
		return Game.lastCall();
	}
	
	@Test
	public void initReportsEachFlag() {
		CBGamePlatformApi.initSDK();
		// Flag 0 gives code 0, flag 1 code 2 with a forced-exit message, flag 7 code 1.
		assertEquals("nativeInitResultCallback [0, 初始化成功。]", Game.lastCall());
		NdCommplatform.initFlag = 1;
		CBGamePlatformApi.initSDK();
		assertEquals("nativeInitResultCallback [2, 初始化失败-强制退出。]", Game.lastCall());
		NdCommplatform.initFlag = 7;
		CBGamePlatformApi.initSDK();
		assertEquals("nativeInitResultCallback [1, 初始化失败。]", Game.lastCall());
	}
	
	@Test
	public void loginReportsAccountGuestCancelAndFailure() {
		assertEquals("Not Logined", CBGamePlatformApi.getSessionId());
		// Account login sends code 10 and guest login 11; createAccount true must go through
		// ndLoginEx, false through ndLogin.
		assertTrue(login(false, 0, NdLoginStatus.AccountLogin).startsWith("nativeLoginResultCallback [10,"));
		assertFalse(NdCommplatform.loginEx);
		assertEquals("nd-session", CBGamePlatformApi.getSessionId());
		assertTrue(login(true, 0, NdLoginStatus.GuestLogin).startsWith("nativeLoginResultCallback [11,"));
		assertTrue(NdCommplatform.loginEx);
		// -12, NdCommplatform's cancel code, gives 3; -5 gives 1 with the code in the message.
		assertEquals("nativeLoginResultCallback [3, , , 取消登录。]", login(false, -12, 0));
		assertEquals("nativeLoginResultCallback [1, , , 登录失败，错误代码：-5]", login(false, -5, 0));
		
		CBGamePlatformApi.logout();
		assertEquals("nativeLogoutCallback [0, 当前账号退出登陆。]", Game.lastCall());
		assertEquals("Not Logined", CBGamePlatformApi.getSessionId());
	}
	
	@Test
	public void floatMenuShowsHidesAndIsDestroyedOnce() {
		CBGamePlatformApi.createFloatButton();
		CBGamePlatformApi.showFloatButton(false);
		CBGamePlatformApi.showFloatButton(true);
		CBGamePlatformApi.destroyFloatButton();
		// Codes 50, 51 and 52 are show, hide and destroy; the second destroy must add nothing.
		CBGamePlatformApi.destroyFloatButton();
		assertEquals("[nativeFloatMenuCallback [50, 显示悬浮菜单。], nativeFloatMenuCallback [51, 隐藏悬浮菜单。], "
				+ "nativeFloatMenuCallback [50, 显示悬浮菜单。], nativeFloatMenuCallback [52, 销毁悬浮菜单。]]",
				ShadowCBGameJniCallback.calls.toString());
	}
	
	@Test
	public void destroyReleasesMenuThenExits() {
		login(false, 0, NdLoginStatus.AccountLogin);
		CBGamePlatformApi.createFloatButton();
		// destroy must send the menu's destroy code 52 and end the login, so the session reads
		// "Not Logined" again.
		CBGamePlatformApi.destroy();
		assertEquals("nativeFloatMenuCallback [52, 销毁悬浮菜单。]", Game.lastCall());
		assertEquals("Not Logined", CBGamePlatformApi.getSessionId());
	}
}
