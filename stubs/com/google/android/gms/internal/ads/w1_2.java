// Stand-in for the Google Mobile Ads SDK (not served by any registry): a future whose outcome is set from outside; c() sets it to a failure.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class w1_2 extends CompletableFuture<Object> {
    // False when the future already had an outcome.
    public boolean c(Throwable error) {
        return completeExceptionally(error);
    }
}
