/*
 * Reuses the platform's single toast, setting this message before showing it, so messages replace
 * one text rather than stacking.
 */
package com.bravilin.gloryhockey;

final class ToastRunnable implements Runnable {
	final AndroidPlatform platform;
	final String message;

	ToastRunnable(AndroidPlatform platform, String message) {
		this.platform = platform;
		this.message = message;
	}

	@Override
	public final void run() {
		platform.toast.setText(message);
		platform.toast.show();
	}
}
