package com.vellalia.ssjg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneTest {
	/**
	 * Sets the IMSI on the shadowed TelephonyManager; null models a phone with no SIM.
	 */
	private int typeOf(String imsi) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId(imsi);
		return Phone.getProvidersType(app);
	}

	@Test
	public void providerComesFromTheImsiPrefix() {
		// The first five digits decide. These give 2, and the assert message names a prefix that
		// fails.
		for (String prefix : new String[] { "46001", "46006", "46009", "46020" })
			assertEquals(prefix, 2, typeOf(prefix + "0123456789"));
		for (String prefix : new String[] { "46003", "46005", "46011", "46099" })
			assertEquals(prefix, 3, typeOf(prefix + "0123456789"));
		// China Mobile, another 460 network, another country, a cut IMSI and none all fall to 1.
		for (String imsi : new String[] { "460000123456789", "460070123456789", "310260123456789", "4600", null })
			assertEquals(String.valueOf(imsi), 1, typeOf(imsi));
	}
}
