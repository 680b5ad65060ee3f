/*
 * Deprecated marker interface that adds nothing to MediationAdConfig.
 */
package ads.mediation;

@Deprecated
public interface LegacyMediationAdConfig extends MediationAdConfig {}
