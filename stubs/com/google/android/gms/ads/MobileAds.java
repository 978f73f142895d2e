// Stand-in for Google's mobile ads library (not served here): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Nothing to set up: the stand-in serves no ads from a network. */
    public static void initialize(Context context, String applicationCode) {
    }
}
