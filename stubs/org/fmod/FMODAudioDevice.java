package org.fmod;

import android.util.Log;

/**
 * Stand-in for the FMOD audio device: no sound output, it logs each start and stop.
 */
public class FMODAudioDevice {
	private static final String TAG = "FMODAudioDevice";

	public void start() {
		Log.i(TAG, "audio device started");
	}

	public void stop() {
		Log.i(TAG, "audio device stopped");
	}
}
