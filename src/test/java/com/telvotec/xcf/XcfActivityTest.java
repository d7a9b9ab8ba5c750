/*
 * Drives XcfActivity under Robolectric and checks what its JavaScript bridge and options menu do.
 * The field initializers build a fresh activity for each test, along with its content web view and
 * the bridge registered as "cc". Tests call the bridge as page JavaScript would. They then check
 * results through Robolectric shadows: the loaded URL, the created folders, the toasts and the
 * finishing flag.
 */
package com.telvotec.xcf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;
import java.io.File;
import java.time.YearMonth;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class XcfActivityTest {
    XcfActivity activity = Robolectric.setupActivity(XcfActivity.class);
    ShadowWebView web = shadowOf((WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    JsExpand cc = (JsExpand) web.getJavascriptInterface("cc");

    @Test
    public void startLoadsFrontPage() {
        assertNull(web.getLastLoadedUrl());
        // The front page is not loaded at once, and advancing the main looper one second lets the
        // posted load run.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("file:///android_asset/findex.html", web.getLastLoadedUrl());
    }

    @Test
    public void getSDPathMakesCacheFolders() {
        cc.getSDPath();
        // YearMonth prints the year and month joined by a dash, so swapping the dash for a slash
        // gives the nested year/month folder path.
        String p = activity.getCacheDir() + "/xcf/", month = YearMonth.now().toString().replace('-', '/');
        for (String dir : new String[] {"c", "cache/images/UploadFiles/images/" + month, "cache/news/" + month}) {
            assertTrue(new File(p + dir).isDirectory());
        }
    }

    @Test
    public void lwToastsConnectionKind() {
        cc.lw();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("非WIFI连接"));
        // Clearing the active network makes the same call report that there is no internet
        // connection.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        cc.lw();
        assertEquals("无互联网连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuLoadsPagesAndExits() throws Exception {
        Menu menu = shadowOf(activity).getOptionsMenu();
        String[] titles = {"首页", "栏目", "滚动", "热点", "自选代码", "退出"};
        String[] pages = {"index", "lanmu", "roll", "hot", "zxdm_hq"};
        for (int i = 0; i < 6; i++) {
            assertEquals(titles[i], menu.getItem(i).getTitle());
        }
        for (int i = 0; i < 5; i++) {
            // Item ids run from Menu.FIRST in title order, so index i pairs with pages[i].
            shadowOf(activity).clickMenuItem(Menu.FIRST + i);
            assertEquals("file:///android_asset/" + pages[i] + ".html", web.getLastLoadedUrl());
            // Opening the asset throws if the page file is missing, which fails the test.
            activity.getAssets().open(pages[i] + ".html").close();
        }
        shadowOf(activity).clickMenuItem(Menu.FIRST + 5);
        assertTrue(activity.isFinishing());
    }
}
