/*
 * Connects the game to the Xiaomi game-center SDK as one ChannelAbstract channel. The constructor
 * reads GameId and GameKey from the shared store. initSDK must run before login and doPay, which
 * pass this object to the SDK as its login and payment listener. finishLoginProcess saves the
 * session id for getSessionId, reports results to native code through CBGameJniCallback, and posts
 * message codes to a Handler that turns them into toasts.
 */
package com.selrarel.platform.sp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.selrarel.platform.api.CBGameJniCallback;
import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.ChannelAbstract;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;
import com.xiaomi.gamecenter.sdk.entry.MiGameType;
import com.xiaomi.gamecenter.sdk.entry.PayMode;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

import java.util.UUID;

/**
 * 小米SDK
 *
 */
public class MiSDK extends ChannelAbstract implements OnLoginProcessListener, OnPayProcessListener{
	private String gameId;
	private String gameKey;
	/**
	 * Stays "unknow" until a successful login replaces it with the SDK session id.
	 */
	private String strSessionId = "unknow";
	
	public MiSDK(Activity activity) {
		super(activity);
		String sOrient = CBGamePlatformApi.getDefinedInfo("Orientation");
		if(sOrient.equals("Portrait")){//竖屏
		}else if(sOrient.equals("Landscape")){//横屏
		}
		
		gameId = CBGamePlatformApi.getDefinedInfo("GameId");
		gameKey = CBGamePlatformApi.getDefinedInfo("GameKey");
	}

	/*
	 * 初始化
	 */
	@Override
	public void initSDK() {
		// The SDK init runs on the UI thread; GameId must be a decimal integer, or parseInt throws
		// inside this Runnable.
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MiAppInfo appInfo = new MiAppInfo();
				appInfo.setAppId(Integer.parseInt(gameId));
				appInfo.setAppKey(gameKey);
				appInfo.setAppType(MiGameType.online);
				appInfo.setPayMode(PayMode.custom);
				appInfo.setOrientation(ScreenOrientation.horizontal);
				//启动小米SDK
				MiCommplatform.Init(_gameActivity	, appInfo);
				
				// Success code 0 is reported right after Init returns, without waiting on any SDK
				// result.
				CBGameJniCallback.nativeInitResultCallback(0, "连接成功");
			}
		});
	
	}
	
	@Override
    public void finishLoginProcess(int code,MiAccountInfo accountInfo)
    {
        System.out.println("----login-------"+code+"uid:"+(accountInfo!=null? accountInfo.getUid():""));
        // Code 0 shows toast 10000 and reports native 0 with the uid as the name, -104 shows toast
        // 30000 and reports native 1, and any code not listed shows toast 20000 and reports native
        // 1.
        switch (code) {
        case 0:// 登陆成功
            handler.sendEmptyMessage(10000);
            // accountInfo is dereferenced only in this branch; the println above checks it for
            // null before use.
            String strName	= ""+accountInfo.getUid();
            strSessionId 	= accountInfo.getSessionId();
            CBGameJniCallback.nativeLoginResultCallback(0, strName, "", "登录成功");
            break;	
        case -104://退出
        	handler.sendEmptyMessage(30000);
        	CBGameJniCallback.nativeLoginResultCallback(1, "", "", "登录失败30000");
        	break;
        // -103 and -18006 only show a toast; native code is not notified.
        case -103:
        	handler.sendEmptyMessage(40000);
            break;
        case -18006:
        	handler.sendEmptyMessage(50000);
            break;
        default:
        	handler.sendEmptyMessage(20000);
        	CBGameJniCallback.nativeLoginResultCallback(1, "", "", "登录失败20000");
            break;

        }
    }

	/**
	 * 登录
	 */
	@Override
	public void login(boolean bNew) {
		 MiCommplatform.getInstance().miLogin(_gameActivity, this);
	}
	
	/**
	 * 退出登录
	 */
	@Override
	public void logout() {
	}
	
	/**
	 * 支付
	 * @param famount	金额
	 * @param sroleId	玩家ID
	 * @param sroleName 玩家名
	 * @param sgrade	玩家等级
	 */
	@Override
	public void doPay(float famount, String sroleId, String sroleName, String sgrade) {
		
		// The cast truncates toward zero, so 9.99 becomes 9 and any amount below 1 becomes 0.
		int iAmount = (int)famount;
		
		final MiBuyInfoOnline miBuy = new MiBuyInfoOnline();
		// A fresh random UUID is generated on each call, so each payment gets its own order id.
		miBuy.setCpOrderId(UUID.randomUUID().toString());//订单ID
		miBuy.setCpUserInfo(sroleId);
		miBuy.setMiBi(iAmount);
		try {
			Bundle mBundle = new Bundle();
			mBundle.putString("balance", "1000");
			mBundle.putString("vip", "vip0");
			mBundle.putString("lv", sgrade);
			mBundle.putString("partyName", "猎人");
			mBundle.putString("roleName", sroleName);
			mBundle.putString("roleId", sroleId);
			mBundle.putString("serverName", "小米");
			// The payment result goes to finishPayProcess on this object; exceptions from building
			// or starting the payment are only printed.
			MiCommplatform.getInstance().miUniPayOnline(_gameActivity,
					miBuy, mBundle, this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * 支付回调
	 */
	@Override
	public void finishPayProcess(int result) {
		
	}
	
	/**
	 * 获取SessionId, 验证用
	 */
	@Override
	public String getSessionId() {
		return strSessionId;
	}

	/**
	 * Built with the no-argument constructor, it is bound to the Looper of the thread that creates
	 * this object, so SDK callbacks can post a code from any thread and the toast shows on that
	 * Looper's thread.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 10000: {
				Toast.makeText(_gameActivity, "登录成功", Toast.LENGTH_SHORT).show();
			}
				break;
			case 20000: {
				Toast.makeText(_gameActivity, "登录失败", Toast.LENGTH_SHORT).show();
			}
				break;
			case 30000: {
				Toast.makeText(_gameActivity, "注销成功", Toast.LENGTH_SHORT).show();
			}
				break;
			case 40000: {
				Toast.makeText(_gameActivity, "注销失败", Toast.LENGTH_SHORT).show();
			}
				break;
			case 50000: {
				Toast.makeText(_gameActivity, "正在执行，不要重复操作", Toast.LENGTH_SHORT).show();
			}
				break;
			default:
				break;
			}
		}
		
	};

	@Override
	public void createFloatButton() {

	}

	@Override
	public void destroyFloatButton() {

	}

	@Override
	public void notifyZone(String zoneId, String zoneName, String roleName) {
		
	}
	
	@Override
	public void quit() {
		
	}

	@Override
	public void showFloatButton(boolean isShow) {
		
	}

	@Override
	public void destroy() {
		
	}
	
}
