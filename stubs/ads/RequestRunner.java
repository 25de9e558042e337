// Stand-in for the Google Mobile Ads SDK (not served by any registry): runs requests for an owner whose listener hears each outcome.
package ads;

public class RequestRunner {
    public final Owner owner;

    public RequestRunner(Owner owner) {
        this.owner = owner;
    }

    public static class Owner {
        public final Listener listener;

        public Owner(Listener listener) {
            this.listener = listener;
        }
    }

    public interface Listener {
        void onRequestSucceeded(PendingRequest request);

        void onRequestFailed(PendingRequest request, Throwable error);
    }
}
