package com.bravilin.gloryhockey.screens;

/**
 * Ids that setScreen reports to the PlatformBridge; the back key and the screens' update compare
 * them to move between screens.
 */
public final class ScreenId {
	/**
	 * Values must stay distinct; Launcher maps a reported id back to its field name by value.
	 */
	public static final int INTRO = 0;
	public static final int LOADING = 1;
	public static final int MAIN_MENU = 2;
	public static final int LEVEL_SELECT = 3;
	public static final int OPTIONS = 4;
	public static final int MATCH = 5;
	public static final int PAUSE = 6;
	public static final int GAME_OVER = 7;
}
