package com.google.android.gms.ads.mediation;

import static org.junit.Assert.*;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import ads.MediationAdapterWrapper;
import ads.MediationCallback;
import ads.bridge.TaggedHolder;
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
        for (a_2 config : new a_2[]{
                new c_2(context, "bid", server, extras, true, location, 1, 2, "mark", new e3.e_2(), "unit"),
                new e_2(context, "bid", server, extras, true, location, 1, 2, "mark", "unit", new h4.br())}) {
            assertEquals(Arrays.asList(context, "bid", server, extras, true, location, 1, 2, "mark", "unit"),
                    Arrays.asList(config.context, config.text, config.bundle, config.secondBundle, config.flag,
                            config.location, config.firstValue, config.secondValue, config.secondText, config.thirdText));
        }

        List<Object> heard = new ArrayList<>();
        b_2<?, ?> failure = new TaggedHolder<>(new MediationAdapterWrapper(new Object()), new MediationCallback() {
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
        failure.g(new AdLoadError(3, "no fill", "ads"));
        assertEquals(Arrays.asList(3, "no fill", "ads", 3, "no fill", 3), heard);
    }
}
