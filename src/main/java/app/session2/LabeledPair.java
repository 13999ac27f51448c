/*
 * Holds an immutable label and value. toString prints the value before the label, wrapped in
 * prefix, separator and suffix strings that initStrings decodes through
 * ActionReceiver.decodeString at class load.
 */
package app.session2;

public final class LabeledPair {
    public static String separator;
    public static String prefix;
    public static String suffix;
    public final String label;
    public final String value;

    static {
        initStrings(false);
    }

    public LabeledPair(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        separator = ActionReceiver.decodeString("");
        prefix = ActionReceiver.decodeString("");
        suffix = ActionReceiver.decodeString("");
    }

    @Override
    public final String toString() {
        return new StringBuilder(prefix).append(value).append(separator).append(label).append(suffix).toString();
    }
}
