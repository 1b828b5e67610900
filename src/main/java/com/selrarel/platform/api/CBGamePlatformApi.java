/*
 * Routes the game's platform calls to one channel implementation held in a single static field.
 * initChannelHandle must run first. It registers a time-tick receiver and stores device, display,
 * package and manifest meta-data values in the DataZoom singleton. It then picks the channel from
 * the stored "Channel" value. Every later forwarding call checks that field, and when no channel
 * was chosen it only logs an error (getSessionId then returns an empty string). getDefinedInfo and
 * setDefinedInfo read and write the same DataZoom store that the channel constructors use for
 * their settings.
 */
package com.selrarel.platform.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.widget.TextView;

import com.selrarel.platform.sp.MiSDK;
import com.selrarel.platform.sp.NDSDK;
import com.selrarel.platform.sp.QH360;
import com.selrarel.platform.sp.UCSDK;
import com.selrarel.service.broadcast.TimetickBroadcastReceiver;
import com.selrarel.tool.DataZoom;
import com.selrarel.tool.DeviceUUID;

import java.util.Iterator;

/**
 * 
 * 游戏平台API
 * 
 */
public class CBGamePlatformApi {
	/*调试标志*/
	private static final String TAG = "CBGamePlatformApi";
	/*渠道引用*/
	private static ChannelAbstract channel = null;
	
	/**
	 * 初始化渠道
	 * @param activity
	 */
	public static void initChannelHandle(Activity activity) {
		/*注册定时器广播接收器*/
		IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
		// ACTION_TIME_TICK is delivered only to receivers registered at runtime, so the receiver
		// is bound to this activity here and fires once a minute.
		TimetickBroadcastReceiver receiver = new TimetickBroadcastReceiver(activity);
		activity.registerReceiver(receiver, filter);
		
		TelephonyManager  phone_manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		
		// All values below go into the shared DataZoom store under fixed keys, so later callers
		// can fetch them through getDefinedInfo.
		DataZoom dz = DataZoom.getInstance();
		//手机信息
		dz.addInfo("PhoneModel", Build.MODEL);
		dz.addInfo("PhoneNumber", phone_manager.getLine1Number());
		dz.addInfo("VersionSDK", String.valueOf(Build.VERSION.SDK_INT));
		dz.addInfo("VersionRelease", Build.VERSION.RELEASE);
		
		DeviceUUID uuid = new DeviceUUID(activity);
		dz.addInfo("UUID", uuid.getDeviceUUID());

		//屏幕大小
		Display display = activity.getWindowManager().getDefaultDisplay();
		int screen_width = display.getWidth();
		int screen_height = display.getHeight();
		// Stored as width x height in pixels; for example, a 1280 by 720 display gives "1280x720".
		dz.addInfo("DisplaySize", String.valueOf(screen_width)+"x"+String.valueOf(screen_height));
		// If the package lookup fails, the version, app name and meta-data entries are skipped,
		// but channel selection below still runs.
		try {
			//版本
			PackageManager pm = activity.getPackageManager();
			String packageName = activity.getPackageName();
			
			PackageInfo pi = pm.getPackageInfo(packageName, 0);

			dz.addInfo("VersionName", pi.versionName);
			dz.addInfo("VersionCode", pi.versionCode+"");
			
			//应用程序名称
			ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			dz.addInfo("AppName", appInfo.loadLabel(pm).toString());
			
			//取AndroidManifest.xml里的信息
			if (appInfo.metaData != null) {
				// Every meta-data entry from the manifest's application element is copied in,
				// which is one way the Channel, GameId, GameKey and Orientation values read
				// elsewhere can reach the store.
				Iterator<String> iterator = appInfo.metaData.keySet().iterator();
				while (iterator.hasNext()) {
					String key = iterator.next();
					// toString turns non-string values into text, so a manifest value parsed as
					// the integer 360 is stored as "360" and still matches the channel check
					// below.
					String value = appInfo.metaData.get(key).toString();
					dz.addInfo(key, value);
				}
			}
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		// The match is exact and case-sensitive: "91", "360", "xiaomi" and "UC" each build their
		// own channel, and each constructor reads its own settings from the store filled above.
		String channelName = getDefinedInfo("Channel");
		
		if (channelName.equals("91")) {
			channel = new NDSDK(activity);
		} else if (channelName.equals("360")) {
			channel = new QH360(activity);
		}else if (channelName.equals("xiaomi")) {
			channel = new MiSDK(activity);
		}else if(channelName.equals("UC")){
			channel = new UCSDK(activity);
		}else{
			// With no match, the field keeps its previous value, which is null on the first call;
			// the new Exception only adds a stack trace to the log.
			Log.e(TAG, "No channel available.............",new Exception());
		}
	}
	
	/**
	 * 初始化
	 */
	public static void initSDK(){
		// The same null guard is repeated in each forwarding method, so calling any of them before
		// initChannelHandle is a logged no-op rather than a crash.
		if(channel == null){
			Log.e(TAG, "initSDK error...channel is null");
		}else{
			Log.d(TAG, "initSDK calling...");
			channel.initSDK();
		}
	}
	
	/**
	 * 登录游戏
	 */
	public static void login(boolean createAccount){
		if(channel == null){
			Log.e(TAG, "login error...channel is null");
		}else{
			Log.d(TAG, "login calling...");
			channel.login(createAccount);
		}
	}
	
	/**
	 * 退出登录
	 */
	public static void logout(){
		if(channel == null){
			Log.e(TAG, "logout error...channel is null");
		}else{
			Log.d(TAG, "logout calling...");
			channel.logout();
		}
	}
	
	/**
	 * 开始支付
	 * @param  amount   	金额
	 * @param  roleId		用户ID
	 * @param  roleName		用户名字
	 * @param  grade		等级
	 */
	public static void doPay(float amount, String roleId, String roleName, String grade){
		if(channel == null){
			Log.e(TAG, "doPay error...channel is null");
		}else{
			Log.d(TAG, "doPay calling...");
			channel.doPay(amount, roleId, roleName, grade);
		}
	}
	
	/**
	 * 获取SessionId
	 */
	public static String getSessionId() {
		// An empty string is the result when no channel is set; otherwise the channel's own value
		// is passed through unchanged.
		String strRet = "";
		if(channel == null){
			Log.e(TAG, "getSessionId error...channel is null");
		}else{
			Log.d(TAG, "getSessionId calling...");
			strRet =  channel.getSessionId();
		}
		
		return strRet;
	}
	
	public static void createFloatButton() {
		if(channel == null){
			Log.e(TAG, "createFloatButton error...channel is null");
		}else{
			Log.d(TAG, "createFloatButton calling...");
			channel.createFloatButton();
		}
	}
	
	public static void showFloatButton(boolean isShow) {
		if(channel == null){
			Log.e(TAG, "showFloatButton error...channel is null");
		}else{
			Log.d(TAG, "showFloatButton calling...");
			channel.showFloatButton(isShow);
		}
	}
	
	public static void destroyFloatButton() {
		if(channel == null){
			Log.e(TAG, "destroyFloatButton error...channel is null");
		}else{
			Log.d(TAG, "destroyFloatButton calling...");
			channel.destroyFloatButton();
		}
	}
	
	public static void notifyZone(String zoneId, String zoneName,String roleName) {
		if(channel == null){
			Log.e(TAG, "notifyZone error...channel is null");
		}else{
			Log.d(TAG, "notifyZone calling...");
			channel.notifyZone(zoneId, zoneName, roleName);
		}
	}
	
	public static void quit() {
		if(channel == null){
			Log.e(TAG, "quit error...channel is null");
		}else{
			Log.d(TAG, "quit calling...");
			channel.quit();
		}
	}
	
	public static void destroy() {
		if(channel == null){
			Log.e(TAG, "destroy error...channel is null");
		}else{
			Log.d(TAG, "destroy calling...");
			// The float button is torn down before the channel's own destroy, so it is released
			// even for channels whose destroy leaves it alone.
			channel.destroyFloatButton();
			channel.destroy();
		}
	}
	
	public static String getDefinedInfo(String key) {
		String info = DataZoom.getInstance().getInfo(key);
		// Only the key is logged, not the value, here and in setDefinedInfo.
		Log.i(TAG, "CBGamePlatformApi >> getDefinedInfo:[key:" + key + "]");
		return info;
	}
	
	public static void setDefinedInfo(String key, String info) {
		Log.i(TAG, "CBGamePlatformApi << setDefinedInfo:[key:" + key + "]");
		DataZoom.getInstance().addInfo(key, info);
	}
	
	/**
	 * Does nothing when no channel is set, since the dialog needs the channel's activity as its
	 * context.
	 */
	public static void enforceUpadte(String sTip, final String url) {
		if(channel == null){
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(channel._gameActivity);
		TextView text = new TextView(channel._gameActivity);
		text.setText(sTip);
		// setTextSize with one argument uses scaled pixels; the TextView replaces a plain dialog
		// message.
		text.setTextSize(21);
		builder.setTitle("更新提示");
		builder.setView(text);
		builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				channel._gameActivity.finish();
				
			}
		});

		// Update opens the url with ACTION_VIEW and then finishes the activity, so both buttons
		// end the game screen.
		builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				channel._gameActivity.startActivity(intent);
				channel._gameActivity.finish();
			}
		});
		builder.show();
	}
	
}
