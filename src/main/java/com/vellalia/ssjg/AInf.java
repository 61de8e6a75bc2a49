package com.vellalia.ssjg;

/** The running game screen, read by the native game (it calls onExit through it). */
public class AInf {
	/**
	 * Holds the launched game; LaunchTest checks that it is the same SSJG.
	 */
	public static SSJG s_instance;
}
