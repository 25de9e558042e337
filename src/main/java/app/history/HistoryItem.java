package app.history;

import java.io.Serializable;

// объект сохраненной в истории
public class HistoryItem implements Serializable {
    /**
     * With 0 the insert binds null for id, so the database assigns the key.
     */
    public int id;
    public String name;
    public String address;
}
