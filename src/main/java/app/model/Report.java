package app.model;

/**
 * Report parts whose value classes compare equal across implementations by their getters.
 */
public abstract class Report {

    public abstract static class Session {

        public abstract static class Event {

            public abstract static class Log {
                public abstract String getContent();
            }
        }

        public abstract static class OperatingSystem {
            public abstract int getPlatform();

            public abstract String getVersion();

            public abstract String getBuildVersion();

            /**
             * A plain boolean, so there is no unknown state: an implementation must report true or
             * false.
             */
            public abstract boolean isJailbroken();
        }

        public abstract static class User {
            public abstract String getIdentifier();
        }
    }
}
