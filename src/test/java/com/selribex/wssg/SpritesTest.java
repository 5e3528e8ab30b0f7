/*
 * Robolectric tests that drive Sprites the way the engine does: launched through the manifest's
 * launcher entry, then called through its static SDK_ and YY_ methods as Lua would call them.
 * Channel answers come from the QuickSDK stubs, and what reached Lua is read from the bridge
 * stub's received and released records. Work posted with runOnGLThread lands on the main looper in
 * the stub activity, so tests call idle() before reading Lua results. start() clears the bridge
 * records, the stub account and the init flag before each launch, since all of them are static and
 * would carry over between tests.
 */
package com.selribex.wssg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.VideoView;

import com.cdmcy.channel.VideoSurface;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The jobs of Sprites, run as the engine runs them: the launcher starts Sprites, Lua calls in. */
@RunWith(RobolectricTestRunner.class)
public class SpritesTest
{
	/**
	 * Order JSON in the form SDK_Pay reads; its orderID cp-42 is what the pay test looks for again
	 * in the log.
	 */
	static final String ORDER = "{\"orderID\":\"cp-42\",\"name\":\"gems\",\"cost\":\"6\",\"registerTime\":\"1700000000\","
			+ "\"type\":\"1\",\"circlrReward\":\"0\",\"roleId\":\"r1\"}";

	Sprites sprites;

	/** Starts the activity that the manifest names for MAIN/LAUNCHER, as the device's launcher does. */
	static Sprites launch() throws ClassNotFoundException
	{
		Context app = RuntimeEnvironment.getApplication();
		// Resolves the launcher from the merged manifest instead of naming Sprites, so a manifest
		// that names another activity fails at the cast to Sprites below.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ActivityInfo info = app.getPackageManager().resolveActivity(main, 0).activityInfo;
		Class<? extends Activity> launcher = Class.forName(info.name).asSubclass(Activity.class);
		// setup() runs create, start, post-create, resume and visible, so onCreate's SDK init has
		// already answered when a test begins.
		return (Sprites) Robolectric.buildActivity(launcher, main.setClassName(info.packageName, info.name)).setup().get();
	}

	static void idle()
	{
		// Runs everything posted to the main looper so far, which includes runOnGLThread work.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> lua(int handle)
	{
		// Gives null when the handle never received a value, which tests use to show a callback
		// did not fire.
		return Cocos2dxLuaJavaBridge.received.get(handle);
	}

	@Before
	public void start() throws Exception
	{
		ShadowLog.stream = System.out;
		Cocos2dxLuaJavaBridge.received.clear();
		Cocos2dxLuaJavaBridge.released.clear();
		// Sign-in fails until a test sets an account.
		User.getInstance().setSignInAccount(null);
		// Cleared so that the check after launch shows that this launch set it again.
		Sprites.isInitSuccess = false;
		sprites = launch();
	}

	@Test
	public void startsTheGameFullScreenWithTheGlViewAndTheSdkReady()
	{
		assertTrue(Sprites.isInitSuccess);
		assertTrue((sprites.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup content = sprites.findViewById(android.R.id.content);
		assertSame(sprites.getGLSurfaceView(), content.getChildAt(0));

		// Answering request 1 with a grant must leave the game running.
		sprites.onRequestPermissionsResult(1, new String[] {"p"}, new int[] {PackageManager.PERMISSION_GRANTED});
		assertFalse(sprites.isFinishing());
	}

	@Test
	public void protocalReachesLuaOnceAndIsReleased() throws Exception
	{
		Sprites.SDK_getProtocal(3);
		idle();
		JSONObject xieyi = new JSONObject(lua(3).get(0)).getJSONObject("xieyi");
		assertTrue(xieyi.has("userAgreement") && xieyi.has("privacyPolicy"));
		assertTrue(Cocos2dxLuaJavaBridge.released.contains(3));
		// The stored protocol handle goes back to 0 once used.
		assertEquals(0, Sprites.luaFunc_ProtocalCbk);
	}

	@Test
	public void callbackLuaSendsSuccessAndReleases()
	{
		// Answers synchronously, so no idle() is needed before reading handle 5.
		Sprites.callbackLua("ignored", 5);
		assertEquals(Collections.singletonList("success"), lua(5));
		assertTrue(Cocos2dxLuaJavaBridge.released.contains(5));
	}

	@Test
	public void payResultReachesThePayCallbackOnce()
	{
		Sprites.SDK_Pay(7, ORDER);
		Sprites.YY_Api(Sprites.CMD_PaySuccess, "0", "0", "", "", "");
		Sprites.YY_Api(Sprites.CMD_PayFail, "0", "0", "", "", "");
		idle();
		// Success then failure for one order: only the first reaches handle 7, as "1", and the
		// handle is released after that one answer.
		assertEquals(Collections.singletonList("1"), lua(7));
		assertTrue(Cocos2dxLuaJavaBridge.released.contains(7));

		Sprites.SDK_Pay(8, ORDER);
		Sprites.YY_Api(Sprites.CMD_PayFail, "0", "0", "", "", "");
		idle();
		assertEquals(Collections.singletonList("2"), lua(8));

		Sprites.SDK_Pay(9, ORDER);
		try {
			// A non-numeric first argument throws NumberFormatException out of YY_Api, and handle
			// 9 gets nothing.
			Sprites.YY_Api(Sprites.CMD_PaySuccess, "one", "0", "", "", "");
			fail();
		} catch (NumberFormatException expected) {
		}
		idle();
		assertNull(lua(9));
	}

	@Test
	public void loginSendsTheAccountOrMinusOneAndNothingBeforeInit() throws Exception
	{
		User.getInstance().setSignInAccount(new UserInfo("u-1", "alice", "tok"));
		Sprites.SDK_login(11, 12);
		idle();
		// The stub's sign-in succeeds, and Lua receives the uid, name and token as userId,
		// userName and session.
		JSONObject account = new JSONObject(lua(11).get(0));
		assertEquals("u-1", account.getString("userId"));
		assertEquals("alice", account.getString("userName"));
		assertEquals("tok", account.getString("session"));

		User.getInstance().setSignInAccount(null);
		Sprites.SDK_login(13, 14);
		idle();
		// A failed sign-in reaches Lua as "-1".
		assertEquals(Collections.singletonList("-1"), lua(13));

		Sprites.isInitSuccess = false;
		// Before init has succeeded, login sends nothing to Lua at all.
		Sprites.SDK_login(15, 16);
		idle();
		assertNull(lua(15));
	}

	@Test
	public void logoutAndSwitchAccountResetTheGameOnce()
	{
		Sprites.isUseGameLogout = true;
		// The second handle of SDK_login is the one that logout and account switch report to;
		// isUseGameLogout must be false after the first logout, so the second SDK_logout adds no
		// second "success".
		Sprites.SDK_login(21, 22);
		Sprites.SDK_logout();
		Sprites.SDK_logout();
		idle();
		assertEquals(Collections.singletonList("success"), lua(22));
		assertFalse(Sprites.isUseGameLogout);

		Sprites.SDK_login(23, 24);
		idle();
		// Drives a channel-side account switch through the notifier Sprites registered; the reset
		// must reach the newest login's second handle, 24.
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u-2", "bob", "t"));
		idle();
		assertEquals(Collections.singletonList("success"), lua(24));
	}

	@Test
	public void payHandsTheOrderToTheSdkAndBadJsonKeepsTheCallback()
	{
		Sprites.SDK_Pay(31, ORDER);
		idle();
		// The billing stub cannot pay, so the order is checked in the log under the tag zhenmo,
		// where orderID must appear as cpOrderID.
		assertTrue(ShadowLog.getLogsForTag("zhenmo").stream().anyMatch(log -> log.msg.contains("cpOrderID:cp-42")));

		Sprites.SDK_Pay(32, "{not json");
		idle();
		// Unparseable order JSON leaves handle 32 stored as the pay callback.
		assertEquals(32, Sprites.luaFunc_PayCbk);
	}

	@Test
	public void exitAsksFirstAndFinishesOnlyOnConfirm()
	{
		Sprites.SDK_exit();
		idle();
		// Sprites shows its own AlertDialog; cancel must leave the activity running and confirm
		// must finish it.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(sprites.isFinishing());

		Sprites.SDK_exit();
		idle();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(sprites.isFinishing());
	}

	@Test
	public void roleDataReachesTheSdkWithTheCreateFlag() throws Exception
	{
		Sprites.SDK_setRoleData("create", "{\"roleId\":\"r1\",\"registerTime\":\"1700000000\"}");
		// Event "create" sets the create-role flag and turns registerTime into the role's create
		// time; any other event clears the flag.
		assertEquals("1700000000", User.getInstance().getGameRoleInfo().getRoleCreateTime());
		assertTrue(User.getInstance().isCreateRole());

		Sprites.SDK_setRoleData("levelUp", "{\"roleId\":\"r1\"}");
		assertFalse(User.getInstance().isCreateRole());
	}

	@Test
	public void videoPlayedToTheEndCallsBackAndLeftEarlyOpensAgain()
	{
		// SDK_showAV starts VideoSurface for result with the path parts as extras; the test stands
		// in for the system by building that activity from the same intent and passing its result
		// back.
		Sprites.SDK_showAV("/sdcard/av", "intro", "mp4", 41);
		ShadowActivity shadow = shadowOf(sprites);
		Intent open = shadow.getNextStartedActivityForResult().intent;
		assertEquals(VideoSurface.class.getName(), open.getComponent().getClassName());

		VideoSurface video = Robolectric.buildActivity(VideoSurface.class, open).setup().get();
		VideoView view = (VideoView) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("/sdcard/av/intro.mp4", shadowOf(view).getVideoPath());
		// Fires completion by hand, since the shadow VideoView plays nothing.
		shadowOf(view).getOnCompletionListener().onCompletion(null);
		assertTrue(video.isFinishing());
		shadow.receiveResult(open, shadowOf(video).getResultCode(), shadowOf(video).getResultIntent());
		idle();
		// A finished video reaches handle 41 as an empty string, and the handle is released.
		assertEquals(Collections.singletonList(""), lua(41));
		assertTrue(Cocos2dxLuaJavaBridge.released.contains(41));

		Sprites.SDK_showAV("/sdcard/av", "intro", "mp4", 42);
		open = shadow.getNextStartedActivityForResult().intent;
		// Pausing before the end finishes the video early, with isFinishAV 2 and the original
		// extras as its result.
		video = Robolectric.buildActivity(VideoSurface.class, open).setup().pause().get();
		shadow.receiveResult(open, shadowOf(video).getResultCode(), shadowOf(video).getResultIntent());
		ShadowActivity.IntentForResult again = shadow.getNextStartedActivityForResult();
		// Sprites opens the video again with request code 12 and the same extras, keeping handle
		// 42 for a later completion.
		assertEquals(12, again.requestCode);
		assertEquals("intro", again.intent.getStringExtra("fileName"));
		assertEquals("mp4", again.intent.getStringExtra("fileFormat"));
		assertEquals(42, Sprites.luaFunc_showAvCbk);
	}
}
