// Stand-in for Firebase (not served by any registry): the Firebase app: e(context) starts it and keeps the application context.
package com.google.firebase;

import android.content.Context;

public class a_2 {
    /** The context kept by e(); remote config reads its defaults through it. */
    public static Context context;

    public static void e(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
