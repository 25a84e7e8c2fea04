package packet;

/**
 * One list entry. Value, position and both flags are fixed at construction. The label can be set
 * later, and ListPacket encodes it only when flagBit15 is set.
 */
public final class Record {
    public final int value;
    public final boolean flagBit14;
    public final boolean flagBit15;
    public String label;
    public final int position;

    public Record(int v, int p, boolean b14, boolean b15) {
        this.value = v;
        this.flagBit14 = b14;
        this.flagBit15 = b15;
        this.position = p;
    }
}
