/*
 * Drives openList under Robolectric. Each test builds the activity from the package's launch
 * intent, then checks the SDK stubs' log lines, the toasts shown for event extras and broadcasts,
 * the market links its buttons open, and how close and back end it. Broadcast tests idle the main
 * looper so the registered receivers run before the latest toast is read.
 */
package com.custom.lwp.HSexyGirl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenListTest {

	private static final String PUSH = ".action.PUSH_MESSAGE_RECEIVE";
	private static final String REGISTER = ".com.arellomobile.android.push.REGISTER_BROAD_CAST_ACTION";
	/**
	 * Each pair is an extra name and the toast its launch should show; the push text ends in 7
	 * because each launch sets the extra to "7".
	 */
	private static final String[][] EVENTS = { { "PUSH_RECEIVE_EVENT", "push message is 7" },
			{ "REGISTER_EVENT", "register" }, { "UNREGISTER_EVENT", "unregister" },
			{ "REGISTER_ERROR_EVENT", "register error" }, { "UNREGISTER_ERROR_EVENT", "unregister error" } };

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * The launcher intent carries the extras, and setup takes openList through create, start and
	 * resume.
	 */
	private ActivityController<openList> launch(Intent extras) {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(openList.class, intent.putExtras(extras)).setup();
	}

	private String broadcast(String action, String extra) {
		// Every action is prefixed with the package name. The extra key varies, but its value is
		// always the JSON {"a":1}. The result is null when no toast has been shown.
		app.sendBroadcast(new Intent(app.getPackageName() + action).putExtra(extra, "{\"a\":1}"));
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	private void assertClickOpens(int id, String url) {
		openList activity = launch(new Intent()).get();
		activity.findViewById(id).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse(url), started.getData());
	}

	@Test
	public void opensFromLauncherWithAdsButtonsAndReceivers() {
		openList activity = launch(new Intent()).get();
		// Each tag is one that a stub SDK logs under, so a non-empty log shows that stub was
		// called during setup.
		for (String tag : new String[] { "Myin", "StartAppSearch", "TapContext", "AppLovin", "AirPlay", "PushManager" })
			assertFalse(tag, ShadowLog.getLogsForTag(tag).isEmpty());
		for (int id : new int[] { R.id.ratethisapp, R.id.myotherapps, R.id.closemain })
			assertTrue(activity.findViewById(id).isShown());
		for (String action : new String[] { PUSH, REGISTER })
			assertFalse(shadowOf(app).getReceiversForIntent(new Intent(app.getPackageName() + action)).isEmpty());
		// With no event extra, no toast appears.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void launchEventShowsItsToastAndIsRemoved() {
		for (String[] event : EVENTS) {
			openList activity = launch(new Intent().putExtra(event[0], "7")).get();
			assertEquals(event[1], ShadowToast.getTextOfLatestToast());
			assertFalse(activity.getIntent().hasExtra(event[0]));
		}
	}

	@Test
	public void onlyTheFirstEventInOrderIsShownAndRemoved() {
		// Both extras are present. The toast and the removal show that REGISTER_EVENT is checked
		// before UNREGISTER_ERROR_EVENT and that checking stops at the first hit.
		openList activity = launch(new Intent().putExtra("UNREGISTER_ERROR_EVENT", "x").putExtra("REGISTER_EVENT", "x")).get();
		assertEquals("register", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.getIntent().hasExtra("REGISTER_EVENT"));
		assertTrue(activity.getIntent().hasExtra("UNREGISTER_ERROR_EVENT"));
	}

	@Test
	public void pushMessageBroadcastShowsItsJson() {
		launch(new Intent());
		assertEquals("push message is {\"a\":1}", broadcast(PUSH, "pw_data_json_string"));
	}

	@Test
	public void registrationBroadcastShowsItsEvent() {
		launch(new Intent());
		assertEquals("unregister", broadcast(REGISTER, "UNREGISTER_EVENT"));
	}

	@Test
	public void newIntentShowsItsEvent() {
		ActivityController<openList> controller = launch(new Intent());
		controller.newIntent(new Intent().putExtra("REGISTER_ERROR_EVENT", "x"));
		assertEquals("register error", ShadowToast.getTextOfLatestToast());
		assertFalse(controller.get().getIntent().hasExtra("REGISTER_ERROR_EVENT"));
	}

	@Test
	public void receiversAreDeadAfterPause() {
		// The activity is paused right after setup; both broadcasts then return null, so neither
		// receiver shows a toast.
		ActivityController<openList> controller = launch(new Intent()).pause();
		assertNull(broadcast(PUSH, "pw_data_json_string"));
		assertNull(broadcast(REGISTER, "REGISTER_EVENT"));
		// The receivers are unregistered by hand before resume, after which the registration
		// receiver answers again.
		controller.get().unregisterReceivers();
		controller.resume();
		assertEquals("register", broadcast(REGISTER, "REGISTER_EVENT"));
	}

	@Test
	public void rateButtonOpensDetails() {
		assertClickOpens(R.id.ratethisapp, "http://market.android.com/details?id=com.custom.lwp.HSexyGirl");
	}

	@Test
	public void otherAppsButtonOpensSearch() {
		assertClickOpens(R.id.myotherapps, "http://market.android.com/search?q=pub:Example Studio");
	}

	@Test
	public void closeButtonAsksForInterstitialAndFinishes() {
		openList activity = launch(new Intent()).get();
		activity.findViewById(R.id.closemain).performClick();
		// The AppBrain stub logs once per showInterstitial, so exactly one log means one request.
		assertEquals(1, ShadowLog.getLogsForTag("AppBrain").size());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backTellsStartAppAndCloses() {
		openList activity = launch(new Intent()).get();
		activity.onBackPressed();
		// The StartAppAd stub likewise logs once per onBackPressed.
		assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
		assertTrue(activity.isFinishing());
	}
}
