package app.model;

/**
 * Value class for OS release data. Both strings are checked for null here, so equals and hashCode
 * can dereference them without guarding.
 */
public final class OsData extends SystemData.OsInfo {
    public final String osRelease;
    public final String osCodeName;
    public final boolean isRooted;

    public OsData(
            String osRelease,
            String osCodeName,
            boolean isRooted) {
        // Failing fast at construction keeps nulls out of equals and hashCode later.
        if (osRelease == null) {
            throw new NullPointerException("Null osRelease");
        }
        this.osRelease = osRelease;
        if (osCodeName == null) {
            throw new NullPointerException("Null osCodeName");
        }
        this.osCodeName = osCodeName;
        this.isRooted = isRooted;
    }

    @Override
    public String getOsRelease() {
        return osRelease;
    }

    @Override
    public String getOsCodeName() {
        return osCodeName;
    }

    @Override
    public boolean isRooted() {
        return isRooted;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SystemData.OsInfo) {
            SystemData.OsInfo that = (SystemData.OsInfo) o;
            // Accepts any SystemData.OsInfo, so the comparison stays symmetric only if other
            // implementations compare by the same three fields.
            return this.osRelease.equals(that.getOsRelease())
                    && this.osCodeName.equals(that.getOsCodeName())
                    && this.isRooted == that.isRooted();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= osRelease.hashCode();
        h *= 1000003;
        h ^= osCodeName.hashCode();
        h *= 1000003;
        h ^= isRooted ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "OsData{"
                + "osRelease=" + osRelease + ", "
                + "osCodeName=" + osCodeName + ", "
                + "isRooted=" + isRooted
                + "}";
    }

}
