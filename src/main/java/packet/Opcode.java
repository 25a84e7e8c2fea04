/*
 * Registry of opcode values. Each constructor appends itself to the static array all, so after
 * class initialisation all holds 0, 75, 201, 202 and -1 in that order. The static block sets all
 * to an empty array first because the constructor reads all.length.
 */
package packet;

public final class Opcode {
    public static final Opcode NONE;
    public final int code;
    public static Opcode[] all;

    public Opcode(int code) {
        this.code = code;
        Opcode[] current = Opcode.all;
        Opcode[] updated = new Opcode[current.length + 1];
        System.arraycopy(current, 0, updated, 0, current.length);
        updated[current.length] = this;
        Opcode.all = updated;
    }

    static {
        Opcode.all = new Opcode[0];
        NONE = new Opcode(0);
        new Opcode(75);
        new Opcode(201);
        new Opcode(202);
        new Opcode(-1);
    }
}
