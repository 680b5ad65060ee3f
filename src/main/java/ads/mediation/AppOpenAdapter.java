/*
 * Final adapter that adds no members and inherits all behaviour from its superclass.
 */
package ads.mediation;

public final class AppOpenAdapter extends I1.a_2 {}
