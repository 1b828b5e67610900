/*
 * Base type that each channel SDK wrapper extends: it holds the game activity given at
 * construction for subclasses to use, and declares the init, login, logout, pay, session,
 * float-button, zone, quit and destroy operations every wrapper must supply.
 */
package com.selrarel.platform.api;

import android.app.Activity;

/**
 * 渠道基类，每个渠道SDK继承它
 *
 */
public abstract class ChannelAbstract {
	/*游戏Activity*/
	protected Activity _gameActivity;
	
	public ChannelAbstract(Activity activity) {
		_gameActivity = activity;
	}
	
	public abstract void initSDK();
	
	public abstract void login(boolean bNew);
	
	public abstract void logout();
	
	public abstract void doPay(float famount, String sroleId, String sroleName, String sgrade);
	
	public abstract String getSessionId();
	
	public abstract void createFloatButton();
	
	public abstract void showFloatButton(boolean isShow);
	
	public abstract void destroyFloatButton();
	
	public abstract void notifyZone(String zoneId, String zoneName, String roleName);
	
	public abstract void quit();
	
	public abstract void destroy();
}
