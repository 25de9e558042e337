// Stand-in for the Google Mobile Ads SDK (not served by any registry): the mediation adapter creator handed to the setting manager (the stand-in has no adapters).
package h4;

public class cx {
}
