/*
 * Robolectric tests for MainMenu. They cover the default country stored on first run, the SIM
 * country taking precedence over the locale, and the contact-pick route into MainActivity. The
 * Contacts provider answers every contacts query with one row: a picked phone row gives a number,
 * and a lookup by number gives a name.
 */
package com.prisazo.phonenumber.locator.locationfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.prisazo.phonenumber.locator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void lookupOpensWithTheStoredDefaultCountry() throws Exception {
        MainActivity lookup = Launch.lookup();
        // Opened straight from the menu, the lookup gets no extras.
        assertNull(lookup.getIntent().getExtras());
        // With no SIM country set, the locale's region is stored, which here gives US and +1.
        assertEquals("US +1", ((TextView) lookup.findViewById(R.id.countryCodeList)).getText().toString());
    }

    @Test
    public void simCountryComesBeforeTheLocale() throws Exception {
        // The shadow SIM country is lowercase "in". MainMenu upper-cases it before asking for the
        // code, so the label reads IN +91.
        shadowOf(Launch.app().getSystemService(TelephonyManager.class)).setSimCountryIso("in");
        assertEquals("IN +91", ((TextView) Launch.lookup().findViewById(R.id.countryCodeList)).getText().toString());
    }

    @Test
    public void pickedContactIsLookedUp() throws Exception {
        // Registered under the contacts authority, so the picker's phone URI and the PhoneLookup
        // URI both reach this provider.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        MainMenu menu = Launch.mainMenu();
        menu.findViewById(R.id.contactLookup).performClick();
        Intent pick = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(Phone.CONTENT_URI, pick.getData());

        // receiveResult delivers the picker's answer to onActivityResult as a phone-row URI whose
        // path starts with /data/phones/.
        shadowOf(menu).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "1")));
        MainActivity lookup = Launch.next(menu);
        assertEquals("+919876543210", lookup.getIntent().getStringExtra("selectedContact"));
        // A number from a contact skips the input and goes straight to the details.
        assertEquals(View.GONE, lookup.findViewById(R.id.inputNumberLayout).getVisibility());
        assertEquals(View.VISIBLE, lookup.findViewById(R.id.detailView).getVisibility());
        assertEquals(": +91", ((TextView) lookup.findViewById(R.id.countryCode)).getText().toString());
        // The phone-number field shows the name from the provider's lookup answer, and the action
        // reads "Edit".
        assertEquals("Asha", ((TextView) lookup.findViewById(R.id.phoneNumber)).getText().toString());
        assertEquals("Edit", ((TextView) lookup.findViewById(R.id.addText)).getText().toString());
        lookup.findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(lookup).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, edit.getAction());
        // The edit intent carries that same name.
        assertEquals("Asha", edit.getStringExtra(ContactsContract.Intents.Insert.NAME));
    }

    /** The phone's contacts: the picked phone row, and its contact's name for a number lookup. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // The path picks the row. Phone rows under /data/phones/ get the number, and any other
            // query, such as PhoneLookup, gets the name. The column is named by the caller's
            // projection.
            cursor.addRow(new Object[]{uri.getPath().startsWith("/data/phones/") ? "+919876543210" : "Asha"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The write operations do nothing, because the tests only query.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
