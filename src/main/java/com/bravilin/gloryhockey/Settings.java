/*
 * Holds the sound flag and the preference store; savePrefs writes the theme name and sound flag
 * and then flushes, so HockeyGame.theme and prefs must already be set.
 */
package com.bravilin.gloryhockey;

import com.badlogic.gdx.Preferences;

public final class Settings
{
    public static boolean soundOn;
    static Preferences prefs;

    public static void toggleSound() {
        Settings.soundOn = !Settings.soundOn;
    }

    public static void savePrefs() {
        Settings.prefs.putString("theme", HockeyGame.theme.name());
        Settings.prefs.putBoolean("soundOn", Settings.soundOn);
        Settings.prefs.flush();
    }
}
