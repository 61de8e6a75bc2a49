package com.renronex.othersdk;

/** 退出游戏回调 */
public interface RenroNexOtherExitCallback {
	/**
	 * Pay.Exit implements this to finish the game activity.
	 */
	void GuGameExit();
}
