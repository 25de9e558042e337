// Stand-in for the Firebase SDK (not served by any registry): a callback registered for a task (the project calls nothing on it).
package tasks;

public interface TaskCallback {
}
