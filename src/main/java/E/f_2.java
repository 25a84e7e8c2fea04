package E;

/** Another name the callers use for ContextCompat's look-ups: {@link app.compat.ColorCompat}. */
public class f_2 extends app.compat.ColorCompat {
}
