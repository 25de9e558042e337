// Stand-in for the Google Mobile Ads SDK (not served by any registry): one SDK flag and its value.
package com.google.android.gms.internal.ads;

public class Flag<T> {
    final T value;

    Flag(T value) {
        this.value = value;
    }
}
