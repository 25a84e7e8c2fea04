package theme;

/** Another name the callers use for edge-to-edge: {@link edge.EdgeToEdgeHelper}. */
public class ThemeHelper extends edge.EdgeToEdgeHelper {
}
