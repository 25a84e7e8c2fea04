/*
 * Packet of type 0xF00B that holds a list of Records. encodeBody stores the entry count in count
 * and header.channel, writes 6 bytes per entry, then appends the labels of flagged entries.
 * addEntry always creates records with both flags false, so a label is encoded only for records
 * placed in entries directly.
 */
package packet;

import androidx.datastore.preferences.protobuf.o0_2;

import java.util.ArrayList;

import loader.NativeLoader;

import table.StringEncoder;

public final class ListPacket extends SizedPacket {
    public byte[] payload;
    public int count;
    public ArrayList entries;

    public ListPacket() {
        super(PacketType.TYPE_F00B);
        this.entries = new ArrayList();
        this.header.sub = 3;
    }

    @Override
    public final byte[] encodeBody() {
        int size = entries.size();
        count = size;
        header.channel = size;
        payload = new byte[size * 6];
        // 6 bytes per entry: value with flag bits 14 and 15, then position
        int offset = 0;
        for (Record record : (ArrayList<Record>) entries) {
            // Only the low 14 bits of value are kept, so bits 14 and 15 come only from the flags.
            // Example: value 0x4005 with both flags false is written as 0x0005.
            int flags = record.value & 0x3fff;
            if (record.flagBit14) {
                flags |= 0x4000;
            }
            if (record.flagBit15) {
                flags |= 0x8000;
            }
            o0_2.C(flags, offset, payload);
            o0_2.w(record.position, offset + 2, payload);
            offset += 6;
        }
        // labels of entries with bit 15 are appended as two bytes per char
        for (Record record : (ArrayList<Record>) entries) {
            if (record.flagBit15 && record.label != null) {
                // The buffer grows by two bytes per label character each time, and labels follow
                // in list order. Example: two entries take 12 bytes, and a bit-15 label "ab" then
                // makes 16.
                byte[] grown = new byte[record.label.length() * 2 + payload.length];
                System.arraycopy(payload, 0, grown, 0, payload.length);
                StringEncoder.putUnicode(payload.length, record.label, grown);
                payload = grown;
            }
        }
        return wrapWithHeader(payload);
    }

    public final void addEntry(final int value, final int position) {
        Record record = new Record(value, position, false, false);
        entries.add(record);
    }

    public ListPacket(PacketHeader header) {
        super(header);
    }

    static {
        NativeLoader.init();
    }
}
