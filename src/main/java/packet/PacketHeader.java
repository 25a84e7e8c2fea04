/*
 * Packet header. It is either parsed from a byte array at an offset or left empty to be filled in
 * before encoding. resolveType maps typeCode to a PacketType only when type is first needed and
 * keeps the result.
 */
package packet;

import androidx.datastore.preferences.protobuf.o0_2;

import holder.ValueHolder;

import loader.NativeLoader;

public final class PacketHeader {
    public int payloadLength;
    public int sub;
    public int length;
    public int channel;
    public PacketType type;
    public int typeCode;
    public int offset;
    public boolean extended;

    /**
     * Reads 8 bytes starting at off, so off + 7 has to be within the array. Bits 4 to 15 of the
     * first field give channel and the low 4 bits give sub: 0x0032 gives channel 3 and sub 2. A
     * sub of 15 marks the header as extended.
     */
    public PacketHeader(ValueHolder buf, int off) {
        offset = off;
        byte[] data = (byte[]) buf.value;
        length = data.length;
        
        int is = o0_2.x(data[off], data[off + 1]);
        channel = (is & 0xFFF0) >> 4;
        sub = is & 0xF;
        
        typeCode = o0_2.x(data[off + 2], data[off + 3]);
        payloadLength = o0_2.y(data[off + 4], data[off + 5], data[off + 6], data[off + 7]);
        
        extended = sub == 0xF;
    }

    public PacketHeader() {
    }

    static {
        NativeLoader.init();
    }

    /**
     * Scans PacketType.all in order and keeps the first match. An unknown code resolves to
     * TYPE_0000. Later calls return the cached type, even if typeCode has changed since.
     */
    public final PacketType resolveType() {
        if (type == null) {
            PacketType found = PacketType.TYPE_0000;
            for (PacketType candidate : PacketType.all) {
                if (candidate.code == typeCode) {
                    found = candidate;
                    break;
                }
            }
            type = found;
        }
        return type;
    }
}
