/* The app's copy of Android's hidden telephony interface, with just the call that the app makes;
 * android-all 15 has no endCall(). */
package com.android.internal.telephony;

public interface ITelephony {
    boolean endCall();
}
