package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnonex.bluetooth.pairing.app.auto.connect.R;

public class PrefWriter {

    public static PrefWriter instance = new PrefWriter();
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    /**
     * Preferences open on first use from the first context, in the file named by app_pref_name.
     */
    public void saveBoolean(String key, Boolean value, Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }
        editor = prefs.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously on the calling thread. saveString commits only.
        editor.commit();
        editor.apply();
    }

    public void saveString(String key, String value, Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }
        editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
