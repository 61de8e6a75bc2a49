package com.vellalia.ssjg;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stands in for the native game's JNI entry, recording the codes that reach it. */
@Implements(BMgr.class)
public class ShadowBMgr {
	/**
	 * Copy-on-write because codes can arrive from other threads while the test reads the list.
	 */
	public static final List<Integer> codes = new CopyOnWriteArrayList<Integer>();

	@Implementation
	protected static void callBack(int code) {
		codes.add(code);
	}
}
