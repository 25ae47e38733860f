/*
 * Reports whether the device has an active network that is connected or connecting, using one
 * shared instance whose context getInstance sets and which must be set before isOnline runs; a
 * check that throws returns the previous result.
 */
package com.tech.internetconnection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * It is used to check connection available in device or not
 */

public class Connection {

	/**
	 * Static, so each getInstance call replaces the stored application context used by the single
	 * instance.
	 */
	static Context context;
	private static Connection instance = new Connection();
	ConnectivityManager connectivityManager;
	NetworkInfo wifiInfo, mobileInfo;
	/**
	 * Starts false, so a check that fails before any success reports offline.
	 */
	boolean connected = false;

	public static Connection getInstance(Context ctx) {
		context = ctx.getApplicationContext();
		return instance;
	}

	public boolean isOnline() {
		NetworkInfo networkInfo = null;
		try {
			connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			networkInfo = connectivityManager.getActiveNetworkInfo();
			connected = networkInfo != null
					&& networkInfo.isConnectedOrConnecting();
			return connected;
		} catch (Exception e) {
			// keep the last known state when the check fails
			System.out.println("CheckConnectivity Exception: " + e.getMessage());
			Log.v("connectivity", e.toString());
			return connected;
		}
	}
}
