/* A plain stand-in of the Google Mobile Ads SDK for this build (no ads are served). */
package adclient;

import android.os.IInterface;

public interface AppEventListener extends IInterface {
}
