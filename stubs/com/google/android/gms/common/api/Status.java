// A plain stand-in of Google Play services' Status (com.google.android.gms.common.api.Status) for this
// build.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

/** A status code and message; the pending intent and connection result of the real one are not kept. */
public final class Status {
    /** For the sign-in binder stub (ipc.signin.ServiceStub); nothing in this build sends a Status. */
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            throw new UnsupportedOperationException("Status is not available in this build");
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, ConnectionResult connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }
}
