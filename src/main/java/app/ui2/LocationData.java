/*
 * Immutable budget row. The constructor copies each argument into its own field and into an alias
 * field, so both names always read the same value.
 */
package app.ui2;

/**
 * One budget row: a category, the amount budgeted for it in the period, the amount spent and the
 * category's icon name. The budget card binding reads the three values as latitude (budget),
 * longitude (spent) and address (name), and the row click reads the icon as image.
 */
public final class LocationData {
    public final String name;
    public final double budget;
    public final double spent;
    public final String icon;
    public final String image;
    public final double latitude;
    public final double longitude;
    public final String address;

    /**
     * Example: ("Food", 500.0, 320.0, "ic_food") gives latitude 500.0, longitude 320.0, address
     * Food and image ic_food.
     */
    public LocationData(String name, double budget, double spent, String icon) {
        this.name = name;
        this.budget = budget;
        this.spent = spent;
        this.icon = icon;
        this.image = icon;
        this.latitude = budget;
        this.longitude = spent;
        this.address = name;
    }
}
