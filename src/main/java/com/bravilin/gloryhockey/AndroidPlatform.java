/*
 * Implements the game's platform bridge on top of an Android activity. Calls that touch views (the
 * toast, the loading dialog and the interstitial) are wrapped in small runnables and posted with
 * runOnUiThread, so they may come from the game thread. Store links, screenshot sharing and
 * analytics events run on the calling thread. The current screen id is kept here behind a lock so
 * the activity's back-key handler and the game share it.
 */
package com.bravilin.gloryhockey;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;

public final class AndroidPlatform implements PlatformBridge {
	ProgressDialog loadingDialog;
	Toast toast;
	private int state;
	private Activity activity;
	private File screenshotFile;
	private Tracker tracker;
	InterstitialAd ad;

	public AndroidPlatform(Activity activity, InterstitialAd ad,
			Tracker tracker,
			ProgressDialog loadingDialog) {
		this.activity = activity;
		this.ad = ad;
		this.tracker = tracker;
		this.loadingDialog = loadingDialog;
		// One toast is created up front and reused for every message.
		this.toast = Toast.makeText(activity, "", Toast.LENGTH_SHORT);
		screenshotFile = new File(activity
				.getExternalFilesDir(null), "Glory Hockey screenshot.png");
	}

	@Override
	public final void showToast(String message) {
		activity.runOnUiThread(new ToastRunnable(this, message));
	}

	@Override
	public final void openStore() {
		// Tries the store app's market scheme first, then the web store page, and shows a toast
		// only if neither intent finds an activity.
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + activity.getPackageName())));
		} catch (ActivityNotFoundException anfe) {
			try {
				activity.startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ activity.getPackageName())));
			} catch (ActivityNotFoundException anfe2) {
				showToast("You don't have any app that can open this link");
			}
		}
	}

	@Override
	public final synchronized int getState() {
		return state;
	}

	@Override
	public final synchronized void setState(int state) {
		this.state = state;
	}

	@Override
	public final void showInterstitial() {
		activity.runOnUiThread(new InterstitialShowRunnable(this));
	}

	@Override
	public final void shareScreenshot() {
		// Only a reference to the file is shared here; whatever writes the image uses
		// getScreenshotPath, which names the same file.
		Uri imageUri = Uri.fromFile(screenshotFile);

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/png");
		shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
		activity.startActivity(Intent.createChooser(shareIntent,
				"Share screenshot"));
	}

	@Override
	public final void showLoadingDialog() {
		activity.runOnUiThread(new LoadingDialogShowRunnable(this));
	}

	@Override
	public final String getScreenshotPath() {
		return screenshotFile.getAbsolutePath();
	}

	@Override
	public final boolean isStorageMounted() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	@Override
	public final void trackEvent(String category, long value) {
		final HitBuilders.EventBuilder event = new HitBuilders.EventBuilder();
		// &ec and &ev are the Measurement Protocol keys for event category and event value; the
		// long value is sent as decimal text.
		event.set("&ec", category);
		event.set("&ev", Long.toString(value));
		tracker.send(event.build());
	}
}
