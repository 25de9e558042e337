// Stand-in for the Firebase SDK (not served by any registry): the outcome of a task.
package tasks;

public class TaskResult {
}
