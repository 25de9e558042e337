package com.calnonex.bluetooth.pairing.app.auto.connect;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.NativeAdLoader;
import app.utils.AppSettings;

/**
 * Shows read-only facts about this device; the only mutable state is the settings handle set in
 * onCreate.
 */
public class MyDeviceInfoActivity extends AppCompatActivity {

    public AppSettings prefs;

    /**
     * The press count is bumped before delegating to the dispatcher, so it is recorded even when
     * this press finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (prefs.isBackPressCount()) {
            prefs.setUserActionCounter(prefs.getUserActionCounter() + 1);
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        prefs = AppSettings.getInstance(MyDeviceInfoActivity.this);
        // The flag is read straight from the static preferences field, so AppSettings.getInstance
        // on the line above must run first to have it loaded.
        if (AppSettings.prefs.getBoolean("setIsDeviceInfoNativeAdShow12", false)) {
            findViewById(R.id.native_container_id).setVisibility(View.VISIBLE);
            NativeAdLoader nativeAdLoader = new NativeAdLoader();
            nativeAdLoader.loadNativeAd(this, (FrameLayout) findViewById(R.id.native_container_id), false);
        } else if (AppSettings.getInstance(MyDeviceInfoActivity.this).isAdInvisibleNative()) {
            findViewById(R.id.native_container_id).setVisibility(View.GONE);
        }
        TextView tvdevicemodel = findViewById(R.id.tvModel);
        TextView tvmanufacture = findViewById(R.id.tvManufacture);
        TextView tvbrand = findViewById(R.id.tvBrand);
        TextView tvversion = findViewById(R.id.tvVersion);
        TextView tvsdk = findViewById(R.id.tvSDK);
        TextView tvid = findViewById(R.id.tvID);
        TextView tvscreensize = findViewById(R.id.tvScreenSize);
        TextView tvwidth = findViewById(R.id.tvWidth);
        TextView tvheight = findViewById(R.id.tvheight);
        TextView tvdimension = findViewById(R.id.tvDimension);
        TextView tvBtfeature = findViewById(R.id.tvBtfeature);
        TextView tvSmartSupport = findViewById(R.id.tvSmartSupport);


        WindowManager wm = (WindowManager) getSystemService(Activity.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        findViewById(R.id.back_press).setOnClickListener(view -> {
            onBackPressed();
        });
        // Any exception here is swallowed, so fields after the failing one keep their layout text.
        try {
            tvdevicemodel.setText("" + Build.MODEL);
            tvmanufacture.setText("" + Build.MANUFACTURER);
            tvbrand.setText("" + Build.BRAND);
            tvversion.setText("" + Build.VERSION.RELEASE);
            tvsdk.setText("" + android.os.Build.VERSION.SDK_INT);
            tvid.setText(Build.ID + "");
            // Sizes outside small, normal and large (such as xlarge) fall through the switch and
            // show this single space.
            String tablet = " ";
            // Masking keeps only the size bits of screenLayout; the other bits hold unrelated
            // layout flags.
            int size = getResources().getConfiguration().screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK;
            switch (size) {

                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                    tablet = "Large";
                    break;
                case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                    tablet = "Normal";
                    break;
                case Configuration.SCREENLAYOUT_SIZE_SMALL:
                    tablet = "Small";
                    break;
            }
            tvscreensize.setText(tablet + "");
            // These are the default display's pixel metrics, e.g. a 1080 by 2400 panel shows "1080
            // x 2400".
            tvwidth.setText(metrics.widthPixels + "");
            tvheight.setText(metrics.heightPixels + "");
            tvdimension.setText("" + metrics.widthPixels + " x " + metrics.heightPixels);
            tvBtfeature.setText(getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH) + "");
            tvSmartSupport.setText(getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) ? "Yes" : "No");
        } catch (Exception e) {

        }
    }
}
