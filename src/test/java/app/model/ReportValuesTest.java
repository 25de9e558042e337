package app.model;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportValuesTest {
    /** Equal to a twin (same hash) and to another implementation with the same content. */
    private static void assertValue(Object value, Object twin, Object sameContent, Object other, String text) {
        assertEquals(value, twin);
        assertEquals(value.hashCode(), twin.hashCode());
        assertEquals(value, sameContent);
        // Each "other" differs from value in exactly one field, so equals must compare every
        // field.
        assertNotEquals(value, other);
        // An unrelated type must give false rather than throw.
        assertNotEquals(value, "not a report value");
        assertEquals(text, value.toString());
    }

    @Test
    public void valuesEqualOtherImplementationsWithSameContent() {
        assertValue(new LogData("boot"), new LogData("boot"), new Report.Session.Event.Log() {
            public String getContent() { return "boot"; }
        }, new LogData("halt"), "Log{content=boot}");

        assertValue(new UserData("u1"), new UserData("u1"), new Report.Session.User() {
            public String getIdentifier() { return "u1"; }
        }, new UserData("u2"), "User{identifier=u1}");

        assertValue(new OperatingSystemData(3, "14", "UP1A", false),
                new OperatingSystemData(3, "14", "UP1A", false), new Report.Session.OperatingSystem() {
            public int getPlatform() { return 3; }
            public String getVersion() { return "14"; }
            public String getBuildVersion() { return "UP1A"; }
            public boolean isJailbroken() { return false; }
        }, new OperatingSystemData(3, "14", "UP1A", true),
                "OperatingSystem{platform=3, version=14, buildVersion=UP1A, jailbroken=false}");

        assertValue(new OsData("14", "U", true), new OsData("14", "U", true), new SystemData.OsInfo() {
            public String getOsRelease() { return "14"; }
            public String getOsCodeName() { return "U"; }
            public boolean isRooted() { return true; }
        }, new OsData("14", "V", true), "OsData{osRelease=14, osCodeName=U, isRooted=true}");
    }

    @Test
    public void osDataRejectsNulls() {
        // Only the two strings are checked, since the boolean cannot be null.
        assertThrows(NullPointerException.class, () -> new OsData(null, "U", false));
        assertThrows(NullPointerException.class, () -> new OsData("14", null, false));
    }
}
