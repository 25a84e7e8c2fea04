package E;

/** Another name the callers use for androidx.core's ContextCompat: {@link androidx.core.content.ContextCompat}. */
public class ResourceCompat extends androidx.core.content.ContextCompat {
}
