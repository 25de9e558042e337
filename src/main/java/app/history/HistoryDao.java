package app.history;

import java.util.List;

/**
 * Reads and writes history items in the Task table.
 */
public interface HistoryDao {

    void insert(HistoryItem task);

    List<HistoryItem> getAll();

    void delete(HistoryItem task);
}
