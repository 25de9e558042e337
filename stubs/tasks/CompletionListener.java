// Stand-in for the Firebase SDK (not served by any registry): run when a task completes; takes its callback off the registry.
package tasks;

public interface CompletionListener {
    void removeListener(TaskResult result);
}
