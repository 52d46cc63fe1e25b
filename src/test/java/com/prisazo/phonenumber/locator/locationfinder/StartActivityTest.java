/*
 * Robolectric tests for StartActivity, the launcher. Start stays grey and refuses with a toast
 * until the terms box is ticked, and the tick is remembered for the next launch. Privacy opens the
 * policy URL. The banner shows on both the start and lookup screens while no ad-free purchase is
 * stored.
 */
package com.prisazo.phonenumber.locator.locationfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prisazo.phonenumber.locator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void startOpensMainMenuOnlyOnceAgreedAndTheAgreementIsKept() throws Exception {
        StartActivity start = Launch.launcher();
        TextView label = start.findViewById(R.id.start);
        // Grey text marks start as unavailable before the user agrees.
        assertEquals(Color.parseColor("#a7a7a7"), label.getCurrentTextColor());
        label.performClick();
        assertEquals("Agree with term and condition", ShadowToast.getTextOfLatestToast());
        // The refusal starts nothing and keeps the activity open.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(start.isFinishing());

        start.findViewById(R.id.checkbox).performClick();
        // Ticking the box by click turns the label white.
        assertEquals(Color.WHITE, label.getCurrentTextColor());

        StartActivity again = Launch.launcher();
        // A new launch restores the tick from storage, so start works at once.
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox)).isChecked());
        again.findViewById(R.id.start).performClick();
        // Start finishes the launcher as it opens MainMenu.
        assertTrue(again.isFinishing());
        assertTrue(Launch.next(again) instanceof MainMenu);
    }

    @Test
    public void privacyOpensThePolicyAddress() throws Exception {
        StartActivity start = Launch.launcher();
        start.findViewById(R.id.privacy).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The data is compared with the string resource itself, so the test holds whatever URL
        // that resource contains.
        assertEquals(start.getString(R.string.privacy_policy_url), intent.getDataString());
    }

    @Test
    public void bannerShowsWhileUnpaid() throws Exception {
        StartActivity start = Launch.launcher();
        assertEquals(View.VISIBLE, start.findViewById(R.id.adView).getVisibility());
        // With no purchase stored, the ad view is visible on both screens.
        assertEquals(View.VISIBLE, Launch.lookup().findViewById(R.id.adView).getVisibility());
    }
}
