/*
 * Defines a fixed set of numbered error codes, each grouped under an ErrorCategory, and builds all
 * of them once when the class is initialised. Each constructor call adds 100000 to the local code
 * before handing key, code and category to BaseError. Every key passes through decode, which XORs
 * each character against a shared key stream. The first decode call fills that stream and later
 * calls reuse it, so the static block both triggers the lazy table and depends on it.
 */
package errors;

public final class ErrorCode extends BaseError {
    /**
     * Shared XOR table for decode. It stays null until the first decode call fills its 32767
     * entries, and any non-null value already present is used as it is.
     */
    public static char[] keyStream;
    /**
     * The one instance kept in a field of this class; as a static final field, the static block
     * must assign it exactly once.
     */
    public static final ErrorCode CODE_4059;

    static {
        // Each category is read into a local once and reused by every entry that shares it. A
        // local must be assigned above its first use, so a new group needs its local declared
        // before its first entry.
        ErrorCategory general = ErrorCategory.GENERAL;
        // Only CODE_4059 has its reference stored in this class; each entry still runs BaseError's
        // constructor with its shifted code, so 22 arrives there as 100022.
        new ErrorCode(decode(""), 22, general);
        new ErrorCode(decode(""), 23, general);
        new ErrorCode(decode(""), 49, general);
        new ErrorCode(decode(""), 50, general);
        ErrorCategory zalsaNia = ErrorCategory.ENTITY_AUTH;
        new ErrorCode(decode(""), 1009, zalsaNia);
        new ErrorCode(decode(""), 1013, zalsaNia);
        ErrorCategory entityIdentity = ErrorCategory.ENTITY_IDENTITY;
        new ErrorCode(decode(""), 2013, entityIdentity);
        new ErrorCode(decode(""), 2014, entityIdentity);
        new ErrorCode(decode(""), 2015, general);
        new ErrorCode(decode(""), 2016, entityIdentity);
        ErrorCategory format = ErrorCategory.FORMAT;
        new ErrorCode(decode(""), 2017, format);
        ErrorCategory userIdentity = ErrorCategory.USER_IDENTITY;
        new ErrorCode(decode(""), 2018, userIdentity);
        new ErrorCode(decode(""), 2019, entityIdentity);
        new ErrorCode(decode(""), 2020, entityIdentity);
        new ErrorCode(decode(""), 2021, entityIdentity);
        new ErrorCode(decode(""), 4005, general);
        new ErrorCode(decode(""), 4006, general);
        new ErrorCode(decode(""), 4024, general);
        new ErrorCode(decode(""), 4025, general);
        ErrorCategory message = ErrorCategory.MESSAGE;
        new ErrorCode(decode(""), 4028, message);
        new ErrorCode(decode(""), 4029, message);
        new ErrorCode(decode(""), 4030, message);
        new ErrorCode(decode(""), 4031, general);
        new ErrorCode(decode(""), 4032, general);
        new ErrorCode(decode(""), 4033, general);
        new ErrorCode(decode(""), 4034, message);
        new ErrorCode(decode(""), 4035, message);
        new ErrorCode(decode(""), 4036, message);
        new ErrorCode(decode(""), 4037, message);
        new ErrorCode(decode(""), 4038, message);
        new ErrorCode(decode(""), 4039, message);
        new ErrorCode(decode(""), 4040, message);
        new ErrorCode(decode(""), 4041, general);
        new ErrorCode(decode(""), 4042, message);
        new ErrorCode(decode(""), 4043, message);
        new ErrorCode(decode(""), 4044, message);
        new ErrorCode(decode(""), 4045, message);
        new ErrorCode(decode(""), 4046, message);
        new ErrorCode(decode(""), 4047, message);
        new ErrorCode(decode(""), 4048, message);
        new ErrorCode(decode(""), 4049, message);
        new ErrorCode(decode(""), 4050, message);
        new ErrorCode(decode(""), 4051, message);
        new ErrorCode(decode(""), 4052, message);
        new ErrorCode(decode(""), 4053, message);
        new ErrorCode(decode(""), 4054, general);
        new ErrorCode(decode(""), 4055, general);
        new ErrorCode(decode(""), 4056, message);
        new ErrorCode(decode(""), 4057, message);
        new ErrorCode(decode(""), 4058, message);
        // Passed to BaseError as 104059 and kept in the field so other code can refer to this
        // entry directly.
        CODE_4059 = new ErrorCode(decode(""), 4059, message);
        new ErrorCode(decode(""), 4060, message);
        new ErrorCode(decode(""), 4061, message);
        new ErrorCode(decode(""), 4062, message);
        new ErrorCode(decode(""), 4063, message);
        new ErrorCode(decode(""), 4064, message);
        new ErrorCode(decode(""), 5000, userIdentity);
        new ErrorCode(decode(""), 5001, userIdentity);
        new ErrorCode(decode(""), 5002, userIdentity);
        new ErrorCode(decode(""), 5003, userIdentity);
        new ErrorCode(decode(""), 5004, userIdentity);
        new ErrorCode(decode(""), 5005, format);
        new ErrorCode(decode(""), 5006, format);
        new ErrorCode(decode(""), 5007, userIdentity);
        new ErrorCode(decode(""), 5008, userIdentity);
        ErrorCategory userKey = ErrorCategory.USER_KEY;
        new ErrorCode(decode(""), 5009, userKey);
        new ErrorCode(decode(""), 5010, userIdentity);
        new ErrorCode(decode(""), 5012, userIdentity);
        new ErrorCode(decode(""), 5015, userKey);
        new ErrorCode(decode(""), 5017, format);
        new ErrorCode(decode(""), 5018, format);
        new ErrorCode(decode(""), 5019, format);
        new ErrorCode(decode(""), 5020, userIdentity);
        new ErrorCode(decode(""), 5021, userIdentity);
        new ErrorCode(decode(""), 5022, userIdentity);
        new ErrorCode(decode(""), 5023, userIdentity);
        new ErrorCode(decode(""), 5026, userIdentity);
        new ErrorCode(decode(""), 5027, userIdentity);
        new ErrorCode(decode(""), 5028, userIdentity);
        new ErrorCode(decode(""), 5029, userIdentity);
        new ErrorCode(decode(""), 5031, userIdentity);
        new ErrorCode(decode(""), 5032, userIdentity);
        new ErrorCode(decode(""), 5033, general);
        new ErrorCode(decode(""), 5034, userIdentity);
        new ErrorCode(decode(""), 5035, userIdentity);
        new ErrorCode(decode(""), 5036, userIdentity);
        new ErrorCode(decode(""), 5038, userIdentity);
        new ErrorCode(decode(""), 5039, format);
        new ErrorCode(decode(""), 5040, userIdentity);
        new ErrorCode(decode(""), 5041, general);
        new ErrorCode(decode(""), 5042, userIdentity);
        new ErrorCode(decode(""), 5043, userIdentity);
        new ErrorCode(decode(""), 5044, userIdentity);
        new ErrorCode(decode(""), 5045, userIdentity);
        new ErrorCode(decode(""), 5046, entityIdentity);
        new ErrorCode(decode(""), 5047, entityIdentity);
        new ErrorCode(decode(""), 5048, entityIdentity);
        new ErrorCode(decode(""), 5049, entityIdentity);
        new ErrorCode(decode(""), 5050, entityIdentity);
        new ErrorCode(decode(""), 5052, format);
        new ErrorCode(decode(""), 5053, format);
        new ErrorCode(decode(""), 5054, userIdentity);
        new ErrorCode(decode(""), 5055, format);
        new ErrorCode(decode(""), 5056, userIdentity);
        new ErrorCode(decode(""), 5057, userIdentity);
        new ErrorCode(decode(""), 5058, userIdentity);
        new ErrorCode(decode(""), 5059, general);
        new ErrorCode(decode(""), 5060, userIdentity);
        new ErrorCode(decode(""), 5061, userIdentity);
        new ErrorCode(decode(""), 5062, userIdentity);
        new ErrorCode(decode(""), 6032, general);
        new ErrorCode(decode(""), 7000, general);
        new ErrorCode(decode(""), 7001, format);
        new ErrorCode(decode(""), 7002, general);
        new ErrorCode(decode(""), 7003, general);
        new ErrorCode(decode(""), 7004, general);
        new ErrorCode(decode(""), 7005, format);
        new ErrorCode(decode(""), 7006, general);
        new ErrorCode(decode(""), 7007, general);
        new ErrorCode(decode(""), 7008, general);
        new ErrorCode(decode(""), 7009, zalsaNia);
        new ErrorCode(decode(""), 7010, zalsaNia);
        new ErrorCode(decode(""), 7011, zalsaNia);
        new ErrorCode(decode(""), 7012, zalsaNia);
        new ErrorCode(decode(""), 7013, zalsaNia);
        new ErrorCode(decode(""), 7014, zalsaNia);
        new ErrorCode(decode(""), 7015, zalsaNia);
        new ErrorCode(decode(""), 7016, zalsaNia);
        new ErrorCode(decode(""), 7017, zalsaNia);
        new ErrorCode(decode(""), 8000, general);
        new ErrorCode(decode(""), 8001, general);
        new ErrorCode(decode(""), 8002, general);
        new ErrorCode(decode(""), 8003, general);
        new ErrorCode(decode(""), 8004, general);
        new ErrorCode(decode(""), 8005, format);
        new ErrorCode(decode(""), 8006, general);
        new ErrorCode(decode(""), 8007, general);
        new ErrorCode(decode(""), 8008, general);
        new ErrorCode(decode(""), 8009, general);
        new ErrorCode(decode(""), 8010, general);
        new ErrorCode(decode(""), 8011, format);
        new ErrorCode(decode(""), 8012, general);
        new ErrorCode(decode(""), 8013, general);
        new ErrorCode(decode(""), 8014, general);
        new ErrorCode(decode(""), 8015, general);
    }

    /**
     * The code argument is a local number and the superclass always receives it plus 100000, so
     * 8015 arrives as 108015. Nothing here checks codes for duplicates or range.
     */
    public ErrorCode(final String key, final int code, final ErrorCategory category) {
        super(key, code + 100000, category);
    }

    /** XORs each character with a lazily built key stream. */
    public static String decode(String s) {
        // A null table means the key stream has not been built. The build writes straight into the
        // field, so later calls skip this branch and reuse the same entries.
        char[] table = ErrorCode.keyStream;
        int i = 0;
        if (table == null) {
            ErrorCode.keyStream = new char[32767];
            // Worked example: j=0 gives (3 + 3 + 94) % 63 = 37, j=1 gives (37 + 36 + 94) % 63 =
            // 41, and j=2 gives (41 + 43 + 94) % 63 = 52. Because state stays in 0..62 and j stays
            // below 32767, the sum never overflows and every entry lies in 0..62.
            int state = 3;
            for (int j = 0; j < 32767; j++) {
                state = (state + (state ^ j) + 94) % 63;
                ErrorCode.keyStream[j] = (char) state;
            }
        }
        // A null argument throws NullPointerException here, after the table has been built. Input
        // longer than 32767 characters indexes past the table and throws
        // ArrayIndexOutOfBoundsException in the loop.
        char[] out = new char[s.length()];
        char[] in = s.toCharArray();
        for (; i < s.length(); i++) {
            // The new array starts as zeros, so += stores exactly the XOR. Character i always
            // pairs with table entry i, so every string starts again from entry 0, and applying
            // decode to its own output gives back the input.
            out[i] += (char) (in[i] ^ ErrorCode.keyStream[i]);
        }
        return new String(out);
    }

    @Override
    public final String toString() {
        // Builds the text from a decoded prefix, the inherited code field and a decoded suffix.
        // Because decode runs on each call, toString also builds the key stream if no earlier call
        // has.
        return new StringBuilder(decode("")).append(code).append("").toString();
    }
}
