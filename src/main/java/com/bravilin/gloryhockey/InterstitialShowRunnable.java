/*
 * Shows the platform's interstitial on the UI thread, doing nothing if no ad has finished loading.
 */
package com.bravilin.gloryhockey;

final class InterstitialShowRunnable implements Runnable {
	final AndroidPlatform platform;

	InterstitialShowRunnable(AndroidPlatform platform) {
		this.platform = platform;
	}

	@Override
	public final void run() {
		if (platform.ad.isLoaded()) {
			platform.ad.show();
		}
	}
}
