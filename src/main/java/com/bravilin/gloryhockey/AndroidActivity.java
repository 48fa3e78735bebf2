/*
 * Starts the libGDX game on Android and sets up its platform services before the game runs.
 * onCreate builds an analytics tracker and puts a crash handler in front of the existing default
 * handler. It also starts loading an interstitial ad and prepares a modal loading dialog, then
 * hands all of these to AndroidPlatform, which the game receives. The back key works through the
 * platform's shared screen state, and onResume dismisses the loading dialog.
 */
package com.bravilin.gloryhockey;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.analytics.Tracker;
import com.bravilin.gloryhockey.screens.ScreenId;

import java.util.ArrayList;

public class AndroidActivity extends AndroidApplication {
	private AndroidPlatform platform;
	private ProgressDialog loadingDialog; // dismissed in onResume
	private Tracker tracker = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.h = false;
		config.i = false;
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
		if (tracker == null)
			tracker = analytics.newTracker();
		
		ArrayList<String> packageNames = new ArrayList<String>();
		packageNames.add(getPackageName());
		// Reads the current default handler before setDefaultUncaughtExceptionHandler replaces it,
		// so the reporter is chained in front of the earlier handler.
		final ExceptionReporter newHandler = new ExceptionReporter(tracker,
				Thread.getDefaultUncaughtExceptionHandler(), this);
		newHandler.exceptionParser = new CrashReporter(this, packageNames);
		Thread.setDefaultUncaughtExceptionHandler(newHandler);

		final InterstitialAd ad = new InterstitialAd(this);
		ad.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		final AdRequest request = new AdRequest.Builder().build();
		ad.loadAd(request);
		// Each close of the ad starts a new load with this same request.
		ad.setAdListener(new InterstitialReloadListener(this, ad, request));

		// The themed ProgressDialog constructor and the holo theme need API level 11.
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			loadingDialog = new ProgressDialog(this,
					AlertDialog.THEME_HOLO_LIGHT);
		} else {
			loadingDialog = new ProgressDialog(this);
		}
		loadingDialog.setMessage("Loading");
		// Neither the back key nor a touch outside closes the dialog, so it stays up until code
		// dismisses it.
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);

		platform = new AndroidPlatform(this, ad, tracker, loadingDialog);
		initialize(new HockeyGame(platform), config);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			int state = platform.getState();
			if (state == ScreenId.MATCH)
				platform.setState(ScreenId.PAUSE);
			else if (state == ScreenId.PAUSE)
				platform.setState(ScreenId.MATCH);
			else if (state == ScreenId.OPTIONS || state == ScreenId.GAME_OVER)
				platform.setState(ScreenId.MAIN_MENU);
			// Back is consumed on every screen. Match and pause swap, options and game over go to
			// the main menu, and any other state stays unchanged, so back never reaches the
			// default handling.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		loadingDialog.dismiss();
	}

	@Override
	public void onStart() {
		super.onStart();
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
		if (!analytics.e) {
			for (com.google.android.gms.analytics.d listener : analytics.d) {
				listener.a(this);
			}
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
		if (!analytics.e) {
			for (com.google.android.gms.analytics.d listener : analytics.d) {
				listener.a();
			}
		}
	}
}
