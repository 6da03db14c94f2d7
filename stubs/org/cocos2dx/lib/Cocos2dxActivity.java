package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the game engine's activity: a plain Activity, with no GL view or native game.
 */
public class Cocos2dxActivity extends Activity {
}
