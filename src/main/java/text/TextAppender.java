package text;

/** Another name the callers use for the string joins: {@link app.text.TextBuilder}. */
public class TextAppender extends app.text.TextBuilder {
}
