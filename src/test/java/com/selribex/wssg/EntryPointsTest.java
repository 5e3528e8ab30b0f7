/*
 * Robolectric tests of Sprites' static entry points for track data, the clipboard, network state,
 * the message queue, QQ group links, the browser chooser and manifest meta-data. Each test
 * launches Sprites afresh through SpritesTest.launch, so the static calls have a live activity
 * behind them. Outcomes are read back through Robolectric's shadows of system services, the
 * package manager and started activities.
 */
package com.selribex.wssg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.util.concurrent.Executors;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The entry points that need no SDK, on Sprites as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest
{
	/**
	 * The activity set up for the current test, used to reach system services and to see which
	 * activities were started.
	 */
	Sprites sprites;

	@Before
	public void start() throws Exception
	{
		sprites = SpritesTest.launch();
	}

	@Test
	public void trackDataNeedsMainDataAndALoginAccount() throws Exception
	{
		Sprites.SDK_setTrackData("login", "{\"mainData\":{\"account_id\":\"a-1\"}}");
		try {
			// An event without mainData must fail with NullPointerException, not with a JSON
			// error.
			Sprites.SDK_setTrackData("level", "{\"extraData\":{}}");
			fail();
		} catch (NullPointerException expected) {
		}
		try {
			// A login whose mainData lacks account_id must fail with JSONException.
			Sprites.SDK_setTrackData("login", "{\"mainData\":{}}");
			fail();
		} catch (JSONException expected) {
		}
	}

	@Test
	public void copyStringFromTheEngineThreadFillsTheClipboard() throws Exception
	{
		// Runs the copy on another thread, as engine calls arrive, and get() waits for it so the
		// clipboard is read only afterwards; an exception inside would surface here wrapped in
		// ExecutionException.
		Executors.newSingleThreadExecutor().submit(() -> Sprites.SDK_copyString("copied")).get();
		ClipboardManager clipboard = sprites.getSystemService(ClipboardManager.class);
		assertEquals("copied", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void networkIsUpWithWifiOrMobileConnectedOrConnecting()
	{
		ShadowConnectivityManager connectivity = shadowOf(sprites.getSystemService(ConnectivityManager.class));
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED));
		// Mobile info set to null, so isNetwork must also cope with a network type that has no
		// info at all.
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertEquals("1", Sprites.isNetwork());

		connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED));
		// Wi-Fi down and mobile only connecting still gives "1", so connecting counts as up; only
		// both down gives "0".
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTING));
		assertEquals("1", Sprites.isNetwork());

		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED));
		assertEquals("0", Sprites.isNetwork());
	}

	static NetworkInfo network(int type, NetworkInfo.State state)
	{
		// Builds a NetworkInfo whose detailed state has the same name as the coarse one (CONNECTED
		// gives DetailedState.CONNECTED), with subtype 0 and marked available.
		return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()), type, 0, true, state);
	}

	@Test
	public void messagesComeOutOldestFirstThenEmpty()
	{
		// Fills the static list directly, so YY_getMessage is checked as a first-in, first-out
		// queue that ends in an empty string rather than null.
		Sprites.msesageList.add("first");
		Sprites.msesageList.add("second");
		assertEquals("first", Sprites.YY_getMessage());
		assertEquals("second", Sprites.YY_getMessage());
		assertEquals("", Sprites.YY_getMessage());
	}

	@Test
	public void joinQQGroupOpensTheGroupKeyOrSaysNo()
	{
		assertTrue(Sprites.SDK_joinQQGroup("K42"));
		Intent started = shadowOf(sprites).getNextStartedActivity();
		assertTrue(started.getData().toString().startsWith("mqqopensdkapi://"));
		assertTrue(started.getData().toString().endsWith("K42"));

		// With activity checking on, startActivity throws for an intent nothing resolves, so
		// joinQQGroup must turn that into false.
		shadowOf(sprites.getApplication()).checkActivities(true);
		assertFalse(Sprites.joinQQGroup("K42"));
	}

	@Test
	public void openInternetOffersAChooserOnlyWhenSomethingHandlesTheUrl()
	{
		String url = "https://example.com/news";
		Sprites.SDK_openInternet(url);
		// Nothing resolves the URL yet, so no chooser may be started.
		assertNull(shadowOf(sprites).getNextStartedActivity());

		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "org.browser";
		browser.activityInfo.name = "org.browser.Main";
		// Registers a handler for exactly this VIEW intent, so the second call finds one and wraps
		// it in a chooser with a title.
		shadowOf(sprites.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
		Sprites.SDK_openInternet(url);
		Intent chooser = shadowOf(sprites).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("请选择浏览器", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
	}

	@Test
	public void metaDataMissingFromTheManifestIsEmpty()
	{
		// The key is absent from the test manifest; getMeteData must give an empty string, not
		// null or an exception.
		assertEquals("", Sprites.getMeteData(sprites, "QUICK_PRODUCT_CODE"));
	}
}
