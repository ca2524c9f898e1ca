/*
 * Runs the launcher screen. On creation it initialises a set of ad, search, analytics and push
 * libraries, shows several ads, and hooks up two broadcast receivers for push events. Push events
 * arrive either as broadcasts or as extras on the launch or new intent; checkMessage turns either
 * kind into a toast and then strips the handled extra from the activity's intent. Receivers are
 * registered in onCreate and onResume and removed in onPause, with removal failures ignored. The
 * public View-taking methods open store URLs in a browser, or show an interstitial and then
 * finish.
 */
package com.custom.lwp.HSexyGirl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.airdemon.Myin;
import com.appbrain.AppBrain;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.arellomobile.android.push.BasePushMessageReceiver;
import com.arellomobile.android.push.PushManager;
import com.arellomobile.android.push.utils.RegisterBroadcastReceiver;
import com.cqrzj.oeudh72236.AirPlay;
import com.searchboxsdk.android.StartAppSearch;
import com.startapp.android.publish.StartAppAd;
import com.tapcontext.TapContextSDK;
import com.umeng.analytics.MobclickAgent;

import net.mz.callflakessdk.core.PostCallManager;

public class openList extends Activity {
	
	private AirPlay airplay;
	
	/**
	 * Handles broadcasts on the package-prefixed push receive action and toasts the JSON data
	 * extra they carry.
	 */
	private BroadcastReceiver mReceiver = new BasePushMessageReceiver()
	{

		@Override
		protected void onMessageReceive(Intent intent)
		{
			openList.this.showMessage("push message is " + intent.getExtras().getString("pw_data_json_string"));
		}
	};
	/**
	 * Handles registration result broadcasts and routes them through checkMessage.
	 */
	BroadcastReceiver mBroadcastReceiver = new RegisterBroadcastReceiver()
	{

		@Override
		public void onRegisterActionReceive(Context context, Intent intent)
		{
			checkMessage(intent);
		}
	};
	
	 /**
	  * Built during field initialisation with the activity as its context; the activity forwards
	  * its resume, pause and back callbacks to it.
	  */
	 private StartAppAd startAppAd = new StartAppAd(this);
	
	private void checkMessage(Intent intent)
	{
		// Null intents are ignored; only the first matching event extra is toasted, checked in the
		// order push, register, unregister, register error, unregister error.
		if(null != intent)
		{
			if (intent.hasExtra("PUSH_RECEIVE_EVENT"))
			{
				showMessage("push message is " + intent.getExtras().getString("PUSH_RECEIVE_EVENT"));
			}
			else if (intent.hasExtra("REGISTER_EVENT"))
			{
				showMessage("register");
			}
			else if (intent.hasExtra("UNREGISTER_EVENT"))
			{
				showMessage("unregister");
			}
			else if (intent.hasExtra("REGISTER_ERROR_EVENT"))
			{
				showMessage("register error");
			}
			else if (intent.hasExtra("UNREGISTER_ERROR_EVENT"))
			{
				showMessage("unregister error");
			}
			
			// Runs even when no event extra matched, and clears the activity's own intent rather
			// than the one passed in.
			resetIntentValues();
		}
	}
	
	/**
	 * Removes at most one extra, the first present in the same order checkMessage uses, then
	 * stores the intent back as current.
	 */
	private void resetIntentValues()
	{
		Intent mainAppIntent = getIntent();
		
		if (mainAppIntent.hasExtra("PUSH_RECEIVE_EVENT"))
		{
			mainAppIntent.removeExtra("PUSH_RECEIVE_EVENT");
		}
		else if (mainAppIntent.hasExtra("REGISTER_EVENT"))
		{
			mainAppIntent.removeExtra("REGISTER_EVENT");
		}
		else if (mainAppIntent.hasExtra("UNREGISTER_EVENT"))
		{
			mainAppIntent.removeExtra("UNREGISTER_EVENT");
		}
		else if (mainAppIntent.hasExtra("REGISTER_ERROR_EVENT"))
		{
			mainAppIntent.removeExtra("REGISTER_ERROR_EVENT");
		}
		else if (mainAppIntent.hasExtra("UNREGISTER_ERROR_EVENT"))
		{
			mainAppIntent.removeExtra("UNREGISTER_ERROR_EVENT");
		}
		
		setIntent(mainAppIntent);
	}

	private void showMessage(String message)
	{
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		
		// Makes the new intent current before checking it, then replaces it with an empty intent
		// so later getIntent calls see no event extras.
		setIntent(intent);
		
		checkMessage(intent);
		
		setIntent(new Intent());
	}
	
	public void registerReceivers()
	{
		// Both action names are prefixed with the package name, so a receiver only sees broadcasts
		// sent for this package's actions.
		IntentFilter intentFilter = new IntentFilter(getPackageName() + ".action.PUSH_MESSAGE_RECEIVE");

		registerReceiver(mReceiver, intentFilter);

		registerReceiver(mBroadcastReceiver, new IntentFilter(getPackageName() + "." + "com.arellomobile.android.push.REGISTER_BROAD_CAST_ACTION"));
	}
	
	public void unregisterReceivers()
	{
		//Unregister receivers on pause
		try
		{
			unregisterReceiver(mReceiver);
		}
		catch (Exception e)
		{
			// pass.
		}
		
		try
		{
			unregisterReceiver(mBroadcastReceiver);
		}
		catch (Exception e)
		{
			//pass through
		}
	}

	@Override 
	public void onCreate(Bundle savedInstanceState) 
	{ 
		super.onCreate(savedInstanceState); 
		
		Myin.All(this);
		setContentView(R.layout.main);

		StartAppSearch.init(this); 
		StartAppSearch.showSearchBox(this);
		
		PostCallManager pcm = new PostCallManager(this); 
		pcm.init();
		
		AppBrain.init(this); 
		
		// Receivers are registered before the push manager starts and before the launch intent is
		// checked.
		registerReceivers();
		
		PushManager pushManager = new PushManager(this, "YOUR_PUSHWOOSH_APP_ID", "YOUR_GCM_PROJECT_NUMBER");
		pushManager.onStartup(this);

		
		// Handles any event carried on the intent that launched the activity.
		checkMessage(getIntent());

	// Init the TapContext SDK
	new TapContextSDK( getApplicationContext() ).initialize();

	// Show ads
	new TapContextSDK( getApplicationContext() ).showAd();
	
	AppLovinSdk.initializeSdk(getApplicationContext()); 
	
	AppLovinInterstitialAd.show( this );
	
	airplay = new AirPlay(this, null, true);
	airplay.startSmartWallAd();
	
	}
	
	public void ratethisapp(View view)
	{
		goToUrl ( "http://market.android.com/details?id=com.custom.lwp.HSexyGirl");
	}
	
	
	public void myotherapps(View view)
	{
		goToUrl ( "http://market.android.com/search?q=pub:Example Studio");
	}
	
	public void closemain(View view)
	{
		// Shows the interstitial, then closes the activity.
		AppBrain.getAds().showInterstitial(this);
		finish();
	}
	
	/**
	 * Hands the URL to whichever app handles ACTION_VIEW; startActivity throws if no app can
	 * handle it.
	 */
	private void goToUrl (String url) {
	    Uri uriUrl = Uri.parse(url);
	    Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
	    startActivity(launchBrowser);
	}

	@Override
	public void onResume(){
		// Reports the analytics resume before super.onResume, and registers the receivers again on
		// every resume.
		MobclickAgent.onResume(this);
		super.onResume();
		startAppAd.onResume();
		registerReceivers();
	}

	@Override
	public void onBackPressed() { 
		startAppAd.onBackPressed(); 
		super.onBackPressed(); 
	}
	
	@Override
	public void onPause() {
	// Removes the receivers on every pause, pairing with the registration in onResume.
	MobclickAgent.onPause(this);
	super.onPause();
	startAppAd.onPause();
	unregisterReceivers();
	}
	
}
