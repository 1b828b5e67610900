/*
 * Test helper playing the game side. launch clears CBGamePlatformApi's static channel field by
 * reflection, grants READ_PHONE_STATE, optionally rewrites the manifest Channel meta-data, clears
 * the recorded native callbacks and then starts MainActivity through Robolectric. metaData exposes
 * the mutable meta-data Bundle, idle runs queued main-thread messages, and lastCall returns the
 * newest recorded callback.
 */
package com.selrarel.platform;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.ShadowCBGameJniCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * 测试里扮演游戏一侧: 以清单里的渠道启动 MainActivity
 */
public class Game {
	
	/**
	 * 如新进程启动: 还没有选定渠道
	 * @param channel	清单 meta-data Channel 的值, null 时保持清单原值
	 */
	public static MainActivity launch(String channel) {
		try {
			Field field = CBGamePlatformApi.class.getDeclaredField("channel");
			field.setAccessible(true);
			field.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		//安装时授予清单中的权限
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		if (channel != null) {
			// The edit stays in the package info, so it also applies to later launches in the same
			// test.
			metaData().putString("Channel", channel);
		}
		ShadowCBGameJniCallback.calls.clear();
		return Robolectric.setupActivity(MainActivity.class);
	}
	
	/*应用看到的清单 meta-data*/
	public static Bundle metaData() {
		Application app = RuntimeEnvironment.getApplication();
		return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
	}
	
	/*执行主线程上排队的消息*/
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	public static String lastCall() {
		// Throws IndexOutOfBoundsException if nothing has been recorded.
		return ShadowCBGameJniCallback.calls.get(ShadowCBGameJniCallback.calls.size() - 1);
	}
}
