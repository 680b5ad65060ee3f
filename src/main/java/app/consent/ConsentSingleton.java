package app.consent;

/**
 * Holds one shared AdConsentHelper in a static field that starts null.
 */
public final class ConsentSingleton {
  public static AdConsentHelper helper;
  public static final ConsentSingleton instance;

  static {
    instance = new ConsentSingleton();
  }
}
