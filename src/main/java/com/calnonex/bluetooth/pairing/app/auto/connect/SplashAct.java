package com.calnonex.bluetooth.pairing.app.auto.connect;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdCallback;
import app.ads.InterstitialAdManager;
import app.utils.AppSettings;
import app.utils.PrefWriter;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class SplashAct extends AppCompatActivity {

    /**
     * Posts progress updates from the worker thread back to the main looper, since the progress
     * bar may only be touched on the UI thread.
     */
    public Handler progressHandler = new Handler();
    /**
     * Milliseconds before the start button replaces the progress bar when nothing else reveals it
     * first; 7000 ms is seven seconds.
     */
    public int splashDelay = 7000;

    public int progress = 0;
    public Thread progressThread;
    public static final int DEFAULT_CODE = 0;
    public TextView startButton;
    public ProgressBar progressBar;
    public AppSettings prefs;
    public Handler hideHandler;
    public Runnable hideRunnable;


    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelHide();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            Thread mThread = new Thread(new Runnable() {
                public void run() {
                    // Counts from the current value of progress up to 100 at one step per 100 ms,
                    // so a fresh run takes about ten seconds, longer than the 7000 ms hide delay.
                    while (progress <= 100) {
                        progressHandler.post(new Runnable() {
                            public void run() {
                                progressBar.setProgress(progress);
                            }

                        });
                        try {
                            // Sleep for 100 milliseconds
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The field is never reset, so a later resume starts a thread whose loop
                        // ends at once once progress has passed 100.
                        progress++;
                    }
                }
            });
            // A thread left running from an earlier resume keeps counting; a second one would race
            // it on progress.
            if (progressThread == null || !progressThread.isAlive()) {
                progressThread = mThread;
                mThread.start();
            }
        } catch (Exception e) {
        }

        // start hide runnable when resumed
        if (hideHandler != null && hideRunnable != null) {
            // Re-posted on every resume because onPause and onStop remove it; the full seven
            // seconds restart each time.
            hideHandler.postDelayed(hideRunnable, splashDelay);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelHide();
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelHide();
    }

    /**
     * Shared by pause, stop, destroy and every early-reveal path so the delayed runnable cannot
     * run after the button is already shown or the screen has gone.
     */
    public final void cancelHide() {
        if (hideHandler != null && hideRunnable != null) {
            hideHandler.removeCallbacks(hideRunnable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.act_splash);
        progressBar = findViewById(R.id.progressBar);
        startButton = findViewById(R.id.start);

        prefs = AppSettings.getInstance(this);

        // Reset the interstitial ad manager state
        InterstitialAdManager admanager = InterstitialAdManager.getInstance();
        // Clearing the static instance after taking a reference means later getInstance calls may
        // return a different object than admanager; the field resets below apply only to the one
        // already held.
        InterstitialAdManager.instance = null;
        admanager.interstitialAd = null;
        admanager.loadCounter = 0;

        // The counter is set to 4 on each splash creation, before any remote values arrive.
        prefs.setUserActionCounter(4);
        hideHandler = new Handler();

        // Swaps the progress bar for the start button; posted with splashDelay in onResume.
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                startButton.setVisibility(View.VISIBLE);
            }
        };

        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
        // Only WIFI and MOBILE type names count as connectivity; any other network type leaves
        // both flags false.
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }

        // With no connection the remote config cannot load, so the button is shown at once instead
        // of waiting out the delay.
        if (!haveConnectedWifi && !haveConnectedMobile) {
            cancelHide();
            progressBar.setVisibility(View.GONE);
            startButton.setVisibility(View.VISIBLE);
        }

        FirebaseRemoteConfig remoteConfig ;
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 lets every launch fetch fresh values instead of reusing
        // cached ones.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0) // Set minimum fetch interval in seconds
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                       // Set values in SharedPreferences
                        AppSettings.prefs.edit().putInt("setAdCounter", (int) remoteConfig.getDouble("numberOfAds")).apply();
                        AppSettings.prefs.edit().putBoolean("getIsShowAd", remoteConfig.getBoolean("isShowAds")).apply();
                        AppSettings.prefs.edit().putBoolean("setIsSplashAdShow", remoteConfig.getBoolean("isShowSplashAd")).apply();
                        AppSettings.prefs.edit().putBoolean("setIsAdInvisibleNative", remoteConfig.getBoolean("isNativeInvisible")).apply();
                        AppSettings.prefs.edit().putBoolean("getIsNativeAdShowAA", remoteConfig.getBoolean("isNativeAdShow")).apply();
                        AppSettings.prefs.edit().putInt("setUserFirebaseActionCounter123", (int) remoteConfig.getDouble("numberOfUserActionCounter")).apply();
                        AppSettings.prefs.edit().putBoolean("setIsBackPressCount", remoteConfig.getBoolean("isBackPressCount")).apply();
                        AppSettings.prefs.edit().putBoolean("setIsScanNativeAdShow12", remoteConfig.getBoolean("isScanNativeAdShow")).apply();
                        AppSettings.prefs.edit().putBoolean("setIsAllowExtraAds12", remoteConfig.getBoolean("isAllowExtraAds")).apply();
                        AppSettings.prefs.edit().putBoolean("setIsDeviceInfoNativeAdShow12", remoteConfig.getBoolean("isDeviceInfoNativeAdShow")).apply();


                       // Whether an ad is loaded depends on prefs.isShowAd(), read right after
                       // the values above were written with apply().
                       if (prefs.isShowAd()) {
                            InterstitialAdManager manager = InterstitialAdManager.getInstance();
                            // When the ad load reports back, success or not, the start button is
                            // revealed and the pending hide is cancelled.
                            manager.listener = new AdCallback() {
                                @Override
                                public void onResult(boolean result) {
                                    cancelHide();
                                    progressBar.setVisibility(View.GONE);
                                    startButton.setVisibility(View.VISIBLE);
                                }
                            };
                            if (AppSettings.getInstance(SplashAct.this).isShowAd())
                                manager.loadIfAllowed(this);

                        } else {
                            cancelHide();
                            progressBar.setVisibility(View.GONE);
                            startButton.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // On a failed fetch nothing is written, so keys keep their earlier values,
                        // and the button appears only through the hide runnable or the no-network
                        // path.
                        Log.d("TAG", "Config params updated: failed");
                    }
                });


        PrefWriter.instance.saveBoolean(getString(R.string.start_ato_cnt_mtg_pref), true, this);


        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reads the value stored by the remote config callback; false when that key was
                // never written.
                if (AppSettings.prefs.getBoolean("setIsSplashAdShow", false) ) {

                    InterstitialAdManager manager = InterstitialAdManager.getInstance();
                    manager.showInterstitial(SplashAct.this, new AdCallback() {
                        @Override
                        public void onResult(boolean onCounterEnabled) {
                            // A true result resets the counter to 1; MainAct opens whatever the
                            // result.
                            if (onCounterEnabled) {
                                prefs.setUserActionCounter(1);
                            }

                            Intent i = new Intent(SplashAct.this, MainAct.class);
                            startActivity(i);
                            finish();

                        }
                    }, true);

                } else {

                    Intent i = new Intent(SplashAct.this, MainAct.class);
                    startActivity(i);
                    finish();
                }

            }
        });

    }


}
