package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.calnonex.bluetooth.pairing.app.auto.connect.R;
import com.calnonex.bluetooth.pairing.app.auto.connect.adsmanager.AppClass;

import androidx.appcompat.app.AppCompatActivity;

import adkit.AdRequestSpec;
import adkit.LoadFailure;
import adkit.ScreenContentCallback;
import adkit.ShowFailure;

import fullscreen.FullScreenAd;
import fullscreen.FullScreenAdLoadCallback;

import app.utils.AppSettings;
import app.utils.EventLogger;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide interstitial state. All fields are public and unsynchronised, and the Handler
 * callbacks need a Looper, so the class is meant to be used from the main thread.
 */
public class InterstitialAdManager {

    public static InterstitialAdManager instance;
    public AdCallback callback;

    public FullScreenAd interstitialAd;
    public boolean isLoading = false;
    public long lastShownTime = 0;


    public long lastLoadTime = 0;
    public AdCallback listener;

    public View loadingView;
    public Dialog loadingDialog;

    public int loadCounter=0;
    public int loadRetryCount=0;


    /**
     * Lazy creation without locking. Calls from more than one thread could create separate
     * instances.
     */
    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    /**
     * Every path clears interstitialAd because a shown or failed ad cannot be reused.
     */
    public final ScreenContentCallback fullScreenCallback = new ScreenContentCallback() {
        @Override
        public void onDismissed() {
            interstitialAd = null;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (callback != null) {
                callback.onResult(true);

            }
            Log.d("TAG", "InterstitialAdManager: call load on  dismiss");
            // Preloads the next ad once the current one is dismissed, still subject to the load
            // limits.
            loadIfAllowed(AppClass.instance);
        }

        @Override
        public void onShowFailed(ShowFailure adError) {
            interstitialAd = null;
            if (callback != null) {
                callback.onResult(false);
            }

            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

        }

        @Override
        public void onImpression() {
            Calendar cal = Calendar.getInstance();
            // The impression time starts the 25-second capping window checked in showInterstitial.
            lastShownTime = cal.getTimeInMillis();
        }

        @Override
        public void onShown() {
            interstitialAd = null;

        }


    };

    public void showInterstitial(final AppCompatActivity activity, final AdCallback adCallback,boolean showDialog) {
        Log.d("TAG", "InterstitialManager: showInterstitial method call");
        if (!AppSettings.getInstance(activity).isShowAd()) {
            Log.d("TAG", "InterstitialManager: show ad false");
            adCallback.onResult(false);
            return;
        }
        int actionCount = AppSettings.getInstance(activity).getUserActionCounter();
        Objects.requireNonNull(AppSettings.getInstance(activity));
        // Below the stored action threshold, which defaults to 2, an ad shows only if more than 25
        // seconds have passed since the last impression. Otherwise the call is declined and the
        // action count goes up by one. At or above the threshold, the ad is shown without the time
        // check.
        if (actionCount < AppSettings.prefs.getInt("setUserFirebaseActionCounter123", 2)) {
            if (secondsSince(lastShownTime) > 25) {
                Log.d("TAG", "InterstitialManager: CAPPING_TIME exceed to show ad");
                showAd(activity, adCallback,showDialog);
            } else {
                Log.d("TAG", "InterstitialManager: user action count not greater than 2");
                adCallback.onResult(false);
                AppSettings.getInstance(activity).setUserActionCounter(AppSettings.getInstance(activity).getUserActionCounter() + 1);
            }
        } else {
            showAd(activity, adCallback,showDialog);
        }
    }

    public final void showAd(final AppCompatActivity activity, final AdCallback adCallback, boolean showDialog) {

        // Stored for fullScreenCallback, so a later show replaces the callback an earlier one
        // registered.
        callback = adCallback;
        if (interstitialAd != null) {
            if(showDialog){
                try {
                    // Only the newest dialog is dismissed later, so an earlier one still showing
                    // is closed before it is replaced.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    loadingDialog = new Dialog(activity);
                    if (loadingView == null) {
                        loadingView = LayoutInflater.from(activity).inflate(R.layout.adloading_dialog, null);
                    }
                    // The inflated view is reused across dialogs, so it has to be detached from
                    // the previous dialog before setContentView.
                    if (loadingView.getParent() != null) {
                        ((ViewGroup) loadingView.getParent()).removeAllViews();
                    }
                    try {
                        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    } catch (Exception ignored) {
                    }
                    loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    loadingDialog.setContentView(loadingView);
                    loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    loadingDialog.setCancelable(false);
                    loadingDialog.setCanceledOnTouchOutside(false);
                    loadingDialog.show();
                } catch (Exception e) {

                }
                // Shows the ad 900 ms later, after the loading dialog appears. interstitialAd is
                // read again at that point. If it has become null, the exception makes this report
                // false and closes the loading dialog.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        try {
                            Log.d("TAG", "InterstitialManager: show interstitial");
                            interstitialAd.show(activity);

                        } catch (Exception e) {
                            adCallback.onResult(false);
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }, 900);
            }else {
                interstitialAd.show(activity);

            }
        } else {
            // With no ad ready the caller gets false at once, and a load may start for next time.
            adCallback.onResult(false);
            if (!isLoading) {
                Log.d("TAG", "InterstitialManager: load call in show method");
                loadIfAllowed(activity);
            }
        }
    }

    public final void loadAd(final Context context) {
        // Load ad
        isLoading = true;
        // Counts every attempt. loadIfAllowed compares this count with the maximum load count.
        loadCounter++;
        try {
            // Clears the loading flag after six seconds in any case
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        isLoading=false;
                    } catch (Exception e) {
                        isLoading=false;
                    }
                }
            }, 6000);

        } catch (Exception e) {}
        try {
            lastLoadTime = Calendar.getInstance().getTimeInMillis();
            String unitId = context.getString(R.string.interstitial_ad_unit_id);
            AdRequestSpec.Builder builder = new AdRequestSpec.Builder();
            AdRequestSpec adRequest = new AdRequestSpec(builder);

            FullScreenAd.load(context, unitId, adRequest, new FullScreenAdLoadCallback() {
                @Override
                public void onLoadFailed(LoadFailure loadAdError) {
                    interstitialAd = null;
                    isLoading = false;
                    Log.d("TAG", "InterstitialManager: Ad Fail code -> " + loadAdError.code);
                    if (listener != null) {
                        listener.onResult(false);
                    }

                }
                @Override
                public void onLoaded(Object loadedAd) {
                    FullScreenAd ad = (FullScreenAd) loadedAd;
                    isLoading = false;
                    Log.d("TAG", "InterstitialManager: Ad Load");
                    interstitialAd = ad;
                    ad.setContentCallback(fullScreenCallback);
                    if (listener != null) {
                        listener.onResult(true);
                    }
                }
            });
        } catch (Exception | VerifyError e) {
            EventLogger.logEvent(context, "verify error 1.2.4");
        }
    }

    public final void loadIfAllowed(final Context context) {
        // Under the limit, a load starts only when no load is running and no ad is cached.
        if (loadCounter<AppSettings.getInstance(context).getAdCounter()){
            if (!isLoading && interstitialAd == null) {
                Log.d("TAG", "InterstitialManager: load fun new load call");
                loadAd(context);
            } else {
                Log.d("TAG", "InterstitialManager: already in progress");
            }
        }else{
            Log.d("TAG", "InterstitialManager: load counter end");
            // Once the limit is reached, an extra load runs only if the stored flag allows it, and
            // only after at least 3 refused calls or 21 seconds since the last load. Example: a
            // call 30 s after the last load loads if the flag is true.
            if (loadRetryCount>=3 || secondsSince(lastLoadTime) >=21) {
                Objects.requireNonNull(AppSettings.getInstance(context));
                if (AppSettings.prefs.getBoolean("setIsAllowExtraAds12", false)) {
                    Log.d("TAG", "InterstitialManager: load call after long wait");
                    loadRetryCount=0;
                    loadAd(context);
                }
            }
            // Also runs right after the reset, so the retry count is 1 after an extra load.
            loadRetryCount++;
        }

    }

    /**
     * Whole seconds since the given epoch-millisecond time, truncated. A time of 0 yields the full
     * epoch age, so the first check always passes.
     */
    public final int secondsSince(long loadTime) {
        Calendar cal = Calendar.getInstance();
        long timeInMillis = cal.getTimeInMillis();
        long elapsed = timeInMillis - loadTime;
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(elapsed);
        Log.d("TAG", "InterstitialManager: CAPPING_TIME -->"+seconds);
        return seconds;
    }
}
