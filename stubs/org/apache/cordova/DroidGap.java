// Stand-in for Cordova's DroidGap: only the members XcfActivity uses.
package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

public class DroidGap extends Activity {
    protected WebView appView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appView = new WebView(this);
        appView.getSettings().setJavaScriptEnabled(true);
        setContentView(appView);
    }

    public void loadUrl(String url) {
        appView.loadUrl(url);
    }

    public void loadUrl(String url, int time) {
        new Handler().postDelayed(() -> loadUrl(url), time);
    }
}
