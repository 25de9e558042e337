// Stand-in for the Google Mobile Ads SDK (not served by any registry): a JavaScript engine; F0 adds a handler for the messages sent under a name.
package com.google.android.gms.internal.ads;

import ads.MessageHandler;

public interface e2_2 {
    void F0(String name, MessageHandler handler);
}
