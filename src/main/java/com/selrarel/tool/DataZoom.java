/*
 * A process-wide singleton string map caches small pending data, and both methods lock on the
 * instance.
 */
package com.selrarel.tool;

import android.util.Log;

import java.util.HashMap;

/**
 * 模拟内存，缓存少量待处理的数据
 *
 */
public class DataZoom {
	
	private final String TAG = "DataZoom";
	
	private DataZoom(){
		data = new HashMap<String, String>();
	}
	
	private static DataZoom instance = new DataZoom(); 
	
	public static DataZoom getInstance(){
		return instance;
	}
	
	private HashMap<String, String> data;
	
	public synchronized void addInfo(String key,String value){
		String key_value = data.get(key);
		if(null!=key_value){
			// A duplicate key only logs a warning, and the new value still replaces the old one.
			Log.w(TAG, "the key has value...");
		}
		data.put(key, value);
	}
	
	public synchronized String getInfo(String key){
		String value = data.get(key);
		// An absent key yields "Unknown".
		if(null==value){
			value = "Unknown";
		}
		return value;
	}

}
