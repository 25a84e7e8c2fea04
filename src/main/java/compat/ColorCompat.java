package compat;

/** Another name the callers use for ContextCompat's look-ups: {@link app.compat.ColorCompat}. */
public class ColorCompat extends app.compat.ColorCompat {
}
