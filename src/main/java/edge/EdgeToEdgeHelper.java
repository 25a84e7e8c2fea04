/*
 * Six static entry points, each making the same single call to EdgeToEdge.enable, so a screen gets
 * the same effect under any name. The protected constructor stops outside code from creating
 * instances while still allowing subclasses.
 */
package edge;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/**
 * androidx.activity's {@link EdgeToEdge#enable} (the content draws behind the system bars; called
 * before super.onCreate) under the names the screens call it by.
 */
public class EdgeToEdgeHelper {
    protected EdgeToEdgeHelper() {
    }

    public static void enable(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }

    public static void enableEdgeToEdge(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }

    public static void applyTheme(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }

    public static void apply(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }

    public static void prepare(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }

    public static void a(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
