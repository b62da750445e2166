// Stand-in for the ad-attribution analytics SDK's AppLog, which no registry serves. It only prints
// each event and its params as JSON on one line, so whoever runs the plug-in sees what would be sent.
package com.bytedance.applog;

import org.json.JSONObject;

public class AppLog {
    public static void onEventV3(String event, JSONObject params) {
        System.out.println("AppLog.onEventV3 " + event + " " + params);
    }
}
