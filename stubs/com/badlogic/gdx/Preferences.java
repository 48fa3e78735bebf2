// Stand-in for the engine's preferences (see README): kept in the activity's SharedPreferences of that name.
package com.badlogic.gdx;

import android.content.SharedPreferences;

/**
 * The engine's Preferences is an interface; this stub is a class wrapping SharedPreferences.
 */
public class Preferences {
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    Preferences(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public void flush() {
        editor.commit();
    }
}
