/*
 * Forwards debug messages to Android's Log.d, with no filtering of its own.
 */
package com.prisazo.phonenumber.locator.locationfinder.compass.utils;

import android.util.Log;

public class DLog {

    public static void d(String tag, String msg) {
            Log.d(tag, msg);
    }
}
