package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class c_2 extends a_2 {

    /**
     * The e3.e_2 argument is accepted but never passed on; the other ten reach a_2 in their
     * declared order.
     */
    public c_2(@RecentlyNonNull Context context, @RecentlyNonNull String text,
               @RecentlyNonNull Bundle bundle, @RecentlyNonNull Bundle secondBundle,
               boolean flag, Location location, int firstValue, int secondValue, @RecentlyNonNull String secondText,
               e3.e_2 extra, @RecentlyNonNull String thirdText) {
        // secondText and thirdText go to the superclass unchanged, with thirdText last.
        super(context, text, bundle, secondBundle, flag, location, firstValue, secondValue, secondText, thirdText);
    }
}
