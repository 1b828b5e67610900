/*
 * Returns a device id that is created on the first call and stored in private SharedPreferences,
 * so every later call, from any instance, reads the same string.
 */
package com.selrarel.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备唯一标识，首次生成后保存，以后每次相同
 *
 */
public class DeviceUUID {
	private static final String PREFS_FILE = "device_id";
	private static final String PREFS_DEVICE_ID = "device_id";
	
	private Context context;
	
	public DeviceUUID(Context context) {
		this.context = context;
	}
	
	public String getDeviceUUID() {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
		String id = prefs.getString(PREFS_DEVICE_ID, null);
		if (id == null) {
			//优先用ANDROID_ID，没有时随机生成
			String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			// nameUUIDFromBytes hashes the same ANDROID_ID to the same UUID, so the same id is
			// rebuilt if the stored one is lost.
			UUID uuid = androidId != null ? UUID.nameUUIDFromBytes(androidId.getBytes()) : UUID.randomUUID();
			id = uuid.toString();
			prefs.edit().putString(PREFS_DEVICE_ID, id).commit();
		}
		return id;
	}
}
