/*
 * Pairs a kind with a target; what the target holds depends on the kind.
 */
package tasks;

/** What a cancelled task releases: kind 2 a latch to wait on, others a callback. */
public final class TaskHandle {
    public final int kind;
    public final Object target;

    public TaskHandle(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
