package prefs;

/**
 * The value a setting control last showed, whether the user picked it or the service reported
 * it, so a control change can be told apart from the value that is already applied.
 */
public final class SettingStore {
    public Object value;
}
