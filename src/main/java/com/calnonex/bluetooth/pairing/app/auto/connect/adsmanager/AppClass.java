package com.calnonex.bluetooth.pairing.app.auto.connect.adsmanager;

import android.app.Application;
import android.os.RemoteException;

import app.ads.AppStartCallback;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.FlagHolder;
import com.google.android.gms.internal.ads.InitListenerNotifier;
import com.google.android.gms.internal.ads.InitStatus;
import com.google.android.gms.internal.ads.MainThread;
import com.google.android.gms.internal.ads.MobileAdsState;
import com.google.android.gms.internal.ads.StartHelper;
import com.google.android.gms.internal.ads.StartListener;
import com.google.firebase.FirebaseApp;

import adcore.MediationAdapterFactory;

import adlog.AdLog;

import java.util.Objects;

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
        MobileAdsState mobileAds = MobileAdsState.getInstance();
        // All state checks and transitions happen under the SDK lock so concurrent starts see a
        // consistent isInitializing/isInitialized pair.
        synchronized (mobileAds.lock) {
            // Initialization already in progress: queue the callback so it fires with everyone
            // else's.
            if (mobileAds.isInitializing) {
                mobileAds.pendingListeners.add(callback);
                return;
            }
            // Already initialized: report the current status right away instead of queueing.
            if (mobileAds.isInitialized) {
                callback.onInitComplete(mobileAds.getInitStatus());
                return;
            }
            // Mark as in progress before any work so a re-entrant call only queues its callback.
            mobileAds.isInitializing = true;
            mobileAds.pendingListeners.add(callback);
            try {
                if (StartHelper.instance == null) {
                    StartHelper.instance = new StartHelper();
                }
                StartHelper.instance.prepare(this, null);
                mobileAds.createSettingManager(this);
                mobileAds.settingManager.setStartListener(new StartListener(mobileAds));
                mobileAds.settingManager.setAdapterCreator(new MediationAdapterFactory());
                mobileAds.settingManager.initialize();
                mobileAds.settingManager.R2(null, ObjectWrapper.wrap(null));
                Objects.requireNonNull(mobileAds.requestConfiguration);
                Objects.requireNonNull(mobileAds.requestConfiguration);
                AdFlags.initialize(this);
                // When the flag is off and the SDK version does not end in "0", the callback is posted
                // to the main thread instead of waiting for full setup.
                if (!FlagHolder.instance.flags.get(AdFlags.initializationEnabled).booleanValue() && !mobileAds.getVersionString().endsWith("0")) {
                    AdLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                    mobileAds.initStatus = new InitStatus(mobileAds);
                    MainThread.handler.post(new InitListenerNotifier(mobileAds, callback));
                }
            } catch (RemoteException e) {
                // A failed remote call is only logged; isInitializing stays true, so later callers
                // keep queueing.
                AdLog.warn("MobileAdsSettingManager initialization failed", e);
            }
        }
    }
}
