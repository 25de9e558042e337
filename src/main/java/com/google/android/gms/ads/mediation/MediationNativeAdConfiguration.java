package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.formats.NativeAdOptions;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Parameters default to non-null even where they carry no annotation of their own.
 */
@ParametersAreNonnullByDefault
public class MediationNativeAdConfiguration extends MediationAdConfiguration {

    /**
     * The NativeAdOptions argument is dropped and the rest go to MediationAdConfiguration unchanged,
     * in the same order as in MediationBannerAdConfiguration.
     */
    public MediationNativeAdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTesting, Location location, int taggedForChildDirectedTreatment,
               int taggedForUnderAgeTreatment, String maxAdContentRating, String watermark, NativeAdOptions nativeAdOptions) {
        // maxAdContentRating and watermark are both Strings, so a swap compiles silently; keep
        // this order matched to the superclass.
        super(context, bidResponse, serverParameters, mediationExtras, isTesting, location, taggedForChildDirectedTreatment, taggedForUnderAgeTreatment, maxAdContentRating, watermark);
    }
}
