package app.ads;

import startup.InitListener;
import startup.InitResult;

/**
 * Shared stateless listener for the end of startup initialisation. The INSTANCE singleton is the
 * one to pass.
 */
public final class AppStartCallback implements InitListener {

    public static final AppStartCallback INSTANCE = new AppStartCallback();

    @Override
    public final void onInitComplete(InitResult initResult) {
        // Nothing to do once the start has finished.
    }
}
