package errors;

/**
 * Categories of the error table.
 */
public enum ErrorCategory {
    GENERAL, ENTITY_AUTH, ENTITY_IDENTITY, FORMAT, MESSAGE, USER_IDENTITY, USER_KEY
}
