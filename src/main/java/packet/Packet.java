/*
 * Base class for packets. The header is either parsed from bytes or built from a PacketType.
 * Subclasses build their body in encodeBody and pass it to wrapWithHeader, which puts an 8-byte
 * header in front.
 */
package packet;

import androidx.datastore.preferences.protobuf.o0_2;

import loader.NativeLoader;

public abstract class Packet {
    public final PacketHeader header;
    public Packet(PacketHeader header) {
        this.header = header;
    }
    public Packet(PacketType type) {
        final PacketHeader packetHeader = new PacketHeader();
        packetHeader.type = type;
        int code;
        packetHeader.typeCode = code = type.code;
        header = packetHeader;
    }
    public final byte[] allocateBuffer() {
        byte[] buffer = new byte[header.payloadLength];
        throw null;
    }
    public abstract byte[] encodeBody();
    /**
     * The body is copied to offset 8. When extended is set, sub is forced to 15 before packing.
     * Example: channel 3 with sub 2 gives 3 << 4 | 2 = 0x32 in the first field, and the type code
     * and body length follow.
     */
    public final byte[] wrapWithHeader(final byte[] body) {
        PacketHeader header = this.header;
        byte[] result = new byte[body.length + 8];
        System.arraycopy(body, 0, result, 8, body.length);
        if (header.extended) {
            header.sub = 15;
        }
        // 8-byte header: channel and sub packed in two bytes, type code, then body length
        o0_2.C(header.channel << 4 | header.sub, 0, result);
        o0_2.C(header.typeCode, 2, result);
        o0_2.w(body.length, 4, result);
        return result;
    }
    static {
        NativeLoader.init();
    }
}
