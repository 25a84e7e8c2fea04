package app.strings;

/** Another name the callers use for the string joins: {@link app.text.TextBuilder}. */
public class TextBuilder extends app.text.TextBuilder {
}
