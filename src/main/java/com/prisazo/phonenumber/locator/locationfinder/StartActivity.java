/*
 * Entry screen that requires agreeing to the privacy terms before moving on to MainMenu. The
 * checkbox is restored from SaveValue and every change is saved back, and the start text shows
 * white when agreed and grey otherwise. Tapping start moves on only while the box is checked, then
 * finishes this screen so back doesn't return to it. A banner ad loads when AppPurchasesPrefs
 * allows ads.
 */
package com.prisazo.phonenumber.locator.locationfinder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.phonenumber.locator.R;
import com.prisazo.phonenumber.locator.locationfinder.classes.AppPurchasesPrefs;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StartActivity extends AppCompatActivity implements View.OnClickListener {

    TextView start;
    SaveValue saveValue;
    private CheckBox checkbox;
    private AdView mAdView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);
        start = findViewById(R.id.start);
        checkbox = findViewById(R.id.checkbox);
        saveValue = new SaveValue(getApplicationContext());

        // The saved flag sets both the box and the text colour here because the change listener is
        // attached later, so it does not fire for this restore.
        checkbox.setChecked(saveValue.isAgreePrivacy());
        if (saveValue.isAgreePrivacy()) {
            start.setTextColor(Color.WHITE);
        } else {
            start.setTextColor(Color.parseColor("#a7a7a7"));
        }

        AppPurchasesPrefs appPurchasesPrefs = new AppPurchasesPrefs(getApplicationContext());
        // The banner stays hidden until an ad actually loads. When ads are off, the ad view is
        // never touched.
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
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved on every toggle, so the next launch restores the same choice.
                saveValue.setPrivacyAgree(isChecked);
                if (isChecked) {
                    start.setTextColor(Color.WHITE);
                } else {
                    start.setTextColor(Color.parseColor("#a7a7a7"));
                }
            }
        });

        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privacy policy through Utils, with this activity as the context.
                Utils.privacyPolicy(StartActivity.this);
            }
        });
        start.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start:
                jumpToNext();
                break;
        }
    }

    private void jumpToNext() {
        // Reads the checkbox, not the saved flag; the two always match because each change is
        // saved at once.
        if (checkbox.isChecked()) {
            startActivity(new Intent(getApplicationContext(), MainMenu.class));
            // Finishing removes this screen from the back stack, so back from MainMenu won't
            // return here.
            finish();
        } else {
            Toast.makeText(this, "Agree with term and condition", Toast.LENGTH_SHORT).show();
        }
    }
}
