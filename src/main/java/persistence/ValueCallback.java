/*
 * Receives an encoded payload addressed by registration and tag.
 */
package persistence;

public interface ValueCallback {
	void onMessage(int registration, int tag, String payload);
}
