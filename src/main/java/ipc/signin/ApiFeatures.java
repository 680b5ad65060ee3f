/*
 * Holds a one-element feature array whose only entry is also exposed as clientTelemetry.
 */
package ipc.signin;

public final class ApiFeatures {
    public static final A1.d_2 clientTelemetry;
    public static final A1.d_2[] features;

    static {
        features = new A1.d_2[]{(clientTelemetry = new A1.d_2("CLIENT_TELEMETRY"))};
    }
}
