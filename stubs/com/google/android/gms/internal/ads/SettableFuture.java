// Stand-in for the Google Mobile Ads SDK (not served by any registry): a future whose outcome is set from outside; setException() sets it to a failure.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class SettableFuture extends CompletableFuture<Object> {
    // False when the future already had an outcome.
    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
