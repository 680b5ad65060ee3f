// A plain stand-in of Google Play services' ConnectionResult for this build: only a type for Status.
package com.google.android.gms.common;

public final class ConnectionResult {
}
