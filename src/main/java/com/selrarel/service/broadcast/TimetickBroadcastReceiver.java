/*
 * Starts PushService whenever a time-tick broadcast arrives, using the context kept from
 * construction rather than the one onReceive gets; any other action is ignored.
 */
package com.selrarel.service.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrarel.service.PushService;

/**
 * 定时器广播接收器，每分钟启动推送服务
 *
 */
public class TimetickBroadcastReceiver extends BroadcastReceiver {
	private Context context;
	
	public TimetickBroadcastReceiver(Context context) {
		this.context = context;
	}
	
	@Override
	public void onReceive(Context ctx, Intent intent) {
		if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
			context.startService(new Intent(context, PushService.class));
		}
	}
}
