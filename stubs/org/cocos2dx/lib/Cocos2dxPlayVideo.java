package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the game engine's video helper: the shared instance keeps the activity it plays on.
 */
public class Cocos2dxPlayVideo {
	private static Cocos2dxPlayVideo sInstance;
	private Activity mActivity;

	public static Cocos2dxPlayVideo shareInstance() {
		if (sInstance == null)
			sInstance = new Cocos2dxPlayVideo();
		return sInstance;
	}

	public static void SetActivity(Activity activity) {
		shareInstance().mActivity = activity;
	}
}
