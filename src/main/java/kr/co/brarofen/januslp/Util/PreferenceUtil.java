/*
 * Wraps the shared-preferences file opened for a null name and keeps four string entries:
 * language, country, version and key. Each entry has a getter and a putter. Getters return null
 * until a value is put, and putters commit with apply.
 */
package kr.co.brarofen.januslp.Util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    public SharedPreferences pref;

    /**
     * LanguageUtil reads these same key names from the same null-named file, so renaming them
     * changes what its locale logic finds.
     */
    public static final String LANGUAGE = "language";
    public static final String COUNTRY = "country";
    public static final String VERSION  = "version";
    public static final String KEY      = "key";

    public static final int MAX_TEXT_LENGTH = 10;

    public PreferenceUtil(Context context) {
        pref = context.getSharedPreferences((String) null, Context.MODE_PRIVATE);
    }

    public String getCountry() {
        return pref.getString(COUNTRY, null);
    }

    public String getKey() {
        return pref.getString(KEY, null);
    }

    public String getLanguage() {
        return pref.getString(LANGUAGE, null);
    }

    public String getVersion() {
        return pref.getString(VERSION, null);
    }

    public void putCountry(String country) {
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(COUNTRY, country);
        // apply updates the in-memory values at once, so getters see the new value immediately
        // while the disk write finishes in the background.
        edit.apply();
    }
    public void putKey(String key) {
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(KEY, key);
        edit.apply();
    }

    public void putLanguage(String language) {
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(LANGUAGE, language);
        edit.apply();
    }

    public void putVersion(String version) {
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(VERSION, version);
        edit.apply();
    }
}
