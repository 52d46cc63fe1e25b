/*
 * Robolectric tests for MainActivity, reached through Launch.lookup. They cover several areas. The
 * first is the country dialog: the full list, the search filter, the clear button, and a pick that
 * is remembered across launches. Others are the detail fields and map marker for a parsed number,
 * a number with no country, error toasts with the example number, and the call, SMS, contact and
 * block actions. lookupInIndia stores IN and 91 as the last picked country before launching, so
 * numbers typed without a plus are read as Indian.
 */
package com.prisazo.phonenumber.locator.locationfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.prisazo.phonenumber.locator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The lookup screen with India as the last picked country. */
    private static MainActivity lookupInIndia() throws Exception {
        // Written before Launch.lookup so the stored values are in place when the screen is built.
        SaveValue saveValue = new SaveValue(Launch.app());
        saveValue.setLastCountryCode("91");
        saveValue.setLastCountryName("IN");
        return Launch.lookup();
    }

    private static MainActivity search(MainActivity lookup, String number) {
        EditText numberEditText = lookup.findViewById(R.id.numberEditText);
        numberEditText.setText(number);
        // Firing the search IME action directly runs the editor-action listener, with no keyboard
        // needed.
        numberEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return lookup;
    }

    @Test
    public void countryDialogListsFiltersAndKeepsThePick() throws Exception {
        MainActivity lookup = Launch.lookup();
        lookup.findViewById(R.id.countryCodeList).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycleView);
        // The dialog must list one row per region that libphonenumber supports, which ties
        // countries.csv to the library's region set.
        int all = PhoneNumberUtil.getInstance().getSupportedRegions().size();
        assertEquals(all, list.getAdapter().getItemCount());

        EditText search = dialog.findViewById(R.id.searchEditText);
        // Typing filters at once, without a search action, down to two rows for "ind".
        search.setText("ind");
        assertEquals(2, list.getAdapter().getItemCount());
        // The cross clears the filter, restores the full list and hides itself.
        dialog.findViewById(R.id.cross).performClick();
        assertEquals(all, list.getAdapter().getItemCount());
        assertEquals(View.GONE, dialog.findViewById(R.id.cross).getVisibility());

        search.setText("ind");
        list.measure(0, 0);
        list.layout(0, 0, 500, 2000);
        // Tapping the first filtered row must dismiss the dialog and set the label to the picked
        // short name and code.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("IN  +91", text(lookup, R.id.countryCodeList));
        // A second Launch.lookup shows the same label, so the pick is stored and not only held in
        // the view.
        assertEquals("IN  +91", text(Launch.lookup(), R.id.countryCodeList));
    }

    @Test
    public void typedNumberFillsTheDetailsAndMarksItsCountry() throws Exception {
        // The spaced national number is accepted, and the country code comes from the stored last
        // country.
        MainActivity lookup = search(lookupInIndia(), "98765 43210");
        assertEquals(View.VISIBLE, lookup.findViewById(R.id.detailView).getVisibility());
        // The field shows the full international form with no spaces. The later fields give the
        // code, the bare national number, the national format with its leading 0, and the spaced
        // international format.
        assertEquals("+919876543210", text(lookup, R.id.phoneNumber));
        // "Add" because no contact matches this number. In MainMenuTest a matching contact gives
        // "Edit".
        assertEquals("Add", text(lookup, R.id.addText));
        assertEquals("Airtel", text(lookup, R.id.numNetwork));
        assertEquals("MOBILE", text(lookup, R.id.numType));
        assertEquals("India", text(lookup, R.id.numCountry));
        assertEquals(": +91", text(lookup, R.id.countryCode));
        assertEquals(": 9876543210", text(lookup, R.id.nationalCode));
        assertEquals(": 098765 43210", text(lookup, R.id.nationalFormate));
        assertEquals(": +91 98765 43210", text(lookup, R.id.internationalFormate));

        // A parsed Indian number places exactly one marker, at 20, 77.
        assertEquals(1, lookup.mMap.getMarkers().size());
        LatLng point = lookup.mMap.getMarkers().get(0).getPosition();
        assertEquals(20, point.latitude, 0);
        assertEquals(77, point.longitude, 0);
        // The camera is centred on the marker at zoom 4.
        assertEquals(point, lookup.mMap.getCameraTarget());
        assertEquals(4, lookup.mMap.getCameraZoom(), 0);
    }

    @Test
    public void numberOfNoCountryIsShownWithoutAMarker() throws Exception {
        // A number with no country still fills the details, but no marker is placed.
        MainActivity lookup = search(lookupInIndia(), "+80012345678");
        assertEquals(View.VISIBLE, lookup.findViewById(R.id.detailView).getVisibility());
        assertEquals(0, lookup.mMap.getMarkers().size());
        // Searching again replaces the marker rather than adding one, and a number with no country
        // clears it.
        search(lookup, "9876543210");
        assertEquals(1, lookup.mMap.getMarkers().size());
        search(lookup, "+80012345678");
        assertEquals(0, lookup.mMap.getMarkers().size());
    }

    @Test
    public void mistakesAreToldWithTheCountrysExample() throws Exception {
        MainActivity lookup = lookupInIndia();
        ((EditText) lookup.findViewById(R.id.numberEditText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Enter Number!", ShadowToast.getTextOfLatestToast());

        search(lookup, "123");
        // A too-short number shows the TOO_SHORT text and opens the example row with the picked
        // country's code and example number.
        assertEquals("TOO_SHORT", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, lookup.findViewById(R.id.exampleNumberLayout).getVisibility());
        assertEquals("IN  + 91", text(lookup, R.id.exampleCode));
        assertEquals("7410410123", text(lookup, R.id.exampleNumber));

        search(lookup, "5555555555");
        // A number that is rejected as invalid gives the "Invalid Formate" toast, and the detail
        // view stays hidden.
        assertEquals("Invalid Formate", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, lookup.findViewById(R.id.detailView).getVisibility());
    }

    @Test
    public void actionsSendTheirIntents() throws Exception {
        MainActivity lookup = search(lookupInIndia(), "9876543210");
        String[] call = {Manifest.permission.CALL_PHONE};
        // Call first asks for CALL_PHONE. The test answers that request itself by calling
        // onRequestPermissionsResult.
        lookup.findViewById(R.id.call).performClick();
        assertEquals(call[0], shadowOf(lookup).getLastRequestedPermission().requestedPermissions[0]);
        // A refusal only shows a toast and starts nothing.
        lookup.onRequestPermissionsResult(0, call, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Allow For Making Call", ShadowToast.getTextOfLatestToast());
        // Granting in the shadow application before the grant result lets the retry start
        // ACTION_CALL with a tel: URI of the full number.
        shadowOf(lookup.getApplication()).grantPermissions(call);
        lookup.onRequestPermissionsResult(0, call, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent intent = shadowOf(lookup).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        assertEquals("tel:+919876543210", intent.getDataString());

        // SMS and contact editing start their intents with no permission step.
        lookup.findViewById(R.id.sms).performClick();
        assertEquals("sms:+919876543210", shadowOf(lookup).getNextStartedActivity().getDataString());
        lookup.findViewById(R.id.edit).performClick();
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, shadowOf(lookup).getNextStartedActivity().getAction());
        lookup.findViewById(R.id.block).performClick();
        // Block opens BlackListActivity, resolved through the manifest by Launch.next.
        assertEquals(BlackListActivity.class, Launch.next(lookup).getClass());
    }
}
