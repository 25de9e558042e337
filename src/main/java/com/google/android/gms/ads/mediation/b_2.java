package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
    /**
     * Takes one non-null e3.a_2 value; the type parameters go unused here.
     */
    void g(@RecentlyNonNull e3.a_2 value);
}
