// Stand-in for the Google Mobile Ads SDK (not served by any registry): the process-wide SDK start state. Under lock b:
// d = start in progress, e = started, a = listeners waiting for the start; c = the setting manager that runs it.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import h4.kc0;
import startup.InitListener;
import startup.InitResult;

public class h0_2 {
    private static h0_2 instance;

    public final List<InitListener> a = new ArrayList<>();
    public final Object b = new Object();
    public MobileAdsSettingManager c;
    public boolean d;
    public boolean e;
    /** Request configuration; the project only checks that it is there. */
    public final Object f = new Object();
    public kc0 g;

    public static synchronized h0_2 b() {
        if (instance == null) {
            instance = new h0_2();
        }
        return instance;
    }

    /** The start status handed to listeners, made once. */
    public InitResult a() {
        synchronized (b) {
            if (g == null) {
                g = new kc0(this);
            }
            return g;
        }
    }

    /** The SDK version. */
    public String c() {
        return "1.0";
    }

    /** Makes the setting manager for this app. */
    public void d(Context context) {
        synchronized (b) {
            if (c == null) {
                c = new MobileAdsSettingManager(context.getApplicationContext());
            }
        }
    }
}
