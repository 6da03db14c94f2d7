package com.xiaomi.gamecenter.sdk;

/**
 * Stand-in for the game platform's payment callback.
 */
public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
