/*
 * Shows the platform's shared loading dialog; AndroidPlatform posts it to the UI thread.
 */
package com.bravilin.gloryhockey;

final class LoadingDialogShowRunnable implements Runnable {
	final AndroidPlatform platform;

	LoadingDialogShowRunnable(AndroidPlatform platform) {
		this.platform = platform;
	}

	@Override
	public final void run() {
		platform.loadingDialog.show();
	}
}
