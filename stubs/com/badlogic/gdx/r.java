// Stand-in for the engine's preferences (see README): kept in the activity's SharedPreferences of that name.
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class r {
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    r(SharedPreferences prefs) {
        this.prefs = prefs;
        this.editor = prefs.edit();
    }

    public boolean a(String key) {
        return prefs.getBoolean(key, false);
    }

    public String b(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void a(String key, String value) {
        editor.putString(key, value);
    }

    public void a(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    // flush
    public void a() {
        editor.commit();
    }
}
