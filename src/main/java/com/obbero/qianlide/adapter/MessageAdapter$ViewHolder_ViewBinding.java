/*
 * Binds the title, message and time text views of a MessageAdapter row holder by id, and nulls
 * them on unbind.
 */
package com.obbero.qianlide.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.qianlide.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MessageAdapter.ViewHolder target;

    @UiThread
    public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or its view is not a
        // TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageAdapter.ViewHolder target = this.target;
        // A second unbind throws, since target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMsg = null;
        target.tvTime = null;
    }
}
