/*
 * Final adapter with no members of its own, inheriting everything from its superclass.
 */
package ads.mediation;

public final class RewardedAdapter extends I1.a_2 {}
