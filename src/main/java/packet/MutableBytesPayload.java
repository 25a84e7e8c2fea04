/*
 * Table whose byte data is assigned through the public field after construction. getData returns
 * null until it is set.
 */
package packet;

import table.BaseTable;

public final class MutableBytesPayload extends BaseTable {
    public byte[] data;

    protected MutableBytesPayload() {
        super(null);
    }

    @Override
    public final byte[] getData() {
        return data;
    }
}
