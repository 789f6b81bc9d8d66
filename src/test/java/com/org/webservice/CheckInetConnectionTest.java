/*
 * Robolectric tests for CheckInetConnection: the two connectivity checks, against mobile and wifi
 * states set through the ConnectivityManager shadow, and the device facts, against Build and the
 * telephony shadow. network rewrites the shadow's state for every case, and info builds each
 * NetworkInfo as connected or disconnected. Every case sets all of the state again, so the result
 * of one case does not depend on the case before it. The wifi-only loop then removes the mobile
 * entry after network has set it.
 */
package com.org.webservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Job 13: CheckInetConnection on the device that Robolectric's shadows stand in for. */
@RunWith(RobolectricTestRunner.class)
public class CheckInetConnectionTest {

	/**
	 * The Robolectric application, used both as the context under test and for service lookups.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** Sets the state of the mobile and wifi networks; the connected one, if any, is the active one. */
	private void network(boolean mobile, boolean wifi) {
		ShadowConnectivityManager connectivity = shadowOf(
				(ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Since Android 4.0 the background data setting is always on.
		connectivity.setBackgroundDataSetting(true);
		// Both networks always exist, connected or not, until a test removes the mobile one
		// afterwards.
		NetworkInfo mobileInfo = info(ConnectivityManager.TYPE_MOBILE, mobile);
		NetworkInfo wifiInfo = info(ConnectivityManager.TYPE_WIFI, wifi);
		// Set first: setting no active network forgets every network.
		connectivity.setActiveNetworkInfo(wifi ? wifiInfo : mobile ? mobileInfo : null);
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobileInfo);
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiInfo);
	}

	private static NetworkInfo info(int type, boolean connected) {
		// Both are marked available with subtype 0; only the connected state varies.
		return ShadowNetworkInfo.newInstance(connected ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
				type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
	}

	@Test
	public void connectedOnMobileOrWifiOnly() {
		// The cases are mobile only, wifi only and neither; both connected is not tried.
		boolean[][] cases = { { true, false }, { false, true }, { false, false } };
		for (boolean[] c : cases) {
			network(c[0], c[1]);
			String name = "mobile " + c[0] + ", wifi " + c[1];
			// Both checks are expected to be true exactly when either network is connected.
			assertEquals(name, c[0] || c[1], CheckInetConnection.checkConn(app));
			assertEquals(name, c[0] || c[1], CheckInetConnection.checkAllCon(app));
		}
		for (boolean wifi : new boolean[] { true, false }) {
			network(false, wifi);
			// A wifi-only device has no mobile network.
			shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
					.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
			// With the mobile entry null, the result follows the wifi state alone.
			assertEquals("wifi only, connected " + wifi, wifi, CheckInetConnection.checkConn(app));
		}
	}

	@Test
	public void deviceFactsComeFromTheDevice() {
		assertEquals(Build.MODEL, CheckInetConnection.getDeviceModel(app));
		assertEquals(Build.VERSION.RELEASE, CheckInetConnection.getDeviceVersion(app));
		// The device id is set on the telephony shadow, and READ_PHONE_STATE is granted before the
		// id is read.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		assertEquals("356938035643809", CheckInetConnection.getDeviceId(app));
		// getVersion is expected to return 1 under this test setup.
		assertEquals(1, new CheckInetConnection().getVersion(app));
	}
}
