/*
 * Packet of type 0xF004 with no fields of its own, either built new or made from a parsed header.
 */
package packet;

public final class EmptyPacket extends AccountFilter {
    public EmptyPacket() {
        super(PacketType.TYPE_F004);
    }

    public EmptyPacket(PacketHeader header) {
        super(header);
    }
}
