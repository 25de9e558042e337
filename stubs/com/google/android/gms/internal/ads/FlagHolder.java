// Stand-in for the Google Mobile Ads SDK (not served by any registry): holds the flag reader.
package com.google.android.gms.internal.ads;

public class FlagHolder {
    public static final FlagHolder instance = new FlagHolder();

    public final AdFlags flags = new AdFlags();
}
