/*
 * Registry of packet type codes. Each constructor appends itself to all, so all lists TYPE_0000
 * first and then the others in declaration order. all has to be declared above the constants:
 * static initialisers run in source order, so it must already hold an empty array when the first
 * constant is built, or the constructor would fail on a null array. PacketHeader.resolveType
 * searches all in this order, so if two types share a code, the earlier one wins. A code with no
 * constant, such as 0xF005, resolves to TYPE_0000.
 */
package packet;

public final class PacketType {
    public final int code;
    public static PacketType[] all = new PacketType[0];

    public PacketType(int code) {
        this.code = code;
        PacketType[] current = PacketType.all;
        PacketType[] updated = new PacketType[current.length + 1];
        System.arraycopy(current, 0, updated, 0, current.length);
        updated[current.length] = this;
        PacketType.all = updated;
    }

    public static final PacketType TYPE_0000 = new PacketType(0);
    public static final PacketType TYPE_F000 = new PacketType(0xF000);
    public static final PacketType TYPE_F001 = new PacketType(0xF001);
    public static final PacketType TYPE_F002 = new PacketType(0xF002);
    public static final PacketType TYPE_F003 = new PacketType(0xF003);
    public static final PacketType TYPE_F004 = new PacketType(0xF004);
    public static final PacketType TYPE_F006 = new PacketType(0xF006);
    public static final PacketType TYPE_F007 = new PacketType(0xF007);
    public static final PacketType TYPE_F008 = new PacketType(0xF008);
    public static final PacketType TYPE_F009 = new PacketType(0xF009);
    public static final PacketType TYPE_F00A = new PacketType(0xF00A);
    public static final PacketType TYPE_F00B = new PacketType(0xF00B);
    public static final PacketType TYPE_F010 = new PacketType(0xF010);
    public static final PacketType TYPE_F011 = new PacketType(0xF011);
    public static final PacketType TYPE_F00D = new PacketType(0xF00D);
    public static final PacketType TYPE_F11E = new PacketType(0xF11E);
}
