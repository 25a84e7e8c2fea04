/*
 * Three distinct Marker instances with no state, told apart only by identity.
 */
package packet;

public final class Marker {
    public static final Marker MARKER_A = new Marker();
    public static final Marker MARKER_B = new Marker();
    public static final Marker MARKER_C = new Marker();
}
