/*
 * Holds a static AdConsentHelper instance and a lock object created when the class loads.
 */
package app.consent;

public final class ConsentSingleton {
  public static AdConsentHelper instance;
  public static final ConsentSingleton lock;

  static {
    lock = new ConsentSingleton();
  }
}
