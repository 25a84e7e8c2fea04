/*
 * Holds a list of items, a ready flag and an image array. Loading the class calls
 * NativeLoader.init.
 */
package packet;

import java.util.ArrayList;

import loader.NativeLoader;

public final class MediaHolder {
    public ArrayList items;
    public boolean ready;
    public com.bumptech.glide.c_2[] images;
    static {
        NativeLoader.init();
    }
}
