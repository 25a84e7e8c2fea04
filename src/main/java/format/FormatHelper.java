package format;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * The date-part steps of the transaction list's PDF title (the compiler's outlines of its string
 * building).
 */
public final class FormatHelper {
    private FormatHelper() {
    }

    /** Sets the rounding of the two-digit part format and starts an empty date text. */
    public static StringBuilder createBuilder(DecimalFormat format, RoundingMode mode) {
        format.setRoundingMode(mode);
        return new StringBuilder();
    }

    /** Appends one formatted date part followed by its separator. */
    public static StringBuilder appendFormatted(double value, DecimalFormat format, StringBuilder builder, String suffix) {
        return builder.append(format.format(value)).append(suffix);
    }
}
