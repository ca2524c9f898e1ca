/*
 * Renders a preference row as a vertical stack: the title, a seek bar from 0 to maximum, a box
 * echoing the current value, and four buttons that open store pages in dialogs or show an
 * interstitial ad. Dragging the bar calls onProgressChanged. It snaps the value to the interval
 * and asks the change listener to accept it. On acceptance it writes the value to shared
 * preferences under the preference key. oldValue is the shared state: onSetInitialValue fills it,
 * onCreateView starts the bar from it, and onProgressChanged rolls back to it when the listener
 * rejects a value.
 */
package com.custom.lwp.HSexyGirl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.appbrain.AppBrain;

public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

	public SeekBarPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	public SeekBarPreference(Context context) {
		super(context);
		
	}

	/**
	 * Static, so every instance shares the same range and step; the maximum is read when a bar is
	 * built, while the step is read on each change.
	 */
	public static int maximum = 100;
	public static int interval = 1;

	/**
	 * Last accepted value, 50 until onSetInitialValue replaces it; it is a float but is cast to
	 * int wherever it sets the bar.
	 */
	private float oldValue = 50;
	/**
	 * Created in onCreateView and written by onProgressChanged, so it refers to the box of the
	 * most recently built view.
	 */
	private TextView monitorBox;

	@Override
	protected View onCreateView(ViewGroup parent) {
		LinearLayout layout = new LinearLayout(getContext());
		LinearLayout.LayoutParams params, params2, params3;

		params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		params.weight = 1.0f;

		params2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params2.gravity = Gravity.CENTER;

		// Gives the value box a fixed width of 80 pixels.
		params3 = new LinearLayout.LayoutParams(80,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params3.gravity = Gravity.CENTER;

		layout.setPadding(15, 5, 10, 5);
		layout.setOrientation(LinearLayout.VERTICAL);

		TextView v = new TextView(getContext());
		v.setText(getTitle());
		v.setTextSize(22);
		v.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		v.setGravity(Gravity.LEFT);
		v.setLayoutParams(params);

		SeekBar bar = new SeekBar(getContext());
		bar.setMax(maximum);
		bar.setProgress((int) oldValue);
		bar.setLayoutParams(params2);
		bar.setOnSeekBarChangeListener(this);

		monitorBox = new TextView(getContext());
		monitorBox.setTextSize(18);
		monitorBox.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
		monitorBox.setLayoutParams(params3);
		monitorBox.setPadding(2, 5, 0, 0);
		// Reads the start value back from the bar, so the box shows the position the bar actually
		// took after setProgress clamped it to the bar's range.
		monitorBox.setText(String.valueOf(bar.getProgress()));

		Button bt = new Button(getContext());
		bt.setText("My best app");
		bt.setOnClickListener(clickme);

		Button bt2 = new Button(getContext());
		bt2.setText("Rate this app");
		bt2.setOnClickListener(clickme2);

		Button bt3 = new Button(getContext());
		bt3.setText("My other apps");
		bt3.setOnClickListener(clickme3);

		Button bt4 = new Button(getContext());
		bt4.setText("More free apps");
		bt4.setOnClickListener(clickme4);

		layout.addView(v);
		layout.addView(bar);
		layout.addView(monitorBox);
		layout.addView(bt);
		layout.addView(bt2);
		layout.addView(bt3);
		layout.addView(bt4);
		layout.setId(android.R.id.widget_frame);

		return layout;
	}

	public void onProgressChanged(SeekBar seek, int newValue,
			boolean fromTouch) {
		// Rounds to the nearest multiple of interval: with interval 5, progress 12 gives 12/5 =
		// 2.4, which rounds to 2, and 2 × 5 = 10; progress 13 gives 2.6, which rounds to 3, so 15.
		int roundedValue = Math.round((float) newValue / interval) * interval;

		// If the listener rejects the value, the bar is pushed back to the last accepted value and
		// nothing is stored or shown.
		if (!callChangeListener(roundedValue)) {
			seek.setProgress((int) oldValue);
			return;
		}

		// Moves the thumb onto the snapped value before recording it as accepted, then echoes and
		// persists it.
		seek.setProgress(roundedValue);
		oldValue = roundedValue;

		monitorBox.setText(String.valueOf(roundedValue));
		updatePreference(roundedValue);
	}

	public void onStartTrackingTouch(SeekBar seek) {
	}

	public void onStopTrackingTouch(SeekBar seek) {
	}

	@Override
	protected Object onGetDefaultValue(TypedArray ta, int index) {
		// Reads the XML default, with 50 used when the attribute is not defined, and clamps and
		// snaps it through validateValue.
		int dValue = ta.getInt(index, 50);
		return validateValue(dValue);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		int temp;
		// When restoring, reads the stored value with 50 as the fallback; otherwise takes the
		// default from onGetDefaultValue and persists it at once so later loads restore it.
		temp = (restoreValue ? getPersistedInt(50) : (Integer) defaultValue);
		if (!restoreValue)
			persistInt(temp);
		oldValue = temp;
	}

	/**
	 * Clamps to the range 0 to maximum first, and only values already in range are snapped to the
	 * nearest interval multiple: with maximum 100 and interval 10, 150 becomes 100, -3 becomes 0,
	 * and 47 becomes 50.
	 */
	private int validateValue(int value) {
		if (value > maximum)
			value = maximum;
		else if (value < 0)
			value = 0;
		else if (value % interval != 0)
			value = Math.round((float) value / interval) * interval;

		return value;
	}

	/**
	 * Writes through this preference's editor with commit, which saves synchronously before
	 * returning.
	 */
	private void updatePreference(int newValue) {
		SharedPreferences.Editor editor = getEditor();
		editor.putInt(getKey(), newValue);
		editor.commit();
	}

	/**
	 * The first three listeners each load a page into a new WebView shown inside an alert dialog;
	 * clickme and clickme2 load the same page.
	 */
	public View.OnClickListener clickme = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			WebView wv = new WebView(getContext());
			wv.loadUrl("http://market.android.com/details?id=com.custom.lwp.HSexyGirl");
			wv.setPadding(0, 30, 0, 0);
			new AlertDialog.Builder(getContext()).setView(wv).show();
		}
	};

	public View.OnClickListener clickme2 = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			WebView wv = new WebView(getContext());
			wv.loadUrl("http://market.android.com/details?id=com.custom.lwp.HSexyGirl");
			wv.setPadding(0, 30, 0, 0);
			new AlertDialog.Builder(getContext()).setView(wv).show();
		}
	};

	/**
	 * Loads a publisher search page rather than the app's own details page.
	 */
	public View.OnClickListener clickme3 = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			WebView wv = new WebView(getContext());
			wv.loadUrl("http://market.android.com/search?q=pub:Example Studio");
			wv.setPadding(0, 30, 0, 0);
			new AlertDialog.Builder(getContext()).setView(wv).show();
		}
	};

	public View.OnClickListener clickme4 = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			// Shows an interstitial from the ad library that openList.onCreate initialises.
			AppBrain.getAds().showInterstitial(getContext());

		}
	};
}
