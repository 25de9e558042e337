package app.model;

/**
 * Value class for a log entry. Equality accepts any Report.Session.Event.Log, so instances compare
 * equal to other implementations with the same content.
 */
public final class LogData extends Report.Session.Event.Log {
    public final String content;

    public LogData(String content) {
        this.content = content;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Report.Session.Event.Log) {
            Report.Session.Event.Log that = (Report.Session.Event.Log) o;
            // Throws NullPointerException when content is null, because the constructor does not
            // reject it.
            return this.content.equals(that.getContent());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= content.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Log{"
                + "content=" + content
                + "}";
    }

}
