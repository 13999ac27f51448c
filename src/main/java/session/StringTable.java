package session;

/**
 * The package's string decoder, which the tree does not hold: a hidden string stays as it is.
 */
public final class StringTable {
    private StringTable() {
    }

    public static String decode(String value) {
        return value;
    }
}
