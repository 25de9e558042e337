// Stand-in for the Google Mobile Ads SDK (not served by any registry): the banner size a mediation configuration is given (the project reads nothing from it).
package com.google.android.gms.ads;

public class AdSize {
}
