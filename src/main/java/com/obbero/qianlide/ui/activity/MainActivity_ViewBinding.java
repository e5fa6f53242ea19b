/*
 * Connects the main layout to MainActivity for Butter Knife: the constructor writes the title view
 * and the navigation radio group into the activity's fields. unbind clears both fields once, and a
 * second call throws because the target reference is already null.
 */
package com.obbero.qianlide.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.qianlide.R;
import com.obbero.qianlide.ui.view.TitleView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.rgNavigation = Utils.findRequiredViewAsType(source, R.id.rg_navigation, "field 'rgNavigation'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a repeated unbind reaches the exception above.
        this.target = null;

        target.titleView = null;
        target.rgNavigation = null;
    }
}
