/*
 * Connects the game to the 91 platform SDK as one ChannelAbstract channel, with a floating toolbar
 * held in a field. The constructor sets the SDK screen orientation and reads GameId and GameKey
 * from the shared store, and initSDK then passes them to ndInit. Init and login results are either
 * handed to MainActivity, when the game activity is one, or reported to native code as numeric
 * codes through CBGameJniCallback. createFloatButton, showFloatButton and destroyFloatButton share
 * the toolBar field, and destroy releases it before calling ndExit.
 */
package com.selrarel.platform.sp;

import android.app.Activity;
import android.util.Log;

import com.selrarel.platform.MainActivity;
import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.ChannelAbstract;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.NdPageCallbackListener;
import com.nd.commplatform.OnInitCompleteListener;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdLoginStatus;
import com.nd.commplatform.gc.widget.NdToolBar;

/**
 * 91SDK
 *
 */
public class NDSDK extends ChannelAbstract{
	//调试标志
	private static final String TAG = "NDSDK";
	
	/**
	 * Null until createFloatButton runs, and again after destroyFloatButton; showFloatButton
	 * expects it to be set, so createFloatButton must come first.
	 */
	private NdToolBar toolBar = null;
	
	private String gameId;
	private String gameKey;
	
	public NDSDK(Activity activity) {
		super(activity);
		String sOrient = CBGamePlatformApi.getDefinedInfo("Orientation");
		// Portrait maps to 0, Landscape to 1, and any other value to 2.
		if(sOrient.equals("Portrait")){//竖屏
			NdCommplatform.getInstance().ndSetScreenOrientation(0);
		}else if(sOrient.equals("Landscape")){//横屏
			NdCommplatform.getInstance().ndSetScreenOrientation(1);
		}else{
			NdCommplatform.getInstance().ndSetScreenOrientation(2);
		}
		
		gameId = CBGamePlatformApi.getDefinedInfo("GameId");
		gameKey = CBGamePlatformApi.getDefinedInfo("GameKey");
	}

	/*
	 * 初始化
	 */
	@Override
	public void initSDK() {
		OnInitCompleteListener initListener = new OnInitCompleteListener() {
			
			protected void onComplete(int ndFlag) {
				try {
					// Flag 0 hands control to MainActivity.inited without a native callback, flag
					// 1 reports native code 2, and any other flag reports native code 1.
					switch (ndFlag) {
					case 0:
						//初始化流程结束
						if (_gameActivity instanceof MainActivity) {
							((MainActivity)_gameActivity).inited();
						}
						break;
					case 1:
						//初始化失败-强制退出。
						CBGameJniCallback.nativeInitResultCallback(2, "初始化失败-强制退出。");
						break;
					default:
						//初始化失败
						CBGameJniCallback.nativeInitResultCallback(1, "初始化失败。");
						break;
					}
				} catch (Throwable e) {
					// Throwable is caught so that a failing native call or activity hook is logged
					// instead of escaping into the SDK callback.
					Log.e(TAG, e.getMessage(), e);
				}
			}
		};
		
		/*初始化并调用初始化接口，在必要初始化成功后运行initListener中onComplete（）方法中的设置*/
		NdAppInfo appInfo = new NdAppInfo();
		appInfo.setCtx(_gameActivity);
		// GameId must parse as a decimal integer; otherwise parseInt throws before ndInit is
		// reached.
		appInfo.setAppId(Integer.parseInt(gameId));
		appInfo.setAppKey(gameKey);
		appInfo.setNdVersionCheckStatus(0);
		NdCommplatform.getInstance().ndInit(_gameActivity, appInfo, initListener);
	}
	
	/**
	 * 登录
	 */
	@Override
	public void login(boolean bNew) {
		NdMiscCallbackListener.OnLoginProcessListener loginListener =  new NdMiscCallbackListener.OnLoginProcessListener() {
			public void finishLoginProcess(int code) {
				try {
					if (code == 0) {
						//登录成功
						int status = -1;
						// Account login gives status 10 and guest login gives 11; any other login
						// status leaves -1, and then nothing is reported at all.
						if (NdCommplatform.getInstance().ndGetLoginStatus() == NdLoginStatus.AccountLogin) {
							//登录成功-用户账号登录
							status = 10;
						} else if(NdCommplatform.getInstance().ndGetLoginStatus() == NdLoginStatus.GuestLogin) {
							//登录成功-游客登录。
							status = 11;
						}
						if (status != -1) {
							if (_gameActivity instanceof MainActivity) {
								((MainActivity)_gameActivity).logined(status);
							}
						}
					} else if (code == -12) {
						//取消登录。
						CBGameJniCallback.nativeLoginResultCallback(3, "", "", "取消登录。");
					} else {
						//登录失败
						CBGameJniCallback.nativeLoginResultCallback(1, "", "", "登录失败，错误代码："+code);
					}
				} catch (Throwable e) {
					Log.e(TAG, e.getMessage(), e);
				}
			}
		};
		//登录91
		if (bNew) {
			// bNew picks ndLoginEx over ndLogin, and both report to the same listener.
			NdCommplatform.getInstance().ndLoginEx(_gameActivity,loginListener);
		} else {
			NdCommplatform.getInstance().ndLogin(_gameActivity,loginListener);
		}
	}
	
	/**
	 * 退出登录
	 */
	@Override
	public void logout() {
		//不弹框，注销
		NdCommplatform.getInstance().ndLogout(0, _gameActivity);
		try {
			// The native logout callback is sent right after ndLogout returns, with code 0 and no
			// check of the SDK result.
			CBGameJniCallback.nativeLogoutCallback(0, "当前账号退出登陆。");
		} catch (Throwable e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}
	
	@Override
	public void createFloatButton() {
		// An existing toolbar is recycled first, so repeated calls keep only one; the new one is
		// shown and native code gets code 50.
		if (toolBar != null) {
			toolBar.recycle();
		}
		
		/*创建悬浮菜单，第二个参数设置菜单停靠位置*/
		toolBar = NdToolBar.create(_gameActivity, 4);
		toolBar.show();
		try {
			CBGameJniCallback.nativeFloatMenuCallback(50, "显示悬浮菜单。");
		} catch (Throwable e) {
			Log.e(TAG, e.getMessage(), e);
		}		
	}

	@Override
	public void showFloatButton(boolean isShow) {
		// Showing is posted to the UI thread, while hiding runs on the calling thread; native code
		// gets 50 or 51 at once, before the posted show has run.
		if (isShow) {
			_gameActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					toolBar.show();
				}
			});
		} else {
			toolBar.hide();
		}
		try {
			if (isShow) {
				CBGameJniCallback.nativeFloatMenuCallback(50, "显示悬浮菜单。");
			} else {
				CBGameJniCallback.nativeFloatMenuCallback(51, "隐藏悬浮菜单。");
			}
		} catch (Throwable e) {
			Log.e(TAG, e.getMessage(), e);
		}	
	}
	
	@Override
	public void destroyFloatButton() {
		// Clearing the field makes repeat calls no-ops, so code 52 is sent once per toolbar;
		// destroy relies on this after CBGamePlatformApi.destroy has already called it.
		if (toolBar != null) {
			toolBar.recycle();
			toolBar = null;
			try {
				CBGameJniCallback.nativeFloatMenuCallback(52, "销毁悬浮菜单。");
			} catch (Throwable e) {
				Log.e(TAG, e.getMessage(), e);
			}
		}
	}
	
	@Override
	public void notifyZone(String zoneId, String zoneName, String roleName) {
		
	}
	
	/**
	 * 开始支付
	 * @param  famount   	金额
	 * @param  sroleId		用户ID
	 * @param  sroleName		用户名字
	 * @param  sgrade		等级
	 */
	@Override
	public void doPay(float famount, String sroleId, String sroleName, String sgrade) {
		
	}
	
	@Override
	public void quit() {
		
	}
	
	/**
	 * 获取SessionId, 验证用
	 */
	@Override
	public String getSessionId() {
		// Returns the SDK session id only while logged in; otherwise it returns the fixed text
		// "Not Logined".
		if(NdCommplatform.getInstance().isLogined()){
			return NdCommplatform.getInstance().getSessionId();
		}
		return "Not Logined";
	}
	
	@Override
	public void destroy() {
		NdPageCallbackListener.OnExitCompleteListener exitListener = new NdPageCallbackListener.OnExitCompleteListener(_gameActivity) {
			public void onComplete() {
			}
		};
		destroyFloatButton();//销毁前释放悬浮菜单
		// The toolbar is released before ndExit runs, and the exit listener's onComplete does
		// nothing.
		NdCommplatform.getInstance().ndExit(exitListener);
	}
}
