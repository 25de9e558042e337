package app.history;

/**
 * Takes the load task but keeps nothing from it.
 */
public class HistoryListener implements HistoryAdapter.SelectionListener {
    public HistoryListener(LoadHistoryTask task) {

    }
}
