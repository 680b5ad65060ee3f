/*
 * Final adapter class; it declares nothing and relies entirely on its superclass.
 */
package ads.mediation;

public final class BannerAdapter extends I1.a_2 {}
