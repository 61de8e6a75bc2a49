// Stand-in for Xiaomi's game SDK (not here): the answer of miUniPay.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
