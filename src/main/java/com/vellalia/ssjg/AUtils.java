package com.vellalia.ssjg;

import android.content.Context;
import android.content.Intent;

public class AUtils {
	/**
	 * Explicit intent to the given service class, with no extras.
	 */
	public static void runService(Context context, Class<?> service) {
		context.startService(new Intent(context, service));
	}
}
