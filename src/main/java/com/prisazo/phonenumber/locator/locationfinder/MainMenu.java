/*
 * Stores a default country once, asks for contact and phone-state permissions, and opens
 * MainActivity either directly or with a number taken from a picked contact. The contact route has
 * two steps. onClick starts the system picker with PICK_CONTACT_CODE. onActivityResult then
 * matches that code, reads the NUMBER column of the returned row, and passes it on as the
 * "selectedContact" extra.
 */
package com.prisazo.phonenumber.locator.locationfinder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.prisazo.phonenumber.locator.R;

import java.util.Locale;

/**
 * Opens the number lookup, either for a typed number or for a contact picked with the system's
 * picker.
 */
public class MainMenu extends AppCompatActivity implements View.OnClickListener {

    /**
     * The request code that lets onActivityResult tell the picker's answer apart from any other
     * result.
     */
    private static final int PICK_CONTACT_CODE = 1;
    private static final int PERMISSION_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);
        findViewById(R.id.numberLookup).setOnClickListener(this);
        findViewById(R.id.contactLookup).setOnClickListener(this);

        // MainActivity parses the default code until a country is picked, so one is stored once:
        // the SIM's country, else the default locale's.
        SaveValue saveValue = new SaveValue(getApplicationContext());
        if (saveValue.getDefaultCountry().equals("")) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // getSimCountryIso gives a lowercase code such as "in", or an empty string when there
            // is no SIM country. A missing service is handled the same way.
            String region = telephonyManager == null ? null : telephonyManager.getSimCountryIso();
            if (region == null || region.equals("")) {
                // With no SIM country, the default locale's region is used. The test environment
                // gives US, and so +1.
                region = Locale.getDefault().getCountry();
            }
            // Upper-casing gives the region form libphonenumber expects. For example, "in" becomes
            // "IN", which getCountryCodeForRegion maps to 91, as the SIM test checks.
            region = region.toUpperCase(Locale.ENGLISH);
            saveValue.setDefaultCountryName(region);
            // libphonenumber returns 0 for a region it does not know, so "0" would be stored.
            // Because that is not "", this block still runs only once.
            saveValue.setDefaultCountry(String.valueOf(PhoneNumberUtil.getInstance().getCountryCodeForRegion(region)));
        }

        // The contact names and the call blocker need these grants on Android 6 and up.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Both permissions are asked for together whenever either one is missing.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS,
                    Manifest.permission.READ_PHONE_STATE}, PERMISSION_CODE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.numberLookup:
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                break;
            case R.id.contactLookup:
                // The picker lists phone rows rather than contacts. The returned URI therefore
                // names one phone entry, and its NUMBER column can be read directly.
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_CONTACT_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancelled pick, or a result without a URI ends here with no effect.
        if (requestCode != PICK_CONTACT_CODE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The projection asks for NUMBER only, so it is column 0 below.
        Cursor cursor = getContentResolver().query(data.getData(),
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor == null) {
            return;
        }
        // An empty cursor opens nothing. When there are several rows, only the first is used.
        if (cursor.moveToFirst()) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("selectedContact", cursor.getString(0));
            startActivity(intent);
        }
        // The cursor is closed on both branches once it exists.
        cursor.close();
    }
}
