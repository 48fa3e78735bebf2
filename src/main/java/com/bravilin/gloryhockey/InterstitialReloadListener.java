/*
 * Keeps an interstitial ready: each time the ad is closed, the same ad object loads again with the
 * request it was built with, so a later show has something loaded.
 */
package com.bravilin.gloryhockey;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

final class InterstitialReloadListener extends AdListener {
	InterstitialReloadListener(AndroidActivity androidActivity,
			InterstitialAd ad, AdRequest request) {
		this.activity = androidActivity;
		this.ad = ad;
		this.request = request;
	}

	final AndroidActivity activity;
	final InterstitialAd ad;
	final AdRequest request;

	@Override
	public final void onAdClosed() {
		super.onAdClosed();
		ad.loadAd(request);
	}
}
