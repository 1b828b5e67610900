/*
 * Walkthrough with no assertions: it launches with the manifest channel, sets NdCommplatform's
 * static login fields to answer with a successful account login, calls the platform API in the
 * order a game would, from initSDK to destroy, and prints the channel, the session id and every
 * recorded native callback.
 */
package com.selrarel.platform;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.entry.NdLoginStatus;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.ShadowCBGameJniCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 启动示例(不在测试中运行): 启动 MainActivity, 再像游戏原生代码那样调用平台API, 打印每个回调
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	
	@Test
	public void run() {
		Game.launch(null);
		System.out.println("Channel: " + CBGamePlatformApi.getDefinedInfo("Channel"));
		CBGamePlatformApi.initSDK();
		//91登录替身: 账号登录
		NdCommplatform.loginCode = 0;
		NdCommplatform.loginStatus = NdLoginStatus.AccountLogin;
		NdCommplatform.loginSession = "example-session";
		CBGamePlatformApi.login(false);
		System.out.println("SessionId: " + CBGamePlatformApi.getSessionId());
		CBGamePlatformApi.createFloatButton();
		CBGamePlatformApi.showFloatButton(false);
		CBGamePlatformApi.destroyFloatButton();
		CBGamePlatformApi.logout();
		CBGamePlatformApi.destroy();
		for (String call : ShadowCBGameJniCallback.calls) {
			System.out.println(call);
		}
	}
}
