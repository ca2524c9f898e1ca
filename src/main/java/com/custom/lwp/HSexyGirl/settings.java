/*
 * Shows the preference screen loaded from the settings XML, records a launch with AppRater, and
 * starts a smart-wall ad both on creation and when back is pressed; analytics sessions are
 * reported on resume and pause.
 */
package com.custom.lwp.HSexyGirl;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.cqrzj.oeudh72236.AirPlay;
import com.umeng.analytics.MobclickAgent;

public class settings extends PreferenceActivity  {
	
	private AirPlay airplay;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	 	AppRater.app_launched(this);
	 	
	 	airplay = new AirPlay(this, null, true);
        airplay.startSmartWallAd();
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		
	}
	
	@Override
	public void onBackPressed() {
		// Starts the ad before super.onBackPressed closes the screen.
		airplay.startSmartWallAd();
	   super.onBackPressed();

	}
	
	@Override
	 public void onDestroy() {
	     super.onDestroy();

	}
	
	@Override
	public void onPause() {
	MobclickAgent.onPause(this);
	super.onPause();

	}


}
