/*
 * Stand-in for the Kookong IR SDK (com.hzy.tvmao, not served by any registry): init keeps the
 * application context for DataStoreUtil. No app key is verified here, so init reports false.
 */
package com.hzy.tvmao;

import android.content.Context;

public class KookongSDK {
    private static Context context;

    public static boolean init(Context ctx, String appKey) {
        context = ctx.getApplicationContext();
        return false;
    }

    public static Context getContext() {
        return context;
    }
}
