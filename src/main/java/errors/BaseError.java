package errors;

/**
 * An entry of the error table: its key, code and category.
 */
public class BaseError {
    public final String key;
    public final int code;
    public final ErrorCategory category;

    public BaseError(String key, int code, ErrorCategory category) {
        this.key = key;
        this.code = code;
        this.category = category;
    }
}
