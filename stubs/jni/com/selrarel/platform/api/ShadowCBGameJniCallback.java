/* 替身: 游戏的原生库(JNI 的引擎一侧)不在本仓库中。这个 Robolectric shadow 代替它，记下每个回调收到的参数 (stubs/)。 */
package com.selrarel.platform.api;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Implements(CBGameJniCallback.class)
public class ShadowCBGameJniCallback {
	/*收到的回调, 每个如 "nativeInitResultCallback [0, 连接成功]"*/
	public static final List<String> calls = new ArrayList<String>();
	
	private static void record(String name, Object... args) {
		calls.add(name + " " + Arrays.toString(args));
	}
	
	@Implementation
	protected static void nativeInitResultCallback(int code, String msg) {
		record("nativeInitResultCallback", code, msg);
	}
	
	@Implementation
	protected static void nativeLoginResultCallback(int code, String name, String info, String msg) {
		record("nativeLoginResultCallback", code, name, info, msg);
	}
	
	@Implementation
	protected static void nativeLogoutCallback(int code, String msg) {
		record("nativeLogoutCallback", code, msg);
	}
	
	@Implementation
	protected static void nativeFloatMenuCallback(int code, String msg) {
		record("nativeFloatMenuCallback", code, msg);
	}
}
