package com.xiaomi.gamecenter.sdk.entry;

/**
 * Stand-in for the game platform's screen orientation setting.
 */
public enum ScreenOrientation {
	horizontal
}
