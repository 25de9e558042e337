// Stand-in for the Google Mobile Ads SDK (not served by any registry): an extra value a mediation configuration is given (the project reads nothing from it).
package e3;

public class e_2 {
}
