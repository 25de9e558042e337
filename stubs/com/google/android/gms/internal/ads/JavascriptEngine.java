// Stand-in for the Google Mobile Ads SDK (not served by any registry): a JavaScript engine; addMessageHandler adds a handler for the messages sent under a name.
package com.google.android.gms.internal.ads;

import ads.MessageHandler;

public interface JavascriptEngine {
    void addMessageHandler(String name, MessageHandler handler);
}
