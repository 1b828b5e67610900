/*
 * A started service keeps a timer alive and brings itself back when destroyed. The first start
 * command schedules a task every 10 seconds, and that task logs on the handler's thread.
 * Destruction cancels the timer and calls startService again. A separate method posts one
 * notification with the app's icon and label that opens MainActivity.
 */
package com.selrarel.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.selrarel.platform.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 后台推送服务
 */
public class PushService extends Service {
	private final String TAG = "PushService";
	private Timer timer = null;
	/**
	 * Created with the service, so it is bound to the main thread, where Android creates services.
	 */
	private Handler handler = new Handler();
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Repeated start commands reuse the existing timer instead of scheduling more.
		if(timer==null){
			timer = new Timer();
			// First run after 5 ms, then every 10000 ms.
			timer.scheduleAtFixedRate(new RefreshTask(), 5, 10000);
		}
		return super.onStartCommand(intent, START_STICKY, startId);
	}
	
	@Override
	public void onDestroy() {
		// Null when the service is destroyed before any start command.
		if(timer!=null){
			timer.cancel();
		}
		//用于完全退出后台时，还执行 推送服务
		Intent localIntent = new Intent();
		localIntent.setClass(this, PushService.class); // 销毁时重新启动Service
		this.startService(localIntent);
	} 
	
	class RefreshTask extends TimerTask {
		@Override
		public void run() {
			handler.post(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "PushService.........................");
				}
			});
		}
	}
	
	public void addNotificationInfo(String tText,String msg) {
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification();
		
		ApplicationInfo appInfo = getApplicationInfo();
		notification.icon = appInfo.icon;
		notification.tickerText = tText;
		notification.when = System.currentTimeMillis();
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		
		CharSequence contentTitle = appInfo.loadLabel(getPackageManager()).toString();
		Intent notificationIntent = new Intent(this,MainActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
		
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.extras.putCharSequence(Notification.EXTRA_TITLE, contentTitle);
		notification.extras.putCharSequence(Notification.EXTRA_TEXT, msg);
		notification.contentIntent = contentIntent;
		// Fixed id 0: each call replaces the previous notification.
		notificationManager.notify(0, notification);
	}
	

}
