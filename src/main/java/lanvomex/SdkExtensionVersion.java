/*
 * Returns the ad-services SDK extension version reported by the platform's SdkExtensions.
 */
package lanvomex;

import android.os.ext.SdkExtensions;

public final class SdkExtensionVersion {
   public static int getSdkExtensionVersion() {
      return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
   }
}
