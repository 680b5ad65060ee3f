/*
 * Deprecated read-only contract for ad configuration: test mode, bidding, keywords and version
 * code.
 */
package ads.mediation;

import java.util.Set;

@Deprecated
public interface MediationAdConfig {
    @Deprecated
    boolean isTestMode();

    boolean isBidding();

    Set<String> getKeywords();

    int getVersionCode();
}
