// Stand-in for the Google Mobile Ads SDK (not served by any registry): a playback analytics collector; eventTimes holds the latest event time per event flag.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import ads.PlaybackEventTime;

public class PlaybackAnalyticsCollector {
    public final SparseArray<PlaybackEventTime> eventTimes = new SparseArray<>();
}
