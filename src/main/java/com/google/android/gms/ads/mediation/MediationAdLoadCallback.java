package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import errors.AdLoadError;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Every parameter in this interface is non-null by default unless it is annotated otherwise.
 */
@ParametersAreNonnullByDefault
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    /**
     * Takes one non-null AdLoadError (why a mediation ad failed to load); the type parameters go unused here.
     */
    void onFailure(@RecentlyNonNull AdLoadError adError);
}
