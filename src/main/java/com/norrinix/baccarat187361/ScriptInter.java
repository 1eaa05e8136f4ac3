/*
 * Exposes two methods to JavaScript in a WebView page. eventTracker logs an event name and its
 * parameters and passes them on to an optional JSInterface callback. devInfo returns a JSON string
 * with the package name and the AppsFlyer device id.
 */
package com.norrinix.baccarat187361;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ScriptInter {
    private Context mContext;
    private JSInterface jsInterface;

    public ScriptInter(Context context) {
        mContext = context;
    }

    /**
     * Returns this for chaining. Until it is called, eventTracker only logs.
     */
    public ScriptInter setJSInterface(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
        return this;
    }

    public interface JSInterface {
        void eventTracker(String eventName, String params);
    }

    @JavascriptInterface
    public void eventTracker(final String eventName, final String params) {
        Cuslogs.log("eventName:" + eventName);
        Cuslogs.log("params:" + params);
        if (jsInterface != null) {
            jsInterface.eventTracker(eventName, params);
        }
    }

    @JavascriptInterface
    public String devInfo() {
        String appId = AppsFlyerLib.getInstance().getAppsFlyerUID(mContext);
        Map<String, Object> mp = new HashMap<>();
        mp.put("devKey", "devKey");
        mp.put("packageName", mContext.getPackageName());
        mp.put("appid", appId);
        // The map is a HashMap, so the key order in the JSON output is not fixed.
        return new JSONObject(mp).toString();
    }
}
