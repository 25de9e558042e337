package app.model;

/**
 * Value class for operating system details. It compares equal to any
 * Report.Session.OperatingSystem with matching fields.
 */
public final class OperatingSystemData extends Report.Session.OperatingSystem {
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public OperatingSystemData(
            int platform,
            String version,
            String buildVersion,
            boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }

    @Override
    public int getPlatform() {
        return platform;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String getBuildVersion() {
        return buildVersion;
    }

    @Override
    public boolean isJailbroken() {
        return jailbroken;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Report.Session.OperatingSystem) {
            Report.Session.OperatingSystem that = (Report.Session.OperatingSystem) o;
            // Throws NullPointerException if version or buildVersion is null, because nulls are
            // not rejected at construction.
            return this.platform == that.getPlatform()
                    && this.version.equals(that.getVersion())
                    && this.buildVersion.equals(that.getBuildVersion())
                    && this.jailbroken == that.isJailbroken();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing, so the field order
        // changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= this.platform;
        h *= 1000003;
        h ^= version.hashCode();
        h *= 1000003;
        h ^= buildVersion.hashCode();
        h *= 1000003;
        // 1231 and 1237 match the values Boolean.hashCode uses for true and false.
        h ^= jailbroken ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "OperatingSystem{"
                + "platform=" + platform + ", "
                + "version=" + version + ", "
                + "buildVersion=" + buildVersion + ", "
                + "jailbroken=" + jailbroken
                + "}";
    }

}
