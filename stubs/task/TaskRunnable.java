// Stands in for the crash SDK's numbered task wrapper (named here task.TaskRunnable): runs its target.
package task;

public final class TaskRunnable implements Runnable {
    public final int id;
    private final Runnable target;

    public TaskRunnable(int id, Runnable target) {
        this.id = id;
        this.target = target;
    }

    @Override public void run() {
        target.run();
    }
}
