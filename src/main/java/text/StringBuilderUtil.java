package text;

/** Another name the callers use for the string joins: {@link app.text.TextBuilder}. */
public class StringBuilderUtil extends app.text.TextBuilder {
}
