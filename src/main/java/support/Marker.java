package support;

/**
 * Marker interface: it declares nothing.
 */
public interface Marker {
}
