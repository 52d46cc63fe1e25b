/*
 * Looks up a typed or passed-in phone number and shows its carrier, type, described location,
 * codes and formats, then marks its country on a map. Text in the number field is normalized into
 * enterNumberString on each change and searched when the keyboard's search key is pressed; a
 * contact number passed in the launching intent is searched straight away instead. performSearch
 * parses and validates with libphonenumber, fills the detail views, stores the E.164 form in
 * enterNumber for the call, SMS and contact buttons, and hands the region to getLocation. The map
 * arrives asynchronously, so marker placement waits through a Handler until onMapReady has set
 * mMap. The country is picked from a dialog over the shared Utils.countryCodeDetailList and saved
 * in SaveValue for the next launch.
 */
package com.prisazo.phonenumber.locator.locationfinder;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.phonenumber.locator.R;
import com.prisazo.phonenumber.locator.locationfinder.adapters.CountryCodeAdapter;
import com.prisazo.phonenumber.locator.locationfinder.classes.AppPurchasesPrefs;
import com.prisazo.phonenumber.locator.locationfinder.classes.CountryCodeDetail;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the click listener for its own buttons, as the country dialog's item listener and as the
 * map-ready callback.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        CountryCodeAdapter.OnCountryItemClickListener, OnMapReadyCallback {

    public String TAG = "MainActivity";
    private static final int CALL_PERMISSION_CODE = 0;
    private EditText numberEditText;
    private TextView countryCodeList;
    private TextView exampleCode, exampleInputNumber;
    private TextView nationalFormate, nationalCode, internationalFormate;
    GoogleMap mMap;

    private TextView countryCode, phoneNumber, numType, numNetwork, numRegion, numCountry, addText;

    private LinearLayout exampleNumberLayout, inputNumberLayout;
    private LinearLayout firstView, detailView;

    /**
     * Dialing code of the chosen country, for example 44, which is put in front of typed numbers
     * that don't start with "+". It stays 0 until onCreate or a dialog pick sets it.
     */
    int selectedCountryCode;
    /**
     * Short region name of the chosen country, used for libphonenumber's example number and for
     * the label. It is null until a country is restored from the saved last pick or chosen in the
     * dialog.
     */
    String selectedCountry;
    private SaveValue saveValue;
    /**
     * Latest text from the number field after it is normalized to a "+"-prefixed form. The search
     * action passes this to performSearch, not the raw field text.
     */
    private String enterNumberString;
    /**
     * Index into Utils.countryCodeDetailList of the last matched region. It is -1 when the last
     * search matched none, and it is read by showLocationOnMap.
     */
    int searchPosition = -1;
    /**
     * Contact name found for the last valid number, or empty when there is none. editContact
     * prefills it.
     */
    private String retrievedName;
    /**
     * E.164 form of the last number that passed validation. The call, SMS and both contact actions
     * use it, and it stays null until a search succeeds.
     */
    private String enterNumber;
    private AdView mAdView;

    /**
     * Binds every view the activity touches and wires the listeners. onCreate must call it before
     * any branch that sets text or visibility on these fields or runs performSearch.
     */
    private void getViews() {
        numCountry = findViewById(R.id.numCountry);
        addText = findViewById(R.id.addText);
        phoneNumber = findViewById(R.id.phoneNumber);
        numType = findViewById(R.id.numType);
        numRegion = findViewById(R.id.numRegion);
        countryCode = findViewById(R.id.countryCode);
        numNetwork = findViewById(R.id.numNetwork);
        nationalCode = findViewById(R.id.nationalCode);
        nationalFormate = findViewById(R.id.nationalFormate);
        internationalFormate = findViewById(R.id.internationalFormate);

        countryCodeList = findViewById(R.id.countryCodeList);
        numberEditText = findViewById(R.id.numberEditText);
        exampleCode = findViewById(R.id.exampleCode);
        exampleInputNumber = findViewById(R.id.exampleNumber);

        exampleNumberLayout = findViewById(R.id.exampleNumberLayout);
        inputNumberLayout = findViewById(R.id.inputNumberLayout);
        firstView = findViewById(R.id.firstView);
        detailView = findViewById(R.id.detailView);
        // Starts empty, so a search before any typing reaches performSearch's "Enter Number!"
        // check.
        enterNumberString = "";
        findViewById(R.id.call).setOnClickListener(this);
        findViewById(R.id.sms).setOnClickListener(this);
        findViewById(R.id.edit).setOnClickListener(this);
        findViewById(R.id.block).setOnClickListener(this);
        countryCodeList.setOnClickListener(this);
        numberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the example hint left by a failed search.
                exampleNumberLayout.setVisibility(View.GONE);
                enterNumberString = String.valueOf(s);

                // A leading "00" is the international call prefix
                if (enterNumberString.startsWith("00")) {
                    enterNumberString = "+" + enterNumberString.substring(2);
                }

                // Numbers still without "+" get the selected dialing code, so "5551234" with code
                // 1 becomes "+15551234". "0044207..." has already become "+44207..." and is left
                // alone.
                if (!enterNumberString.startsWith("+")) {
                    enterNumberString = "+" + selectedCountryCode + enterNumberString;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        numberEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a lookup. Returning false for other
                // actions lets the system handle them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // While the country label still reads "code", in any letter case, the search
                    // is refused with a toast.
                    if (countryCodeList.getText().toString().toLowerCase().equals("code")) {
                        Toast.makeText(getApplicationContext(), "Selected Country Code", Toast.LENGTH_SHORT).show();
                    } else {
                        performSearch(enterNumberString);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Ads are requested only when AppPurchasesPrefs.showAds() allows them, and the banner is
        // made visible only after an ad has loaded.
        AppPurchasesPrefs appPurchasesPrefs = new AppPurchasesPrefs(getApplicationContext());
        if (appPurchasesPrefs.showAds()) {

            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdView.setVisibility(View.VISIBLE);

                }
            });
        }
        // The country list is a shared static list loaded once per process. It is filled here only
        // when it exists and is still empty.
        if (Utils.countryCodeDetailList != null && Utils.countryCodeDetailList.size() == 0) {
            Utils.countryCodeDetailList = Utils.getCountryCode(getApplicationContext());
        }
        saveValue = new SaveValue(getApplicationContext());
        getViews();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady. Until then mMap is null and showLocationOnMap
        // polls for it.
        mapFragment.getMapAsync(this);


        // With extras the activity is in contact-lookup mode: the number entry is hidden and the
        // passed number is searched at once. Without extras the entry row is shown and the country
        // label is restored.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("selectedContact")) {
                String contactNumber = extras.getString("selectedContact", "");
                if (!contactNumber.equals("")) {
                    inputNumberLayout.setVisibility(View.GONE);
                    performSearch(contactNumber);
                }
            }
        } else {
            inputNumberLayout.setVisibility(View.VISIBLE);
            // An empty saved last code means no country was ever picked in the dialog, so the
            // label and dialing code come from the saved default country. selectedCountry stays
            // unset on that path, so no example number is shown until a country is picked.
            if (saveValue.getLastCountryCode().equals("")) {
                countryCodeList.setText(saveValue.getDefaultCountryName() + " +" + saveValue.getDefaultCountry());
                selectedCountryCode = Integer.parseInt(saveValue.getDefaultCountry());
            } else {
                selectedCountryCode = Integer.parseInt(saveValue.getLastCountryCode());
                selectedCountry = saveValue.getLastCountryName();
                countryCodeList.setText(selectedCountry + "  +" + selectedCountryCode);
            }
        }
    }

    /**
     * Strips formatting, then parses and validates the number. It either shows a hint with an
     * example number or fills the detail screen and switches to it.
     */
    private void performSearch(String numberString) {
        // Removes parentheses, dashes and spaces, so "(555) 123-4567" becomes "5551234567". Other
        // characters, such as dots, pass through to the parser.
        numberString = numberString.replace("(", "");
        numberString = numberString.replace(")", "");
        numberString = numberString.replace("-", "");
        numberString = numberString.replace(" ", "");

        if (numberString.equals("")) {
            Toast.makeText(MainActivity.this, "Enter Number!", Toast.LENGTH_SHORT).show();
            return;
        }

        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber parsedNumber;
        Phonenumber.PhoneNumber phoneNumberForExampleNumber = null;

        // The example is prepared first so that every failure branch below, including the parse
        // exception, can show it. It is null when no country has been chosen.
        if (selectedCountry != null && !selectedCountry.equals("")) {
            phoneNumberForExampleNumber = phoneNumberUtil.getExampleNumber(selectedCountry);
        }
        try {

            // A number without a leading "+", as a passed-in contact number may be, is read in the
            // saved default region. SaveValue reports that region as "US" when none is stored.
            parsedNumber = phoneNumberUtil.parse(numberString,
                    saveValue.getDefaultCountryName());

            // Possibility is a length check, looser than full validity. The toast shows the name
            // of the reason, such as TOO_SHORT.
            if (!phoneNumberUtil.isPossibleNumber(parsedNumber)) {
                Toast.makeText(MainActivity.this, "" + phoneNumberUtil.isPossibleNumberWithReason(parsedNumber), Toast.LENGTH_SHORT).show();

                showExample(phoneNumberForExampleNumber);
            } else if (!phoneNumberUtil.isValidNumber(parsedNumber)) {
                Toast.makeText(MainActivity.this, "Invalid Formate", Toast.LENGTH_SHORT).show();
                showExample(phoneNumberForExampleNumber);
            } else {

                PhoneNumberToCarrierMapper carrierMapper = PhoneNumberToCarrierMapper.getInstance();
                PhoneNumberOfflineGeocoder offlineGeocoder = PhoneNumberOfflineGeocoder.getInstance();
                // E.164 is the "+"-and-digits-only form, for example "+14155552671". The tel: and
                // sms: URIs and the contact intents receive this form.
                enterNumber = phoneNumberUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.E164);

                // The contact lookup uses the stripped input, not the E.164 form. An empty result
                // counts as no match, so the label reads "Add" and the number is shown; otherwise
                // it reads "Edit" and the name is shown. onClick later reads this label to choose
                // which contact intent to open.
                retrievedName = Utils.contactExists(getApplicationContext(), numberString);
                if (retrievedName.equals("")) {
                    addText.setText("Add");
                    phoneNumber.setText(numberString);
                } else {
                    addText.setText("Edit");
                    phoneNumber.setText(retrievedName);
                }
                numNetwork.setText(carrierMapper.getNameForNumber(parsedNumber, Locale.ENGLISH));
                // The type prints as its enum name, such as MOBILE or FIXED_LINE_OR_MOBILE.
                numType.setText(String.valueOf(phoneNumberUtil.getNumberType(parsedNumber)));
                numCountry.setText(offlineGeocoder.getDescriptionForNumber(parsedNumber, Locale.ENGLISH));
                countryCode.setText(": +" + parsedNumber.getCountryCode());
                nationalCode.setText(": " + parsedNumber.getNationalNumber());
                nationalFormate.setText(": " + phoneNumberUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
                internationalFormate.setText(": " + phoneNumberUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL));

                Log.d(TAG, "onClick: RFC3966 = " + phoneNumberUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.RFC3966));

                // Hides the soft keyboard from whichever view has focus so the keyboard doesn't
                // cover the detail screen.
                View view = this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The region code, such as "GB", is matched against the country list to place the
                // map marker.
                getLocation(phoneNumberUtil.getRegionCodeForNumber(parsedNumber));
                firstView.setVisibility(View.GONE);
                detailView.setVisibility(View.VISIBLE);
            }

        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
            Toast.makeText(MainActivity.this, "" + e.getErrorType(), Toast.LENGTH_SHORT).show();
            showExample(phoneNumberForExampleNumber);
        }
    }

    /**
     * Scans the list for the first entry whose short name equals the region code. searchPosition
     * is reset first, so a region missing from the list leaves -1 and the map is only cleared.
     */
    private void getLocation(String countryCode) {
        searchPosition = -1;
        for (int i = 0; i < Utils.countryCodeDetailList.size(); i++) {
            if (Utils.countryCodeDetailList.get(i).getCountryShortName().equals(countryCode)) {
                searchPosition = i;
                break;
            }
        }
        showLocationOnMap();
    }

    /**
     * Created with the activity on the main thread, so the runnable runs on the UI thread, where
     * the map may be used.
     */
    Handler handler = new Handler();
    // Retries every second until the map is ready
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each run posts itself again while the map is missing. Once the map is ready it calls
            // showLocationOnMap, which reads searchPosition at that moment, so the latest search
            // wins.
            if (mMap == null) {
                handler.postDelayed(runnable, 1000);
            } else {
                showLocationOnMap();
            }
        }
    };

    /**
     * Clears the previous marker before adding the new one, if the region has a point. Zoom level
     * 4 frames a whole country around the stored point.
     */
    private void showLocationOnMap() {
        if (mMap == null) {
            handler.postDelayed(runnable, 1000);
        } else {
            mMap.clear();
            // With -1 the map is left empty, so no marker from an earlier search remains.
            if (searchPosition == -1) {
                return;
            }
            LatLng marker = new LatLng(Utils.countryCodeDetailList.get(searchPosition).getLatitude(), Utils.countryCodeDetailList.get(searchPosition).getLongitude());
            mMap.addMarker(new MarkerOptions().position(marker));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker, 4));
        }
    }

    /**
     * Does nothing when there is no example, which is always the case when no country has been
     * chosen.
     */
    private void showExample(Phonenumber.PhoneNumber phoneNumberForExampleNumber) {
        if (phoneNumberForExampleNumber == null) {
            return;
        }
        exampleNumberLayout.setVisibility(View.VISIBLE);
        exampleCode.setText(selectedCountry + "  + " + phoneNumberForExampleNumber.getCountryCode());
        exampleInputNumber.setText(String.valueOf(phoneNumberForExampleNumber.getNationalNumber()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.countryCodeList:
                showCountryDialog();
                break;
            case R.id.call:
                // Each action works on enterNumber, the E.164 form from the last successful
                // search.
                call(enterNumber);
                break;
            case R.id.sms:
                sms(enterNumber);
                break;
            case R.id.edit:
                // The label set by performSearch decides whether a new contact is added or the
                // matched one is edited.
                if (addText.getText().toString().toLowerCase().equals("add")) {
                    addContact(enterNumber);
                } else {
                    editContact(enterNumber);
                }
                break;
            case R.id.block:
                startActivity(new Intent(getApplicationContext(), BlackListActivity.class));
                break;
        }
    }

    /**
     * Opens the contacts insert screen with both the number and the name found for it filled in.
     */
    private void editContact(String number) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, retrievedName);
        startActivity(intent);
    }

    /**
     * ACTION_INSERT_OR_EDIT lets the user choose an existing contact or create a new one, with
     * only the number filled in.
     */
    private void addContact(String number) {
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        startActivity(intent);
    }

    private void sms(String number) {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("sms:" + number));
        startActivity(smsIntent);
    }

    /**
     * Without CALL_PHONE the permission is requested instead, and onRequestPermissionsResult calls
     * this method again once it is granted. With the permission, ACTION_CALL places the call
     * directly, with no dialer step.
     */
    private void call(String number) {
        Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                    CALL_PERMISSION_CODE);
        } else {
            startActivity(dialIntent);
        }
    }

    /**
     * Builds the country picker dialog over the shared list, sizes it to 80% of the screen and
     * filters it as the user types. Picks come back through onCountryItemClick.
     */
    private void showCountryDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.country_code_layout);
        LinearLayout root = dialog.findViewById(R.id.root);
        dialog.findViewById(R.id.toolbarRoot).setVisibility(View.GONE);

        final ImageView cross = dialog.findViewById(R.id.cross);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // A 1080 x 1920 screen gives 864 x 1536 pixels. The root's params are cast to
        // FrameLayout's, so the layout must keep the root inside a FrameLayout.
        int window_width = (int) (displaymetrics.widthPixels * 0.8f);
        int window_height = (int) (displaymetrics.heightPixels * 0.8f);


        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) root.getLayoutParams();
        param.width = window_width;
        param.height = window_height;
        param.gravity = Gravity.CENTER;
        root.setLayoutParams(param);

        final CountryCodeAdapter codeAdapter = new CountryCodeAdapter(Utils.countryCodeDetailList, dialog);
        codeAdapter.setOnCountryItemClickListener(this);
        final EditText searchEditText = dialog.findViewById(R.id.searchEditText);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new list is built on every keystroke, so filtering never changes the shared
                // list itself.
                List<CountryCodeDetail> list = new ArrayList<>();
                String typed = s.toString();
                if (s.length() != 0) {
                    // Only the first letter is capitalized, and the match is a case-sensitive
                    // prefix test. "ger" becomes "Ger" and matches names that start with "Ger".
                    String cap = typed.substring(0, 1).toUpperCase() + typed.substring(1);
                    for (CountryCodeDetail country : Utils.countryCodeDetailList) {
                        if (country.getCountryName().startsWith(cap)) {
                            list.add(country);
                        }
                    }
                    cross.setVisibility(View.VISIBLE);
                } else {
                    cross.setVisibility(View.GONE);
                    // An empty query restores the whole list and hides the clear button.
                    list.addAll(Utils.countryCodeDetailList);
                }

                codeAdapter.refreshData(list);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The clear button empties the query and shows the whole list again.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setText("");
                codeAdapter.refreshData(Utils.countryCodeDetailList);
                cross.setVisibility(View.GONE);
            }
        });
        RecyclerView recyclerView = dialog.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(codeAdapter);
        dialog.show();
    }

    @Override
    public void onCountryItemClick(CountryCodeDetail countryCodeDetail, Dialog dialog) {
        selectedCountry = countryCodeDetail.getCountryShortName();
        selectedCountryCode = countryCodeDetail.getCountryCode();
        saveValue.setLastCountryCode(String.valueOf(countryCodeDetail.getCountryCode()));
        saveValue.setLastCountryName(countryCodeDetail.getCountryShortName());
        countryCodeList.setText(countryCodeDetail.getCountryShortName() + "  +" + countryCodeDetail.getCountryCode());
        dialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the call permission request is handled here. A grant retries the call with the
        // stored number, and an empty result array, as from a cancelled request, counts as a
        // denial.
        if (requestCode == CALL_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                call(enterNumber);
            } else {
                Toast.makeText(MainActivity.this, "Allow For Making Call", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
    }
}
