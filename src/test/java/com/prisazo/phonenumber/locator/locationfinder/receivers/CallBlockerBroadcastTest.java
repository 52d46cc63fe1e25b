/*
 * Checks that a number put in the block list through DBHelper is hung up when it rings, while a
 * number not in the list keeps ringing. ShadowTelephonyDevice stands in for the phone and ends a
 * call by setting the state back to idle. The test also checks that two phone-state broadcasts
 * leave exactly one call-state listener.
 */
package com.prisazo.phonenumber.locator.locationfinder.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.prisazo.phonenumber.locator.device.ShadowTelephonyDevice;
import com.prisazo.phonenumber.locator.device.TelephonyTestRunner;
import com.prisazo.phonenumber.locator.locationfinder.classes.BlockContactDetail;
import com.prisazo.phonenumber.locator.locationfinder.other.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

@RunWith(TelephonyTestRunner.class)
@Config(shadows = ShadowTelephonyDevice.class)
public class CallBlockerBroadcastTest {

    @Test
    public void blockedCallerIsHungUpOthersRingOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        BlockContactDetail blocked = new BlockContactDetail();
        blocked.setNumber("+14155550123");
        new DBHelper(app).addToBlockList(blocked);

        // The broadcast is sent twice because the listener count asserted below must still be 1,
        // so handling a repeated broadcast must not add a second listener.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        // Broadcasts are delivered through the main looper, so it is idled before the listener
        // count is read.
        shadowOf(Looper.getMainLooper()).idle();
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        assertEquals(1, ((ShadowTelephonyDevice) Shadow.extract(telephony)).callStateListeners());
        // A ringing call from the blocked number must be ended through the shadow's ITelephony,
        // which leaves the state idle.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "+14155550123");
        assertEquals(TelephonyManager.CALL_STATE_IDLE, telephony.getCallState());
        // Nothing ends a call from a number that is not in the block list, so the state stays
        // ringing.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "+447911123456");
        assertEquals(TelephonyManager.CALL_STATE_RINGING, telephony.getCallState());
    }
}
