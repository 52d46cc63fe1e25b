/* Stand-in for the phone's telephony service (a device, not had under Robolectric): a shadow of
 * TelephonyManager whose hidden getITelephony() ends the ringing call by putting the call state
 * back to idle. */
package com.prisazo.phonenumber.locator.device;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTelephonyManager;

@Implements(TelephonyManager.class)
public class ShadowTelephonyDevice extends ShadowTelephonyManager {

    /** How many listeners the device tells of call state changes. */
    public int callStateListeners() {
        int count = 0;
        for (PhoneStateListener listener : getListenersForFlags(PhoneStateListener.LISTEN_CALL_STATE)) {
            count++;
        }
        return count;
    }

    @Implementation
    protected static ITelephony getITelephony() {
        return new ITelephony() {
            @Override
            public boolean endCall() {
                ShadowTelephonyManager telephony = Shadow.extract(
                        RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
                telephony.setCallState(TelephonyManager.CALL_STATE_IDLE);
                return true;
            }
        };
    }
}
