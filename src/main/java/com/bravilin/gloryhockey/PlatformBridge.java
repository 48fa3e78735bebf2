package com.bravilin.gloryhockey;

/**
 * Calls the game code makes into the host platform, keeping it free of Android types.
 */
public interface PlatformBridge {

	void showToast(String message);

	void openStore();

	/**
	 * Integer id of the current screen, compared against ScreenId constants.
	 */
	int getState();

	void setState(int state);

	/**
	 * Shows the interstitial ad
	 */
	void showInterstitial();
	
	void shareScreenshot();
	
	void showLoadingDialog();
	
	String getScreenshotPath();

	/**
	 * @return true if media is read write
	 */
	boolean isStorageMounted();

	/**
	 * Tracks an analytics event
	 * @param category event category
	 * @param value associated with event
	 */
	void trackEvent(String category, long value);

}
