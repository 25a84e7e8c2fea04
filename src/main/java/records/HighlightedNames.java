package records;

import app.ui2.TransferLabels;

/**
 * Category names the summary report marks in light blue: the transfer names (primary) and the
 * account-transfer names (secondary) in every language the app offers.
 */
public final class HighlightedNames {
    private HighlightedNames() {
    }

    /**
     * This is the same array object as TransferLabels.transferNames, not a copy, so changing an
     * element changes both.
     */
    public static final String[] primary = TransferLabels.transferNames;
    public static final String[] secondary = TransferLabels.accountTransferNames;
}
