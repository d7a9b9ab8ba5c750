/*
 * Hosts a Cordova web view that opens a bundled HTML page and exposes a JsExpand object to page
 * scripts as "cc". The options menu maps ids Menu.FIRST through Menu.FIRST + 5 to five asset pages
 * plus closing the activity, so onCreateOptionsMenu and onOptionsItemSelected must keep those ids
 * in step. getSDPath and createDir build a dated folder tree, and lw shows the connection type in
 * a toast.
 */
package com.telvotec.xcf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.cordova.DroidGap;

public class XcfActivity extends DroidGap {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.loadUrl("file:///android_asset/findex.html",1000);
        // Page scripts reach the JsExpand instance through the global name cc.
        appView.addJavascriptInterface(new JsExpand(this), "cc");
    }

    //定义MENU的子选项
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu.add(group, id, order, title)
        menu.add(Menu.FIRST, Menu.FIRST, 1, R.string.index);
        // The middle three items use group 0, while the first and last two use group Menu.FIRST;
        // the order values 1 to 6 fix the display order.
        menu.add(0, Menu.FIRST + 1, 2, R.string.lanmu);

        menu.add(0, Menu.FIRST + 2, 3, R.string.roll);

        menu.add(0, Menu.FIRST + 3, 4, R.string.hot);
        menu.add(Menu.FIRST, Menu.FIRST + 4, 5, R.string.zxdm);
        menu.add(Menu.FIRST, Menu.FIRST + 5, 6, R.string.exit);
        return super.onCreateOptionsMenu(menu);
    }

    //菜单的点击事件

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //1对应的id为Menu.FIRST ,2对应Menu.FIRST+1,3对应Menu.FIRST+2

        if (item.getItemId() == Menu.FIRST) {
            // Each branch replaces the current page in the same web view; the ids are unique, so
            // at most one of these separate checks matches.
            super.loadUrl("file:///android_asset/index.html");
        }
        if (item.getItemId() == Menu.FIRST + 1) {
            super.loadUrl("file:///android_asset/lanmu.html");
        }
        if (item.getItemId() == Menu.FIRST + 2) {
            super.loadUrl("file:///android_asset/roll.html");
        }
        if (item.getItemId() == Menu.FIRST + 3) {
            super.loadUrl("file:///android_asset/hot.html");
        }
        if (item.getItemId() == Menu.FIRST + 4) {
            super.loadUrl("file:///android_asset/zxdm_hq.html");
        }
        if (item.getItemId() == Menu.FIRST + 5) {
             finish();
        }
        // Always reached, even after a page load or finish.
        return super.onOptionsItemSelected(item);
    }

    public void getSDPath() {
        // Only a read-write mount counts; any other state, such as read-only, falls back to the
        // cache directory.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        String p;
        if (sdCardExist) {
            File sdDir = Environment.getExternalStorageDirectory();//获取根目录
            p = sdDir.getPath() + "/xcf";
        } else {
            File sdDir = getCacheDir();//获取应用缓存目录
            p = sdDir.getPath() + "/xcf";
        }
        //当前年月, 作为子目录
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // The pattern gives the year, then the two-digit month, each ending in a slash, so the
        // date adds two nested folder levels.
        String dateString = formatter.format(curDate);
        createDir(p + "/c/");
        createDir(p + "/cache/images/UploadFiles/images/" + dateString);
        createDir(p + "/cache/news/" + dateString);
    }

    public void createDir(String path) {
        File dirs = new File(path);
        // mkdirs also creates any missing parent folders, so the date subfolders are built in one
        // call.
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
    }

    //取得网络连接类型
    public void lw() {
        ConnectivityManager cwjManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cwjManager.getActiveNetworkInfo();
        String tv = null;
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isAvailable.
        if (info != null && info.isAvailable()) {
            // The type name comes first, then the Wi-Fi or non-Wi-Fi suffix is appended to it.
            tv = info.getTypeName();
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                tv += "WIFI连接";
            } else {
                tv += "非WIFI连接";
            }
        } else {
            tv = "无互联网连接";
        }

        Toast.makeText(this, tv, Toast.LENGTH_SHORT).show();
    }
}
