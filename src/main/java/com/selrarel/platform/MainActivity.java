/*
 * Game entry activity: onCreate hands the activity to CBGamePlatformApi.initChannelHandle, and
 * inited and logined forward fixed success results to the native game through CBGameJniCallback.
 */
package com.selrarel.platform;

import android.app.Activity;
import android.os.Bundle;

import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;

/**
 * 游戏主Activity
 *
 */
public class MainActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CBGamePlatformApi.initChannelHandle(this);
	}
	
	/**
	 * 初始化完成
	 */
	public void inited() {
		CBGameJniCallback.nativeInitResultCallback(0, "初始化成功。");
	}
	
	/**
	 * 登录成功
	 * @param status	登录状态
	 */
	public void logined(int status) {
		// Passes status through unchanged, with empty name and info.
		CBGameJniCallback.nativeLoginResultCallback(status, "", "", "登录成功。");
	}
}
