// Stand-in for the Firebase SDK (not served by any registry): the callbacks registered for a task's completion.
package listeners;

import java.util.ArrayList;
import java.util.List;

import tasks.TaskCallback;

public class ListenerRegistry {
    public final List<TaskCallback> listeners = new ArrayList<>();
}
