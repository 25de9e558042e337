// Stand-in for the Google Mobile Ads SDK (not served by any registry): the process-wide SDK start state. Under lock:
// isInitializing = start in progress, isInitialized = started, pendingListeners = listeners waiting for the start;
// settingManager = the setting manager that runs it.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import startup.InitListener;
import startup.InitResult;

public class MobileAdsState {
    private static MobileAdsState instance;

    public final List<InitListener> pendingListeners = new ArrayList<>();
    public final Object lock = new Object();
    public MobileAdsSettingManager settingManager;
    public boolean isInitializing;
    public boolean isInitialized;
    /** Request configuration; the project only checks that it is there. */
    public final Object requestConfiguration = new Object();
    public InitStatus initStatus;

    public static synchronized MobileAdsState getInstance() {
        if (instance == null) {
            instance = new MobileAdsState();
        }
        return instance;
    }

    /** The start status handed to listeners, made once. */
    public InitResult getInitStatus() {
        synchronized (lock) {
            if (initStatus == null) {
                initStatus = new InitStatus(this);
            }
            return initStatus;
        }
    }

    /** The SDK version. */
    public String getVersionString() {
        return "1.0";
    }

    /** Makes the setting manager for this app. */
    public void createSettingManager(Context context) {
        synchronized (lock) {
            if (settingManager == null) {
                settingManager = new MobileAdsSettingManager(context.getApplicationContext());
            }
        }
    }
}
