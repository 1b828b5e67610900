/*
 * Robolectric tests of PushService: a time-tick broadcast after launch must start it, a started
 * service must log under the tag "PushService" from its timer and request its own restart when
 * destroyed, and addNotificationInfo must post a notification with the app label, the given texts,
 * sound and auto-cancel that opens MainActivity.
 */
package com.selrarel.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.melrevan.R;
import com.selrarel.platform.Game;
import com.selrarel.platform.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ComponentName push = new ComponentName(app, PushService.class);
	
	@Test
	public void timeTickStartsTheService() {
		Game.launch(null);
		// Launch alone starts no service, so the next check sees only the broadcast's start.
		assertNull(shadowOf(app).getNextStartedService());
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		// Delivers the queued broadcast to the receiver.
		Game.idle();
		assertEquals(push, shadowOf(app).getNextStartedService().getComponent());
	}
	
	@Test
	public void startedServiceLogsFromItsTimerAndRestartsWhenDestroyed() throws InterruptedException {
		ServiceController<PushService> controller = Robolectric.buildService(PushService.class).create().startCommand(0, 1);
		boolean logged = false;
		// Polls up to 100 times with 20 ms sleeps, about 2 seconds, since the log comes from a
		// timer rather than the calls above; idle runs anything posted to the main looper.
		for (int i = 0; i < 100 && !logged; i++) {
			Thread.sleep(20);
			Game.idle();
			logged = !ShadowLog.getLogsForTag("PushService").isEmpty();
		}
		assertTrue(logged);
		controller.destroy();
		assertEquals(push, shadowOf(app).getNextStartedService().getComponent());
	}
	
	@Test
	public void notificationShowsAppLabelAndMessageAndOpensTheGame() {
		PushService service = Robolectric.setupService(PushService.class);
		service.addNotificationInfo("新消息", "活动开始了");
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(0);
		assertEquals(R.drawable.icon, notification.icon);
		assertEquals("新消息", notification.tickerText);
		assertEquals("CBGame", shadowOf(notification).getContentTitle());
		assertEquals("活动开始了", shadowOf(notification).getContentText());
		// Masked, so other flags on the notification don't affect the check.
		assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
		assertEquals(Notification.DEFAULT_SOUND, notification.defaults);
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(new ComponentName(app, MainActivity.class), open.getComponent());
		
		service.addNotificationInfo("新消息", "第二条");
		// A second message must replace the first, leaving one notification.
		assertEquals(1, shadowOf(manager).size());
	}
}
