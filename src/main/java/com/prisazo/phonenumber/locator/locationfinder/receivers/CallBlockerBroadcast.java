/*
 * Ends incoming calls from numbers that the local database lists as blacklisted. Each received
 * broadcast obtains the telephony service through reflection, unregisters any listener left by an
 * earlier broadcast, and registers a new call-state listener. When a call rings, that listener
 * asks DBHelper whether the caller is blacklisted and, if so, ends the call.
 */
package com.prisazo.phonenumber.locator.locationfinder.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;
import com.prisazo.phonenumber.locator.locationfinder.other.DBHelper;

import java.lang.reflect.Method;

public class CallBlockerBroadcast extends BroadcastReceiver {
    private ITelephony m_telephonyService;
    // The listener that the last broadcast registered; it is replaced, not added to, by the next.
    private static PhoneStateListener phoneStateListener;

    /**
     * Kept so the listener can open the database after onReceive returns.
     */
    Context context;
    @Override
    public void onReceive(Context context, Intent intent){
        this.context=context;
        try{
            TelephonyManager m_telephonyManager=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            // The hidden getITelephony() method is reached through reflection to be able to end calls
            Class<?> m_clsCallManager = Class.forName(m_telephonyManager.getClass().getName());
            // getDeclaredMethod searches only this exact class; if the method is absent, the
            // exception is caught below and no new listener is registered.
            Method m_method = m_clsCallManager.getDeclaredMethod("getITelephony");
            m_method.setAccessible(true);
            m_telephonyService=(ITelephony)m_method.invoke(m_telephonyManager);
            // Unregistering first keeps at most one listener active across broadcasts.
            if (phoneStateListener != null) {
                m_telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
            phoneStateListener = new MyPhoneStateListener();
            m_telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Only the ringing state is acted on.
            if(state==TelephonyManager.CALL_STATE_RINGING){
                DBHelper myDbHelper=new DBHelper(context);
                if(myDbHelper.isBlackListed(incomingNumber)){
                    m_telephonyService.endCall();
                }

            }
        }
    }
}
