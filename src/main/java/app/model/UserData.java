package app.model;

/**
 * Value class for a session user. It compares equal to any Report.Session.User with the same
 * identifier.
 */
public final class UserData extends Report.Session.User {
    public final String identifier;

    public UserData(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Report.Session.User) {
            Report.Session.User that = (Report.Session.User) o;
            // Throws NullPointerException when identifier is null.
            return this.identifier.equals(that.getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= identifier.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "User{"
                + "identifier=" + identifier
                + "}";
    }

}
