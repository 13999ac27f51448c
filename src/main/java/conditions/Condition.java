package conditions;

/**
 * A condition under which a task may start.
 */
public interface Condition {
    /**
     * @param progress Progress of the task
     * @param startTime Start time of the task
     * @return Whether the task may start
     */
    boolean check(int progress, long startTime);
}
