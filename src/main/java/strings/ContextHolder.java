package strings;

/**
 * Holds the context that the crash handler is given.
 */
public interface ContextHolder {
}
