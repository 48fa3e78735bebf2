package com.bravilin.gloryhockey;

import com.badlogic.gdx.r;

public final class Settings
{
    public static boolean soundOn;
    static r prefs;

    public static void toggleSound() {
        Settings.soundOn = !Settings.soundOn;
    }

    /**
     * Writes both settings and flushes at once; needs the theme already set.
     */
    public static void savePrefs() {
        Settings.prefs.a("theme", HockeyGame.theme.name());
        Settings.prefs.a("soundOn", Settings.soundOn);
        Settings.prefs.a();
    }
}
