// Stand-in for the Google Mobile Ads SDK (not served by any registry): argument checks.
package com.google.android.gms.internal.ads;

public final class i3_2 {
    private i3_2() {
    }

    public static void k(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
