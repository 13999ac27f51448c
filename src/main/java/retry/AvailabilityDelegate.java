package retry;

/**
 * Owner of an availability check.
 */
public interface AvailabilityDelegate {
}
