package com.google.android.gms.ads.mediation;

import static org.junit.Assert.*;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import ads.MediationAdapterWrapper;
import ads.MediationCallback;
import ads.bridge.TaggedHolder;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.formats.NativeAdOptions;
import errors.AdLoadError;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MediationConfigurationTest {
    @Test
    public void configurationsKeepTheirValuesAndFailuresReachTheCallback() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle server = new Bundle(), extras = new Bundle();
        Location location = new Location("gps");
        // Both configuration types must map the shared constructor arguments to the same fields.
        // For example, 1 goes to taggedForChildDirectedTreatment and 2 to
        // taggedForUnderAgeTreatment.
        for (MediationAdConfiguration config : new MediationAdConfiguration[]{
                new MediationBannerAdConfiguration(context, "bid", server, extras, true, location, 1, 2, "G", new AdSize(), "mark"),
                new MediationNativeAdConfiguration(context, "bid", server, extras, true, location, 1, 2, "G", "mark", new NativeAdOptions())}) {
            // Comparing as lists checks all ten fields in one assert and shows which position
            // differs.
            assertEquals(Arrays.asList(context, "bid", server, extras, true, location, 1, 2, "G", "mark"),
                    Arrays.asList(config.context, config.bidResponse, config.serverParameters, config.mediationExtras, config.isTesting,
                            config.location, config.taggedForChildDirectedTreatment, config.taggedForUnderAgeTreatment, config.maxAdContentRating, config.watermark));
        }

        List<Object> heard = new ArrayList<>();
        MediationAdLoadCallback<?, ?> failure = new TaggedHolder<>(new MediationAdapterWrapper(new Object()), new MediationCallback() {
            public void onAdFailedToLoadWithError(Bundle info) {
                heard.addAll(Arrays.asList(info.getInt("code"), info.getString("message"), info.getString("domain")));
            }
            public void onAdFailedToLoadWithMessage(int code, String message) {
                heard.addAll(Arrays.asList(code, message));
            }
            public void onAdFailedToLoad(int code) {
                heard.add(code);
            }
        });
        // One failure reaches all three callback methods, in this order: the error bundle (3, "no
        // fill", "ads"), then code with message, then code alone. That makes six entries.
        failure.onFailure(new AdLoadError(3, "no fill", "ads"));
        assertEquals(Arrays.asList(3, "no fill", "ads", 3, "no fill", 3), heard);
    }
}
