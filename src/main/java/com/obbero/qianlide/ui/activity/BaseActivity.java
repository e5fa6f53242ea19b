/*
 * Base of the app's screens: onCreate sets the subclass's layout, binds its views and click
 * methods, then calls initData before initView. That order means initView can use whatever
 * initData prepared. The two web helpers pass the url and title extras that WebActivity reads.
 */
package com.obbero.qianlide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds its views, then runs initData before initView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since it looks the views up in the layout just set;
        // the bound fields are null until this runs.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showCenterToast(String text) {
        showCenterToast(text, Toast.LENGTH_SHORT);
    }

    public void showCenterLongToast(String text) {
        showCenterToast(text, Toast.LENGTH_LONG);
    }

    private void showCenterToast(String text, int duration) {
        Toast toast = Toast.makeText(this, text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void openActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivityAndFinish(Class<?> clazz) {
        openActivity(clazz);
        // Finishing after the start takes this screen off the back stack, so Back from the new
        // screen does not return here.
        finish();
    }

    /**
     * No title extra is sent here, so WebActivity's title bar gets null, which a TextView shows as
     * empty text.
     */
    public void startWebActivity(String url) {
        startActivity(new Intent(this, WebActivity.class).putExtra("url", url));
    }

    public void startWebActivityWithTitle(String url, String title) {
        startActivity(new Intent(this, WebActivity.class).putExtra("url", url).putExtra("title", title));
    }
}
