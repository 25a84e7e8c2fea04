/*
 * Holds a name, a label and a time value; the constructor never sets id, so it stays 0 until
 * assigned directly.
 */
package app.ui2;

public final class LabeledTime {
    public int id;
    public String name;
    public long time;
    public String label;

    public LabeledTime(String name, String label, long time) {
        this.name = name;
        this.time = time;
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public String getLabel() {
        return label;
    }
}
