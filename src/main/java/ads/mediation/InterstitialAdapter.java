/*
 * Final adapter with an empty body; every behaviour comes from the superclass.
 */
package ads.mediation;

public final class InterstitialAdapter extends I1.a_2 {}
