// Stand-in for the Google Mobile Ads SDK (not served by any registry): a playback analytics collector; p holds the latest event time per event flag.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import ads.PlaybackEventTime;

public class g9 {
    public final SparseArray<PlaybackEventTime> p = new SparseArray<>();
}
