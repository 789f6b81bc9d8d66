/*
 * Static helpers that query Android system services for connectivity and device details, each
 * taking the caller's Context. getVersion is the one instance method, so calling it needs an
 * object. The two connectivity checks read ConnectivityManager in different ways: one inspects the
 * mobile and Wi-Fi networks separately, and the other inspects only the active network.
 */
package com.org.webservice;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

public class CheckInetConnection {
	
	
	/**
	 * The result is true when mobile is connected or wifi is connected.
	 */
	public static boolean checkConn(Context ctx) {
		boolean con_chk = false;
		ConnectivityManager conMgr = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// A wifi-only device has no mobile network (its network info is null).
		NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// A CONNECTED state on either network returns true, and every other case, including
		// CONNECTING, keeps the initial false.
		if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)
				|| wifi.getState() == NetworkInfo.State.CONNECTED) {
			con_chk = true;
		} else if (mobile != null && mobile.getState() != NetworkInfo.State.DISCONNECTED
				&& wifi.getState() == NetworkInfo.State.DISCONNECTED) {
			con_chk = false;
		}
		return con_chk;
	}

	public static boolean checkAllCon(Context ctx) {
		boolean con_chk = false;
		ConnectivityManager mConnectivity = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		TelephonyManager mTelephony = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);

		NetworkInfo info = mConnectivity.getActiveNetworkInfo();
		// No active network, or background data switched off, leaves the result false.
		if (info != null && mConnectivity.getBackgroundDataSetting()) {
			int netType = info.getType();
			int netSubtype = info.getSubtype();
			if (netType == ConnectivityManager.TYPE_WIFI
					|| netType == ConnectivityManager.TYPE_MOBILE) {
				// Only Wi-Fi and mobile count here, so an active network of any other type, such
				// as Ethernet, returns false.
				con_chk = info.isConnected();
			} else if (netType == ConnectivityManager.TYPE_MOBILE
					&& netSubtype == TelephonyManager.NETWORK_TYPE_UMTS
					&& !mTelephony.isNetworkRoaming()) {
				con_chk = info.isConnected();
			}
		}
		return con_chk;
	}

	 
	public static String getDeviceId(Context arg_context) {

		TelephonyManager tManager = (TelephonyManager) arg_context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tManager.getDeviceId();
	}

	 
	public static String getDeviceModel(Context arg_context) {
		return Build.MODEL;
	}

 
	public static String getDeviceVersion(Context arg_context) {
		return Build.VERSION.RELEASE;
	}
	
	public int getVersion(Context context) {
		// This stays 0 if the package manager cannot find the app's own package, so callers get 0
		// rather than an exception.
		int versionCode = 0;

		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			versionCode = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}
}
