/*
 * Table that wraps a byte array with the RAW_BYTES option. getData returns the exact array passed
 * in. Loading the class calls NativeLoader.init.
 */
package packet;

import loader.NativeLoader;

import table.BaseTable;
import table.TableOptions;

public final class BytesPayload extends BaseTable {
    public final byte[] data;

    public BytesPayload(byte[] d) {
        super(TableOptions.RAW_BYTES);
        this.data = d;
    }

    @Override
    public final byte[] getData() {
        return data;
    }

    static {
        NativeLoader.init();
    }
}
