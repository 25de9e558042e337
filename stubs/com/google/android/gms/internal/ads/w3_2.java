// Stand-in for the Google Mobile Ads SDK (not served by any registry): a value one TaggedHolder role keeps (the project reads nothing from it).
package com.google.android.gms.internal.ads;

public class w3_2 {
}
