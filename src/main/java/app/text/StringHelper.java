package app.text;

/** Another name the callers use for the string joins: {@link app.text.TextBuilder}. */
public class StringHelper extends app.text.TextBuilder {
}
