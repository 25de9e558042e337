// Stand-in for the Google Mobile Ads SDK (not served by any registry): runs the SDK start: initialize() reports the end
// to the listener given through setStartListener, on the main looper. Its calls cross a remote interface, so each may
// throw RemoteException.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import adcore.MediationAdapterFactory;

public class MobileAdsSettingManager {
    private final Context context;
    private StartListener startListener;

    public MobileAdsSettingManager(Context context) {
        this.context = context;
    }

    public void setStartListener(StartListener listener) throws RemoteException {
        startListener = listener;
    }

    /** Takes the mediation adapter creator; the stand-in has no adapters to start. */
    public void setAdapterCreator(MediationAdapterFactory adapterCreator) throws RemoteException {
    }

    public void initialize() throws RemoteException {
        final StartListener listener = startListener;
        new Handler(context.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onStarted();
            }
        });
    }

    /** Takes the app id and a wrapped object; the stand-in needs neither. */
    public void R2(String appId, IObjectWrapper wrapper) throws RemoteException {
    }
}
