package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnonex.bluetooth.pairing.app.auto.connect.R;

public class AppSettings {

    public static AppSettings instance;
    public static SharedPreferences prefs;

    /**
     * The first call fixes the preferences file, named by app_name; contexts passed to later calls
     * are ignored.
     */
    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings();
            prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        }
        return instance;
    }

    public int getAdCounter() {
        // Returns 1 when the key has never been written.
        return prefs.getInt("setAdCounter", 1);
    }

    public boolean isAdInvisibleNative() {
        return prefs.getBoolean("setIsAdInvisibleNative", false);
    }

    public boolean isBackPressCount() {
        return prefs.getBoolean("setIsBackPressCount", false);
    }

    public boolean isShowAd() {
        // The key starts with "get" unlike the others, so writers must use this exact string.
        return prefs.getBoolean("getIsShowAd", false);
    }

    public int getUserActionCounter() {
        // The "123" suffix is part of the stored key, and the getter and setter must match it.
        return prefs.getInt("setUserActionCounter123", 0);
    }

    public void setUserActionCounter(int counter) {
        prefs.edit().putInt("setUserActionCounter123", counter).apply();
    }
}
