/*
 * A test helper that starts activities the way the app's manifest routes them, then chains them.
 * launcher gives StartActivity. mainMenu ticks its box and presses start to reach MainMenu. lookup
 * then presses number lookup to reach MainActivity. Each step reads the intent the previous
 * activity fired, so tests follow the app's real navigation.
 */
package com.prisazo.phonenumber.locator.locationfinder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.prisazo.phonenumber.locator.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts activities as Android does: from intents that the manifest resolves. */
final class Launch {
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T start(Intent intent) throws Exception {
        // resolveActivity returns null when the manifest declares no matching activity, which
        // fails here with a NullPointerException.
        String name = app().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(name);
        // setup runs create, start, postCreate, resume and visible, so views and listeners exist
        // when the activity is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T launcher() throws Exception {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** The activity that this one started last. */
    static <T extends Activity> T next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call yields the next one
        // started.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** The launcher, its box ticked and start pressed: MainMenu. */
    static MainMenu mainMenu() throws Exception {
        StartActivity start = launcher();
        ((CheckBox) start.findViewById(R.id.checkbox)).setChecked(true);
        start.findViewById(R.id.start).performClick();
        // StartActivity must have started MainMenu, or the next intent is null and start fails.
        return next(start);
    }

    /** MainMenu's number lookup. */
    static MainActivity lookup() throws Exception {
        MainMenu menu = mainMenu();
        menu.findViewById(R.id.numberLookup).performClick();
        return next(menu);
    }
}
