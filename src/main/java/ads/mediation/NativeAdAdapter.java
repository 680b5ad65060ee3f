/*
 * Final adapter that declares no members; its superclass supplies all behaviour.
 */
package ads.mediation;

public final class NativeAdAdapter extends I1.a_2 {}
