/*
 * Keeps the app's remembered settings in one private SharedPreferences file named after the app
 * name string: the last country picked in the dialog, a default country code and region, and the
 * privacy agreement flag. Each setter writes through the single editor made in the constructor and
 * uses apply, which saves in the background while reads see the new value at once.
 */
package com.prisazo.phonenumber.locator.locationfinder;

import android.content.Context;
import android.content.SharedPreferences;

import com.prisazo.phonenumber.locator.R;

public class SaveValue {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private final String LAST_COUNTRY_CODE = "lastSelectedCountryCode";
    private final String LAST_COUNTRY_NAME = "lastSelectedCountryName";
    private final String DEFAULT_COUNTRY = "defaultCountryCode";
    private final String DEFAULT_COUNTRY_NAME = "defaultCountryName";
    private static final String PRIVACY_AGREE = "privacyagree";


    public SaveValue(Context context) {
        prefs = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public String getLastCountryName() {
        return prefs.getString(LAST_COUNTRY_NAME, "");
    }

    public void setLastCountryName(String value) {
        editor.putString(LAST_COUNTRY_NAME, value).apply();
    }

    /**
     * Returns "" until a country is picked, which MainActivity reads as "no last pick".
     */
    public String getLastCountryCode() {
        return prefs.getString(LAST_COUNTRY_CODE, "");
    }

    public void setLastCountryCode(String value) {
        editor.putString(LAST_COUNTRY_CODE, value).apply();
    }

    public String getDefaultCountry() {
        return prefs.getString(DEFAULT_COUNTRY, "");
    }

    public void setDefaultCountry(String value) {
        editor.putString(DEFAULT_COUNTRY, value).apply();
    }

    /**
     * Falls back to "US" when never set. MainActivity uses this region to parse numbers that have
     * no leading "+".
     */
    public String getDefaultCountryName() {
        return prefs.getString(DEFAULT_COUNTRY_NAME, "US");
    }

    public void setDefaultCountryName(String value) {
        editor.putString(DEFAULT_COUNTRY_NAME, value).apply();
    }

    public boolean isAgreePrivacy() {
        return prefs.getBoolean(PRIVACY_AGREE, false);
    }

    public void setPrivacyAgree(boolean value) {
        editor.putBoolean(PRIVACY_AGREE, value).apply();
    }
}
