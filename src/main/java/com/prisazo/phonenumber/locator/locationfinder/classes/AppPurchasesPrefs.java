/*
 * Reads an ad-removal flag from a private preference file. showAds is true unless that flag has
 * been stored as true.
 */
package com.prisazo.phonenumber.locator.locationfinder.classes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own record of an ad-free purchase. Nothing in the app records one, so ads stay on.
 */
public class AppPurchasesPrefs {
    private static final String PREFS_NAME = "appPurchases";
    private static final String ADS_REMOVED = "adsRemoved";
    private SharedPreferences prefs;

    public AppPurchasesPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean showAds() {
        // With no stored flag, the default false makes this return true.
        return !prefs.getBoolean(ADS_REMOVED, false);
    }
}
