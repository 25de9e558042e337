package com.calnonex.bluetooth.pairing.app.auto.connect.adsmanager;

import android.app.Application;
import android.os.RemoteException;

import app.ads.AppStartCallback;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.h0_2;
import com.google.firebase.FirebaseApp;

import h4.ax;
import h4.cx;
import h4.d40;
import h4.dp;
import h4.kc0;
import h4.nl;
import h4.xn;
import h4.yo;
import h4.z9;

import java.util.Objects;

import l3.r0_2;

/**
 * Application subclass that starts the ads SDK once per process and exposes itself through a
 * static field.
 */
public class AppClass extends Application {
    public static AppClass instance;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        instance = this;
        AppStartCallback callback = AppStartCallback.INSTANCE;
        h0_2 mobileAds = h0_2.b();
        // All state checks and transitions happen under the SDK lock so concurrent starts see a
        // consistent d/e pair.
        synchronized (mobileAds.b) {
            // Initialization already in progress: queue the callback so it fires with everyone
            // else's.
            if (mobileAds.d) {
                h0_2.b().a.add(callback);
                return;
            }
            // Already initialized: report the current status right away instead of queueing.
            if (mobileAds.e) {
                callback.onInitComplete(mobileAds.a());
                return;
            }
            // Mark as in progress before any work so a re-entrant call only queues its callback.
            mobileAds.d = true;
            h0_2.b().a.add(callback);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                if (ax.b == null) {
                    ax.b = new ax();
                }
                ax.b.a(this, null);
                mobileAds.d(this);
                mobileAds.c.O2(new xn(mobileAds));
                mobileAds.c.u2(new cx());
                mobileAds.c.i();
                mobileAds.c.R2(null, ObjectWrapper.wrap(null));
                Objects.requireNonNull(mobileAds.f);
                Objects.requireNonNull(mobileAds.f);
                dp.c(this);
                yo<Boolean> n3 = dp.n3;
                // When the flag is off and the value does not end in "0", the callback is posted
                // to the main thread instead of waiting for full setup.
                if (!nl.d.c.a(n3).booleanValue() && !mobileAds.c().endsWith("0")) {
                    r0_2.g("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                    mobileAds.g = new kc0(mobileAds);
                    d40.b.post(new z9(mobileAds, callback));
                }
            } catch (RemoteException e) {
                // A failed remote call is only logged; d stays true, so later callers keep
                // queueing.
                r0_2.k("MobileAdsSettingManager initialization failed", e);
            }
        }
    }
}
