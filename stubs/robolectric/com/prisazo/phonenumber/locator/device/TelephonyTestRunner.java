/* Part of the telephony stand-in: a RobolectricTestRunner whose sandbox takes the app's copy of
 * ITelephony (with endCall()) instead of android-all's. */
package com.prisazo.phonenumber.locator.device;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

public class TelephonyTestRunner extends RobolectricTestRunner {

    public TelephonyTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Only ITelephony is left to the parent class loader; every other class loads as in
        // RobolectricTestRunner.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("com.android.internal.telephony.ITelephony")
                .build();
    }
}
