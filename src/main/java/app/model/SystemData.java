package app.model;

/**
 * System facts; OsInfo values compare equal across implementations by their getters.
 */
public abstract class SystemData {

    public abstract static class OsInfo {
        public abstract String getOsRelease();

        public abstract String getOsCodeName();

        /**
         * A plain boolean, so no value stands for an unknown root state.
         */
        public abstract boolean isRooted();
    }
}
