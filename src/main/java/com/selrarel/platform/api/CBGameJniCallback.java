/*
 * Native hooks through which Java reports init, login, logout and float-menu results to the game,
 * each as a code plus a message.
 */
package com.selrarel.platform.api;

/**
 * 回调游戏，由游戏的原生库实现
 *
 */
public class CBGameJniCallback {
	
	public static native void nativeInitResultCallback(int code, String msg);
	
	public static native void nativeLoginResultCallback(int code, String name, String info, String msg);
	
	public static native void nativeLogoutCallback(int code, String msg);
	
	public static native void nativeFloatMenuCallback(int code, String msg);
}
