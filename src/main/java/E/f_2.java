package E;

/** Another name the callers use for androidx.core's ContextCompat: {@link androidx.core.content.ContextCompat}. */
public class f_2 extends androidx.core.content.ContextCompat {
}
