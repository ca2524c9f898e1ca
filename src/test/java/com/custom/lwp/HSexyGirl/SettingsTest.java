/*
 * Drives the settings activity under Robolectric: its SeekBarPreference row, the WebView dialogs
 * and interstitial behind that row's buttons, the AirPlay wall ad, and the AppRater prompt kept in
 * the "apprater" file. The LoggingWebView shadow records every URL loaded. The seek bar's maximum
 * and interval are static fields that tests set before open(), and resetBounds puts them back to
 * 100 and 1.
 */
package com.custom.lwp.HSexyGirl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsTest.LoggingWebView.class)
public class SettingsTest {

	private static final String DETAILS = "http://market.android.com/details?id=com.custom.lwp.HSexyGirl";

	/** Records every URL loaded by any WebView. */
	@Implements(WebView.class)
	public static class LoggingWebView extends ShadowWebView {
		/**
		 * These fields are static so the test can read what any WebView loaded; resetBounds clears
		 * urls but leaves last.
		 */
		static final List<String> urls = new ArrayList<>();
		static WebView last;
		@RealObject WebView real;

		@Implementation
		protected void loadUrl(String url) {
			urls.add(url);
			last = real;
			super.loadUrl(url);
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	private final SharedPreferences rater = app.getSharedPreferences("apprater", 0);

	@After
	public void resetBounds() {
		SeekBarPreference.maximum = 100;
		SeekBarPreference.interval = 1;
		LoggingWebView.urls.clear();
	}

	private settings open() {
		return Robolectric.buildActivity(settings.class, new Intent(app, settings.class)).setup().get();
	}

	private ViewGroup seekBarView(settings activity) {
		// Builds the row's view straight from the preference. The children are the title, the bar,
		// the number, three dialog buttons at 3 to 5 and the interstitial button at 6.
		return (ViewGroup) activity.findPreference("seekbar").getView(null, activity.getListView());
	}

	private AlertDialog openAtThresholds() {
		// 6 stored launches become 7 on open, and a first launch 4 days back (86,400,000 ms a day)
		// is past the 3-day limit, so open() prompts.
		rater.edit().putLong("launch_count", 6).putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 86400000L).commit();
		open();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private void choose(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void opensWithSeekBarRaterAndWallAd() {
		settings activity = open();
		assertTrue(activity.findPreference("seekbar") instanceof SeekBarPreference);
		// A first open counts as launch 1, which shows the activity calls AppRater.app_launched.
		assertEquals(1, rater.getLong("launch_count", 0));
		assertEquals(1, ShadowLog.getLogsForTag("AirPlay").size());
		activity.onBackPressed();
		assertEquals(2, ShadowLog.getLogsForTag("AirPlay").size());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void seekBarShowsRoundsAndStoresMoves() {
		SeekBarPreference.interval = 5;
		ViewGroup view = seekBarView(open());
		assertEquals("Value", ((TextView) view.getChildAt(0)).getText());
		assertEquals(7, view.getChildCount());
		SeekBar bar = (SeekBar) view.getChildAt(1);
		TextView number = (TextView) view.getChildAt(2);
		assertEquals("50", number.getText());
		bar.setProgress(12);
		// With interval 5, a move to 12 lands on 10: 12 / 5 = 2.4 rounds to 2, and 2 × 5 = 10. The
		// label and the stored value follow.
		assertEquals(10, bar.getProgress());
		assertEquals("10", number.getText());
		assertEquals(10, prefs.getInt("seekbar", -1));
	}

	@Test
	public void rejectedMoveSnapsBackAndStoresNothing() {
		settings activity = open();
		activity.findPreference("seekbar").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			public boolean onPreferenceChange(Preference preference, Object value) {
				// The listener refuses every change, so the bar returns to the stored 50 and
				// nothing new is saved.
				return false;
			}
		});
		SeekBar bar = (SeekBar) seekBarView(activity).getChildAt(1);
		bar.setProgress(70);
		assertEquals(50, bar.getProgress());
		assertEquals(50, prefs.getInt("seekbar", -1));
	}

	@Test
	public void xmlDefaultIsClampedAndRounded() {
		SeekBarPreference.maximum = 40;
		open();
		// The XML default, 50 as the other tests show, is clamped to the maximum of 40 and stored
		// on open.
		assertEquals(40, prefs.getInt("seekbar", -1));
		prefs.edit().clear().commit();
		SeekBarPreference.maximum = 100;
		SeekBarPreference.interval = 3;
		open();
		// With interval 3 the default 50 goes to the nearest step: 50 / 3 = 16.67, so 17 × 3 = 51.
		assertEquals(51, prefs.getInt("seekbar", -1));
	}

	@Test
	public void storedValueIsRestored() {
		prefs.edit().putInt("seekbar", 30).commit();
		ViewGroup view = seekBarView(open());
		assertEquals(30, ((SeekBar) view.getChildAt(1)).getProgress());
		assertEquals("30", ((TextView) view.getChildAt(2)).getText());
	}

	@Test
	public void buttonsLoadMarketLinksOrAskForInterstitial() {
		ViewGroup view = seekBarView(open());
		for (int i = 3; i < 6; i++) {
			view.getChildAt(i).performClick();
			AlertDialog shown = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(shown.isShowing());
			// The WebView that last loaded a URL sits in the shown dialog's window, so each
			// button's page opens inside its own dialog.
			assertSame(shown.getWindow().getDecorView(), LoggingWebView.last.getRootView());
		}
		view.getChildAt(6).performClick();
		// Children 3 and 4 both load the details page and child 5 the publisher search; child 6
		// loads nothing and asks AppBrain once.
		assertEquals(List.of(DETAILS, DETAILS, "http://market.android.com/search?q=pub:Example Studio"), LoggingWebView.urls);
		assertEquals(1, ShadowLog.getLogsForTag("AppBrain").size());
	}

	@Test
	public void raterPromptsOnlyWhenBothThresholdsAreReached() {
		rater.edit().putLong("launch_count", 6).commit();
		open();
		// With 6 launches and no stored first-launch time, open makes 7 but stamps now, so 3 days
		// have not passed.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		rater.edit().putLong("launch_count", 2).putLong("date_firstlaunch", 1).commit();
		open();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(openAtThresholds().isShowing());
	}

	@Test
	public void raterChoices() {
		AlertDialog later = openAtThresholds();
		choose(later, AlertDialog.BUTTON_NEUTRAL);
		AlertDialog rate = openAtThresholds();
		// Remind me later leaves the prompt on, so the next open builds a new dialog.
		assertNotSame(later, rate);
		choose(rate, AlertDialog.BUTTON_POSITIVE);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse(DETAILS), started.getData());
		// Rate set dontshowagain, so this open shows nothing new and the latest dialog is still
		// the rate one.
		assertSame(rate, openAtThresholds());
		rater.edit().clear().commit();
		AlertDialog noThanks = openAtThresholds();
		choose(noThanks, AlertDialog.BUTTON_NEGATIVE);
		assertSame(noThanks, openAtThresholds());
	}
}
