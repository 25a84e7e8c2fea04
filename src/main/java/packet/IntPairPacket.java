/*
 * Packet of type 0xF00A that carries two ints. The constructor puts the opcode's code into
 * header.channel and sets sub to 2. encodeBody writes first at offset 0 and second at offset 4 of
 * an 8-byte body and passes it to wrapWithHeader, giving 16 bytes in total.
 */
package packet;

import androidx.datastore.preferences.protobuf.o0_2;

import loader.NativeLoader;

public final class IntPairPacket extends SizedPacket {
    public byte[] payload;
    public int firstValue;
    public int secondValue;

    public IntPairPacket(Opcode opcode, int first, int second) {
        super(PacketType.TYPE_F00A);
        this.header.sub = 2;
        int code = opcode.code;
        this.firstValue = first;
        this.secondValue = second;
        this.header.channel = code;
    }

    @Override
    public final byte[] encodeBody() {
        // The buffer is also stored in payload, so the last encoded body stays readable after the
        // call.
        byte[] buffer = this.payload = new byte[8];
        o0_2.w(firstValue, 0, buffer);
        o0_2.w(secondValue, 4, payload);
        return wrapWithHeader(payload);
    }

    public IntPairPacket(PacketHeader header) {
        super(header);
    }

    static {
        NativeLoader.init();
    }
}
