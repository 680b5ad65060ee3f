/*
 * Callback interface that delivers a title and a message string together.
 */
package app.callback;

public interface TwoStringCallback {
  void onMessage(String title, String message);
}
