// A plain stand-in of the Google data-transport library's Priority enum (transport-api) for this
// build; only the constants the code uses.
package M0;

public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
