// Stand-in for Firebase (not served by any registry): the Firebase app: initializeApp(context) starts it and keeps the application context.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    /** The context kept by initializeApp(); remote config reads its defaults through it. */
    public static Context context;

    public static void initializeApp(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
