/*
 * Static helpers: a privacy-policy launcher, the country table behind the picker, and a lookup of
 * a contact's name by number. getCountryCode builds CountryCodeDetail rows from a bundled CSV,
 * adds each row's name and dialling code, then sorts them by name. contactExists supplies the name
 * that BlackListActivity stores with a blocked number.
 */
package com.prisazo.phonenumber.locator.locationfinder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.prisazo.phonenumber.locator.R;
import com.prisazo.phonenumber.locator.locationfinder.classes.CountryCodeDetail;
import com.prisazo.phonenumber.locator.locationfinder.compass.utils.DLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class Utils {
    /** Loaded once by MainActivity while it is empty. */
    public static List<CountryCodeDetail> countryCodeDetailList = new ArrayList<>();

    public static void privacyPolicy(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }

    /**
     * Reads assets/countries.csv (ISO region, latitude, longitude a line, one line for each region
     * that libphonenumber supports); the name and dialling code come from Locale and libphonenumber.
     */
    public static List<CountryCodeDetail> getCountryCode(Context context) {
        List<CountryCodeDetail> list = new ArrayList<>();
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open("countries.csv")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The split has no quoting, so every line must be region, latitude, longitude. A
                // short line or a non-numeric coordinate throws out of this method, because only
                // IOException is caught.
                String[] field = line.split(",");
                // For example, field[0] "IN" gives the display name "India" through new Locale("",
                // "IN") and the code 91 through getCountryCodeForRegion.
                list.add(new CountryCodeDetail(new Locale("", field[0]).getDisplayCountry(Locale.ENGLISH),
                        field[0], phoneNumberUtil.getCountryCodeForRegion(field[0]),
                        Double.parseDouble(field[1]), Double.parseDouble(field[2])));
            }
        } catch (IOException e) {
            // A read failure is only logged. Rows read before it are kept and still sorted, so the
            // caller may get a partial or empty list.
            DLog.d("Utils", "getCountryCode: " + e);
        }
        // The English Collator compares names by letters rather than by raw char codes, so case
        // and accents do not break the alphabetical order.
        Collections.sort(list, Comparator.comparing(CountryCodeDetail::getCountryName,
                Collator.getInstance(Locale.ENGLISH)));
        return list;
    }

    /**
     * The display name of the contact that has this number, or "" when there is none.
     */
    public static String contactExists(Context context, String number) {
        // Uri.encode escapes characters such as + and spaces, so the number stays one path segment
        // of the PhoneLookup filter URI.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return "";
        }
        // When several contacts match, only the first row's name is taken.
        String name = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return name;
    }
}
