// Stand-in for the Google Mobile Ads SDK (not served by any registry): runs the SDK start: i() reports the end to the
// listener given through O2, on the main looper.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.dynamic.IObjectWrapper;

import h4.cx;
import h4.xn;

public class MobileAdsSettingManager {
    private final Context context;
    private xn startListener;

    public MobileAdsSettingManager(Context context) {
        this.context = context;
    }

    public void O2(xn listener) {
        startListener = listener;
    }

    /** Takes the mediation adapter creator; the stand-in has no adapters to start. */
    public void u2(cx adapterCreator) {
    }

    public void i() {
        final xn listener = startListener;
        new Handler(context.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onStarted();
            }
        });
    }

    /** Takes the app id and a wrapped object; the stand-in needs neither. */
    public void R2(String appId, IObjectWrapper wrapper) {
    }
}
