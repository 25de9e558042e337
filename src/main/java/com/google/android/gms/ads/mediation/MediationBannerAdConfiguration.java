package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdSize;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * The order differs from MediationNativeAdConfiguration: adSize comes before watermark here, but
 * nativeAdOptions comes after it there. maxAdContentRating and watermark are both Strings, so
 * swapping them still compiles.
 */
@ParametersAreNonnullByDefault
public class MediationBannerAdConfiguration extends MediationAdConfiguration {

    /**
     * The AdSize argument is accepted but never passed on; the other ten reach
     * MediationAdConfiguration in their declared order.
     */
    public MediationBannerAdConfiguration(@RecentlyNonNull Context context, @RecentlyNonNull String bidResponse,
               @RecentlyNonNull Bundle serverParameters, @RecentlyNonNull Bundle mediationExtras,
               boolean isTesting, Location location, int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment, @RecentlyNonNull String maxAdContentRating,
               AdSize adSize, @RecentlyNonNull String watermark) {
        // maxAdContentRating and watermark go to the superclass unchanged, with watermark last.
        super(context, bidResponse, serverParameters, mediationExtras, isTesting, location, taggedForChildDirectedTreatment, taggedForUnderAgeTreatment, maxAdContentRating, watermark);
    }
}
