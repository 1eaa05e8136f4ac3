/*
 * Checks the JavaScript bridge under Robolectric. The page helper registers the bridge on a
 * WebView under the name app and returns the instance the WebView holds. Each test then calls its
 * methods directly instead of running script. Events are checked both in what the listener
 * receives and in the lines logged under the Cuslogs tag, and devInfo is parsed as JSON.
 */
package com.norrinix.baccarat187361;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScriptInterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Holds the bridge in a WebView as the README's example does, and returns what the page reaches. */
    private ScriptInter page(ScriptInter.JSInterface listener) {
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        // setJSInterface is chained and returns a ScriptInter, which is the object registered; the
        // tests also pass a null listener here.
        webView.addJavascriptInterface(new ScriptInter(context).setJSInterface(listener), "app");
        return (ScriptInter) shadowOf(webView).getJavascriptInterface("app");
    }

    @Test
    public void anEventReachesTheListenerAndIsLogged() {
        List<String> heard = new ArrayList<>();
        // The lambda stands in for the listener and records the name, then the params, in the
        // order received.
        page((name, params) -> heard.addAll(Arrays.asList(name, params))).eventTracker("win", "{\"round\":1}");
        assertEquals(Arrays.asList("win", "{\"round\":1}"), heard);
        assertLogged("eventName:win", "params:{\"round\":1}");
    }

    @Test
    public void withoutAListenerAnEventIsOnlyLogged() {
        page(null).eventTracker("exit", "{}");
        assertLogged("eventName:exit", "params:{}");
    }

    @Test
    public void devInfoGivesTheKeyThePackageAndTheSameInstallUid() throws Exception {
        ScriptInter bridge = page(null);
        JSONObject info = new JSONObject(bridge.devInfo());
        assertEquals("devKey", info.getString("devKey"));
        assertEquals(context.getPackageName(), info.getString("packageName"));
        String uid = info.getString("appid");
        assertFalse(uid.isEmpty());
        // A second call gives the same appid, so the value stays fixed across calls on one bridge.
        assertEquals(uid, new JSONObject(bridge.devInfo()).getString("appid"));
    }

    private static void assertLogged(String... lines) {
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cuslogs")) {
            logged.add(item.msg);
        }
        // The whole list is compared in order, so any extra line under the tag fails the test.
        assertEquals(Arrays.asList(lines), logged);
    }
}
