/*
 * Casts each observed value to String and otherwise ignores it.
 */
package app.ui2;

public final class StringObserver implements androidx.lifecycle.Observer {
    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
    }
}
