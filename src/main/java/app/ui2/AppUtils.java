package app.ui2;

/** Another name the callers use for the file-name and list-text helpers: {@link app.ui2.FileNameUtils}. */
public class AppUtils extends app.ui2.FileNameUtils {
}
