// A plain stand-in of Google's datatransport Transport (used by the Play Billing library's logger) for
// this build.
package transport;

public interface EventTransport {
    void send(events.LogEvent<?> event);
}
