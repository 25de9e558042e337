package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import h4.br;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class e_2 extends a_2 {

    /**
     * The br argument is dropped and the rest go to a_2 unchanged, in the same order as in c_2.
     */
    public e_2(Context context, String text, Bundle bundle, Bundle secondBundle, boolean flag, Location location, int firstValue,
               int secondValue, String secondText, String thirdText, br extra) {
        super(context, text, bundle, secondBundle, flag, location, firstValue, secondValue, secondText, thirdText);
    }
}
