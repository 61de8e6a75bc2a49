/*
 * Maps the device's subscriber ID, read through the telephony service, to a provider code taken
 * from its first five digits.
 */
package com.vellalia.ssjg;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class Phone {
	public static int getProvidersType(Context context) {
		// Stays 1 when the ID is empty, lacks the "460" prefix, matches no case, or any step
		// throws.
		int result = 1;

		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String imsi = tm.getSubscriberId();
			if (!TextUtils.isEmpty(imsi)) {
				if (imsi.startsWith("460")) {
					// For example, an ID starting 46001 gives 46001, so the result is 2.
					String s_number = imsi.substring(0, 5);

					if (!TextUtils.isEmpty(s_number)) {
						int number = Integer.parseInt(s_number);
						switch (number) {
						case 46001:
						case 46006:
						case 46009:
						case 46020:
							result = 2;
							break;
						case 46003:
						case 46005:
						case 46011:
						case 46099:
							result = 3;
							break;
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}

}
