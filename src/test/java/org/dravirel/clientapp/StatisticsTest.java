/*
 * Tests of the app's statistics calls against the tracker stub u, which queues every event in the
 * static list u.events and keeps session state in the "mistat" preferences. Session tests rewrite
 * the stored times to fake a gap longer than u.c instead of waiting.
 */
package org.dravirel.clientapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.mistatistic.sdk.a.u;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
	@Before
	public void clearQueue() {
		// u.events is static, so events from an earlier test would otherwise leak into this one.
		u.events.clear();
	}

	static SharedPreferences stat() {
		// This is the same file and mode that p uses, so tests can read and edit the tracker's
		// state directly.
		return RuntimeEnvironment.getApplication().getSharedPreferences("mistat", Context.MODE_PRIVATE);
	}

	@Test
	public void gameEventsAreQueued() {
		ClientappTest.start();
		// Parameters take the form "category:key" or "category:key:value". A count has no value
		// and is recorded with "", which gives the trailing colon in "count:shop:buy:".
		Cocos2dxSDKHelper.callMethodBool("RecordCount", "shop:buy");
		Cocos2dxSDKHelper.callMethodBool("RecordCalculate", "shop:gold:30");
		Cocos2dxSDKHelper.callMethodBool("RecordString", "role:class:mage");
		Cocos2dxSDKHelper.callMethodBool("RecordNumeric", "role:level:12");
		assertEquals("[count:shop:buy:, calculate:shop:gold:30, string:role:class:mage, numeric:role:level:12]",
				u.events.toString());
	}

	@Test
	public void malformedEventsQueueNothing() {
		ClientappTest.start();
		// "shop" has no key and "high" is not a number, so the app must check the input before it
		// records anything.
		Cocos2dxSDKHelper.callMethodBool("RecordCount", "shop");
		Cocos2dxSDKHelper.callMethodBool("RecordNumeric", "role:level:high");
		assertTrue(u.events.isEmpty());
	}

	@Test
	public void resumeAfterALongGapStartsANewSession() {
		ActivityController<clientapp> app = ClientappTest.start();
		long begin = stat().getLong("session_begin", 0);
		assertTrue(begin > 0);
		assertEquals("main view", stat().getString("pv_path", ""));
		app.pause();
		long deactivate = stat().getLong("last_deactivate", 0);
		assertTrue(deactivate >= begin);

		// Moves begin back by c+5000 (35000 ms) and deactivation back by c+1000 (31000 ms), so at
		// resume the gap exceeds c. For example, if begin is 100000 and deactivate is 100200, the
		// stored values become 65000 and 69200, and the expected event is "session::65000:69200",
		// followed by the old path.
		stat().edit().putLong("session_begin", begin - u.c - 5000)
				.putLong("last_deactivate", deactivate - u.c - 1000).commit();
		app.resume();
		assertEquals("[session::" + (begin - u.c - 5000) + ":" + (deactivate - u.c - 1000) + ", pv:::main view]",
				u.events.toString());
		assertTrue(stat().getLong("session_begin", 0) >= deactivate);
		assertEquals("main view", stat().getString("pv_path", ""));
	}

	@Test
	public void shortGapKeepsTheSessionAndThePath() {
		ActivityController<clientapp> app = ClientappTest.start();
		long begin = stat().getLong("session_begin", 0);
		// An immediate pause and resume leaves a gap far below 30000 ms, so the session and path
		// stay and nothing is queued.
		app.pause().resume();
		assertEquals(begin, stat().getLong("session_begin", 0));
		assertEquals("main view", stat().getString("pv_path", ""));
		assertTrue(u.events.isEmpty());
	}

	@Test
	public void exitWithoutDeactivationRecordsThePathAndBeginsAgain() {
		// A begin time and a path with no last_deactivate fake a run that ended without a pause.
		// Start must report only the old path, with no session event, and then begin again;
		// pageStart resets last_deactivate to 0.
		stat().edit().putLong("session_begin", 1000L).putString("pv_path", "login,shop").commit();
		ClientappTest.start();
		assertEquals("[pv:::login,shop]", u.events.toString());
		assertNotEquals(1000L, stat().getLong("session_begin", 0));
		assertEquals("main view", stat().getString("pv_path", ""));
		assertFalse(stat().getLong("last_deactivate", 0) > 0);
	}
}
