/*
 * Opens WebActivity with url and title extras, the way other screens launch it. It checks that the
 * WebView loaded exactly that url, that the title bar shows the title extra, and that the back
 * icon finishes the activity.
 */
package com.obbero.qianlide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.obbero.qianlide.AppTestCase;
import com.obbero.qianlide.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WebActivityTest extends AppTestCase {

    @Test
    public void showsUrlAndTitleAndBackCloses() {
        String url = server.url() + "/pages/banner-1";
        WebActivity activity = open(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", url).putExtra("title", "新用户首借免息"));
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.wv)).getLastLoadedUrl());
        assertEquals("新用户首借免息", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        activity.findViewById(R.id.iv_back).performClick();
        // Idling the main looper before the assertion ensures that a finish posted by the click
        // handler has already run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
