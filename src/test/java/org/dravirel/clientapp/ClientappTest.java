/*
 * Robolectric tests that drive the clientapp activity through its lifecycle and call it the way
 * the native game does, through Cocos2dxSDKHelper's static methods, which forward to the
 * registered delegate. Answers come back through nativeSDKCallMethodResp, which the helper stub
 * logs under its own tag as "method response", so responses() reads them back from ShadowLog. The
 * platform, push, update and audio stubs log their steps, so a test can check order and outcome
 * with no network.
 */
package org.dravirel.clientapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ClientappTest {
	/**
	 * A well-formed pay order; other tests derive bad or second orders from it with
	 * String.replace, so "money":6, "A1" and the "vip":"1", pair must stay written exactly as they
	 * are here.
	 */
	static final String ORDER = "{\"money\":6,\"order_num\":\"A1\",\"server\":\"s1\",\"balance\":\"0\",\"vip\":\"1\","
			+ "\"role_level\":\"9\",\"party\":\"p\",\"role_name\":\"r\",\"role_id\":\"7\",\"server_name\":\"one\"}";

	static ActivityController<clientapp> start() {
		// setup() runs create, start, postCreate, resume and visible, so the activity is resumed
		// and the application has been created when this returns.
		return Robolectric.buildActivity(clientapp.class).setup();
	}

	/** What the native game received under a method name, oldest first. */
	static List<String> responses(String method) {
		// The trailing space in the prefix keeps names exact: "PayRequestX ..." does not match
		// "PayRequest". For example, "LoginRequest {"code":-102}" yields {"code":-102}.
		List<String> out = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxSDKHelper"))
			if (item.msg.startsWith(method + " "))
				out.add(item.msg.substring(method.length() + 1));
		return out;
	}

	static List<String> log() {
		// Messages from every tag, in the order they were logged.
		List<String> out = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			out.add(item.msg);
		return out;
	}

	@Test
	public void startRegistersDelegateAndFollowsAudio() {
		ActivityController<clientapp> app = start();
		assertTrue(RuntimeEnvironment.getApplication() instanceof OnlineApplication);
		List<String> log = log();
		int created = log.indexOf("OnlineApplication onCreate");
		int update = log.indexOf("no update found for www.weixin.mhxy.mi");
		int stat = log.indexOf("StartMiStat!");
		int audio = log.indexOf("audio device started");
		// indexOf gives -1 for a missing message, and -1 can never sit after a non-negative index,
		// so this strict chain also proves that all four messages are present. The full log is the
		// failure message.
		assertTrue(log.toString(), 0 <= created && created < update && update < stat && stat < audio);

		Cocos2dxSDKHelper.callMethodCallback("Unknown", "");
		// The logged entry shows that the delegate was reached, even for a method name it does not
		// answer.
		assertTrue(log().contains("callMethodCallback:Unknown"));

		app.pause().stop();
		List<ShadowLog.LogItem> audioLog = ShadowLog.getLogsForTag("FMODAudioDevice");
		// The last FMOD entry must be the stop, so the device is stopped during pause or stop,
		// after any start.
		assertEquals("audio device stopped", audioLog.get(audioLog.size() - 1).msg);
	}

	@Test
	public void pushClientIdReachesTheGame() {
		start();
		String cid = Cocos2dxSDKHelper.callMethodString("GeTuiCID", "");
		assertNotEquals("", cid);
		start();
		// The stub writes the cid only when none is stored, so a second start must report the same
		// id.
		assertEquals(cid, Cocos2dxSDKHelper.callMethodString("GeTuiCID", ""));
		assertEquals("", Cocos2dxSDKHelper.callMethodString("Other", ""));
	}

	@Test
	public void loginAnswersTheAccountWithANewSession() throws Exception {
		start();
		Cocos2dxSDKHelper.callMethodCallback("LoginRequest", "");
		Cocos2dxSDKHelper.callMethodCallback("LoginRequest", "");
		// The stub keeps one uid in preferences and makes a new UUID session on each call. Both
		// answers must therefore share a numeric uid and differ in session.
		List<String> answers = responses("LoginRequest");
		assertEquals(2, answers.size());
		JSONObject first = new JSONObject(answers.get(0));
		JSONObject second = new JSONObject(answers.get(1));
		assertEquals(0, first.getInt("code"));
		assertTrue(first.getString("uid").matches("\\d+"));
		assertEquals(first.getString("uid"), second.getString("uid"));
		assertNotEquals(first.getString("session"), second.getString("session"));
	}

	@Test
	public void failedLoginAnswersTheCodeAlone() {
		// This runs without start(): the listener answers by itself through the helper's static
		// response method. With a non-zero code and a null account, only the code may be sent.
		new SDKLoginListener().finishLoginProcess(-102, null);
		assertEquals("[{\"code\":-102}]", responses("LoginRequest").toString());
	}

	@Test
	public void payAnswersEachOrderWithTheResultCode() {
		start();
		Cocos2dxSDKHelper.callMethodCallback("PayRequest", ORDER);
		Cocos2dxSDKHelper.callMethodCallback("PayRequest", ORDER.replace("A1", "A2"));
		// The billing stub always reports -1, and each order gets its own answer, in call order.
		assertEquals("[{\"code\":-1}, {\"code\":-1}]", responses("PayRequest").toString());
	}

	@Test
	public void badOrdersAnswerParamError() {
		start();
		Cocos2dxSDKHelper.callMethodCallback("PayRequest", ORDER.replace("\"money\":6", "\"money\":-6"));
		Cocos2dxSDKHelper.callMethodCallback("PayRequest", ORDER.replace("\"vip\":\"1\",", ""));
		// A negative amount and a missing vip field are both refused with the plain text "param
		// error", not JSON. Neither order gets a billing -1, so they are refused before billing.
		assertEquals("[param error, param error]", responses("PayRequest").toString());
	}
}
