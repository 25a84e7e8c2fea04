package app.compat;

/** Another name the callers use for androidx.core's ContextCompat: {@link androidx.core.content.ContextCompat}. */
public class ColorCompat extends androidx.core.content.ContextCompat {
}
