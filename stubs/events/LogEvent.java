// A plain stand-in of Google's datatransport Event (used by the Play Billing library's logger) for this
// build.
package events;

public final class LogEvent<T> {
    public final T payload;

    public LogEvent(T payload) {
        this.payload = payload;
    }
}
