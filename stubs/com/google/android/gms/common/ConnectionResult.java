// A plain stand-in of Google Play services' ConnectionResult for this build: only the type of a parameter of Status's constructor.
package com.google.android.gms.common;

public final class ConnectionResult {
}
