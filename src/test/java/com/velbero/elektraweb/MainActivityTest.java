package com.velbero.elektraweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class MainActivityTest {

    @Test
    public void launchShowsTheBundledWebApp() throws Exception {
        // The WebView package is faked before setup so it is already in place when the activity
        // builds its WebView.
        PackageInfo webView = new PackageInfo();
        webView.versionName = "120.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("http://localhost", Shadows.shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
        // A missing asset fails the test with an IOException from open, before any content check.
        assertTrue(new String(activity.getAssets().open("public/index.html").readAllBytes()).contains("<head>"));
        assertTrue(new String(activity.getAssets().open("native-bridge.js").readAllBytes()).contains("androidBridge"));
    }
}
