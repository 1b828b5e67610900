/* 替身: 91 SDK 不在任何仓库中, 这是只含 NDSDK 调用成员的登录服务替身 (stubs/). */
package com.nd.commplatform.gc.widget;

import android.app.Activity;

/**
 * 悬浮工具条，只记录是否显示
 */
public class NdToolBar {
	public boolean shown = false;
	
	public static NdToolBar create(Activity activity, int place) {
		return new NdToolBar();
	}
	
	public void show() {
		shown = true;
	}
	
	public void hide() {
		shown = false;
	}
	
	public void recycle() {
		shown = false;
	}
}
