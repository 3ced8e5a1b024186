/*
 * Gives typed access to one SharedPreferences store through a single shared instance. Missing keys
 * read back as null for strings, 0 or a caller default for ints, and the caller default for
 * booleans. Each put opens an editor and saves with apply, which updates memory at once and writes
 * to disk in the background.
 */
package com.soltador.totalfootball.model;

import android.content.SharedPreferences;

import com.soltador.totalfootball.AppController;

public class AppPreferences {
    /**
     * This instance is created when the class loads, so the first use of AppPreferences runs the
     * constructor's call to AppController.getInstance().
     */
    private static AppPreferences instance = new AppPreferences();
    private static SharedPreferences prefs;

    private AppPreferences() {
        prefs = AppController.getInstance().getPreferences();
    }

    public static  AppPreferences getInstance() {
        return instance;
    }

    public String getString(String key) { return prefs.getString(key, null); }

    public void putString(String key, String data) {
        prefs.edit().putString(key, data).apply();
    }

    public int getInt(String key) { return prefs.getInt(key, 0); }

    public int getInt(String key, int defaultValue) { return prefs.getInt(key, defaultValue); }

    public void putInt(String key, int data) {
        prefs.edit().putInt(key, data).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {return prefs.getBoolean(key, defaultValue);}

    public void putBoolean(String key, boolean data) {
        prefs.edit().putBoolean(key, data).apply();
    }
}
