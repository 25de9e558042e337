// Stand-in for the Google Mobile Ads SDK (not served by any registry): the values a mediation configuration is made with, kept as given.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class a_2 {
    public final Context context;
    public final String text;
    public final Bundle bundle;
    public final Bundle secondBundle;
    public final boolean flag;
    public final Location location;
    public final int firstValue;
    public final int secondValue;
    public final String secondText;
    public final String thirdText;

    public a_2(Context context, String text, Bundle bundle, Bundle secondBundle, boolean flag, Location location,
            int firstValue, int secondValue, String secondText, String thirdText) {
        this.context = context;
        this.text = text;
        this.bundle = bundle;
        this.secondBundle = secondBundle;
        this.flag = flag;
        this.location = location;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
