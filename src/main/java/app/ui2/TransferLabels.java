package app.ui2;

/**
 * Localized spellings of "Transfer" and "Account Transfer".
 */
public abstract class TransferLabels {

    /**
     * The two arrays are not parallel. This one has 18 entries, with no German, Indonesian or
     * Polish. accountTransferNames has 21, with Turkish twice. Never pair them by index.
     * "Transferir" serves both Portuguese and Spanish, so a match cannot tell the two apart.
     */
    public final static String[] transferNames =
    {
    "Transfer",       // English
    "حوالة نقدية",           // Arabic
    "হস্তান্তর",          // Bengali
    "转账",           // Chinese (Simplified)
    "Overdracht",     // Dutch
    "Transférer",     // French
    "ट्रान्सफर",       // Hindi
    "Trasferire Denaro",     // Italian
    "転送",           // Japanese
    "송금",           // Korean
    "Transferir",     // Portuguese
    "Перевод",        // Russian
    "Transferir",     // Spanish
    "โอนย้าย",          // Thai
    "Aktar",          // Turkish
    "منتقلی",         // Urdu
    "Chuyển khoản", // Vietnamese
    "Havale"
    };



    // Account Transfer array
    public static final String[] accountTransferNames = {
        "Account Transfer",        // English
        "الحسابات حوالة نقدية",              // Arabic
        "অ্যাকাউন্ট হস্তান্তর",              // Bengali
        "账户 转账",          // Chinese (Simplified)
        "Account Overdracht",      // Dutch
        "Compte Transférer",      // French
        "Konten Transfer",           // German
        "खाता ट्रान्सफर",            // Hindi
        "Akun Transfer",   // Indonesian
        "Account Trasferire", // Italian
        "アカウント 転送", // Japanese
        "계정 송금",             // Korean
        "Conta Transferir", // Portuguese
        "Счета Перевод",              // Russian
        "Cuenta Transferir", // Spanish
        "การโอนบัญชี",               // Thai
        "Hesap Aktar",       // Turkish
        "کھاتہ منتقلی",            // Urdu
        "Chuyển khoản Tài khoản",     // Vietnamese
        "Przenosić Konta",       // Polish
        "Hesap Havale"       // Turkish
    };

    /*
     * The same two lists under the names the screens read them by: the transfer names are the
     * categories left out of the income and expense totals.
     */
    public static final String[] EXPENSE_AND_INCOME = transferNames;
    public static final String[] allCategories = transferNames;
    public static final String[] categories = transferNames;
    public static final String[] values = transferNames;
    public static final String[] reportTypes = transferNames;
    public static final String[] labels = transferNames;
    public static final String[] accountNames = transferNames;
    public static final String[] categoryNames = accountTransferNames;
    /** The transaction list leaves the transfer categories out of its totals by default. */
    public static final String[] DEFAULT_IDS = transferNames;
}
