/*
 * Receives foreground and background changes of the app, with true meaning foreground.
 */
package app.serviceconnector;

public interface ForegroundListener {
    void onForegroundChanged(boolean foreground);
}
