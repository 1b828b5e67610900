/*
 * Robolectric tests of start-up through MainActivity and of CBGamePlatformApi behaviour common to
 * all channels: defined-info values stored at launch, the default for unset keys, the persisted
 * device UUID, an unrecognised channel value under which calls do nothing visible, and the update
 * dialog's two buttons. Each test starts the activity with Game.launch, which clears the chosen
 * channel and recorded callbacks first.
 */
package com.selrarel.platform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.selrarel.platform.api.CBGamePlatformApi;
import com.selrarel.platform.api.ShadowCBGameJniCallback;
import com.selrarel.tool.DeviceUUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	@Test
	public void startStoresDeviceAndAppInfoAndChoosesManifestChannel() {
		// null keeps the manifest's Channel, which the assertions below expect to be "91".
		MainActivity activity = Game.launch(null);
		
		assertEquals(Build.MODEL, CBGamePlatformApi.getDefinedInfo("PhoneModel"));
		assertEquals("35", CBGamePlatformApi.getDefinedInfo("VersionSDK"));
		assertEquals(Build.VERSION.RELEASE, CBGamePlatformApi.getDefinedInfo("VersionRelease"));
		// Holds only because DeviceUUID persists its id, so a new instance returns what launch
		// stored.
		assertEquals(new DeviceUUID(activity).getDeviceUUID(), CBGamePlatformApi.getDefinedInfo("UUID"));
		assertTrue(CBGamePlatformApi.getDefinedInfo("DisplaySize").matches("\\d+x\\d+"));
		assertEquals("1.0", CBGamePlatformApi.getDefinedInfo("VersionName"));
		assertEquals("1", CBGamePlatformApi.getDefinedInfo("VersionCode"));
		assertEquals("CBGame", CBGamePlatformApi.getDefinedInfo("AppName"));
		assertEquals("91", CBGamePlatformApi.getDefinedInfo("Channel"));
		assertEquals("100010", CBGamePlatformApi.getDefinedInfo("GameId"));
		assertEquals("GAME_KEY", CBGamePlatformApi.getDefinedInfo("GameKey"));
		assertEquals("Landscape", CBGamePlatformApi.getDefinedInfo("Orientation"));
		// Start-up must also have registered a receiver for the time-tick broadcast.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_TIME_TICK)));
		//91渠道未登录时的会话
		assertEquals("Not Logined", CBGamePlatformApi.getSessionId());
	}
	
	@Test
	public void definedInfoIsReadBackAndManifestReplacesEarlierValue() {
		// Set before any launch: ServerName must read back as set, and launch must replace GameKey
		// with the manifest's "GAME_KEY".
		CBGamePlatformApi.setDefinedInfo("ServerName", "s1");
		CBGamePlatformApi.setDefinedInfo("GameKey", "old");
		assertEquals("s1", CBGamePlatformApi.getDefinedInfo("ServerName"));
		// A key never set reads as "Unknown", not null.
		assertEquals("Unknown", CBGamePlatformApi.getDefinedInfo("NeverSet"));
		Game.launch(null);
		assertEquals("GAME_KEY", CBGamePlatformApi.getDefinedInfo("GameKey"));
	}
	
	@Test
	public void deviceUUIDStaysTheSameAcrossCallsAndStarts() {
		// Created before launch, so launch must reuse this stored id instead of making another.
		String first = new DeviceUUID(RuntimeEnvironment.getApplication()).getDeviceUUID();
		assertEquals(first, new DeviceUUID(RuntimeEnvironment.getApplication()).getDeviceUUID());
		Game.launch(null);
		assertEquals(first, CBGamePlatformApi.getDefinedInfo("UUID"));
		// Round-tripping through UUID.fromString checks the id is in canonical UUID form.
		assertEquals(first, java.util.UUID.fromString(first).toString());
	}
	
	@Test
	public void unknownChannelOnlyLogs() {
		// No wrapper matches this value, so each call below must neither reach the game nor show a
		// dialog, and the session id is empty.
		Game.launch("huawei");
		CBGamePlatformApi.initSDK();
		CBGamePlatformApi.login(false);
		CBGamePlatformApi.logout();
		CBGamePlatformApi.createFloatButton();
		CBGamePlatformApi.enforceUpadte("tip", "http://localhost/update");
		assertEquals("", CBGamePlatformApi.getSessionId());
		assertTrue(ShadowCBGameJniCallback.calls.isEmpty());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
	
	@Test
	public void updateDialogQuitsOrOpensTheUrl() {
		MainActivity activity = Game.launch(null);
		CBGamePlatformApi.enforceUpadte("有新版本", "http://localhost/update.apk");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("更新提示", shadowOf(dialog).getTitle());
		assertEquals("有新版本", ((TextView) shadowOf(dialog).getView()).getText().toString());
		assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// AlertDialog delivers button clicks through a main-thread message, so the looper is run
		// before checking.
		Game.idle();
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		
		// A new launch, since the first activity is finishing.
		activity = Game.launch(null);
		CBGamePlatformApi.enforceUpadte("有新版本", "http://localhost/update.apk");
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("更新", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Game.idle();
		// The positive button must start ACTION_VIEW for the URL and still finish the activity.
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://localhost/update.apk", view.getDataString());
		assertTrue(activity.isFinishing());
	}
}
