/*
 * Immutable record of one latitude/longitude reading with its timestamp; the constructor takes
 * latitude, longitude, then timestamp, and each getter returns its matching public final field.
 */
package app.ui2;

public final class Coordinate {
    public final long timestamp;
    public final double latitude;
    public final double longitude;

    public Coordinate(double latitude, double longitude, long timestamp) {
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
