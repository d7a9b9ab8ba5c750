/*
 * Bridges JavaScript in the web view to the activity: each annotated method forwards directly to
 * the XcfActivity method of the same name.
 */
package com.telvotec.xcf;

import android.webkit.JavascriptInterface;

public class JsExpand {
    private XcfActivity activity;

    public JsExpand(XcfActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void getSDPath() {
        activity.getSDPath();
    }

    @JavascriptInterface
    public void lw() {
        activity.lw();
    }
}
