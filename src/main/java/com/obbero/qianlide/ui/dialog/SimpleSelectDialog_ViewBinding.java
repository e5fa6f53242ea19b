/*
 * ButterKnife binding for SimpleSelectDialog: the constructor assigns its three view fields from
 * the inflated root, and unbind nulls them again.
 */
package com.obbero.qianlide.ui.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.qianlide.R;

public class SimpleSelectDialog_ViewBinding implements Unbinder {
    private SimpleSelectDialog target;
    
    @UiThread
    public SimpleSelectDialog_ViewBinding(SimpleSelectDialog target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is of another type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SimpleSelectDialog target = this.target;
        // A second unbind throws because the first one cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvName = null;
        target.lv = null;
        target.tvTitle = null;
    }
}
