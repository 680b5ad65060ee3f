package app.consent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Countries where ad consent rules apply: the EEA, the United Kingdom and Switzerland.
 */
public final class ConsentCountries {
    public static final Set<String> codes = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB", "CH"));

    /** Takes an ISO 3166 alpha-2 code in either case. */
    public static boolean isConsentCountry(String country) {
        return codes.contains(country.toUpperCase(Locale.ROOT));
    }
}
