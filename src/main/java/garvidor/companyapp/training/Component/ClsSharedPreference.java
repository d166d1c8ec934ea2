/*
 * Opens the private preferences file named by BuildConfig.APPNAME; logoutUser removes every key in
 * it, and apply saves that change asynchronously.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

import garvidor.companyapp.training.BuildConfig;

/**
 * The stored session: the app's SharedPreferences file.
 */
public class ClsSharedPreference {
    private final SharedPreferences preferences;

    public ClsSharedPreference(Context context) {
        this.preferences = context.getSharedPreferences(BuildConfig.APPNAME, Context.MODE_PRIVATE);
    }

    public void logoutUser() {
        preferences.edit().clear().apply();
    }
}
