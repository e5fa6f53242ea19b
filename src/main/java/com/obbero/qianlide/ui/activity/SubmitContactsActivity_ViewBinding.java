/*
 * Connects SubmitContactsActivity's annotated fields and its click handler to the inflated layout.
 * The constructor looks up each view by ID and stores it in the target's field. For clickable
 * views it also attaches a debouncing listener that forwards to onViewClicked. Each view given a
 * listener is kept in a field of its own so unbind can remove that listener, and unbind also
 * clears the target's fields. unbind may run only once; a second call throws.
 */
package com.obbero.qianlide.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.qianlide.R;

/**
 * "提交通讯录"界面视图控制层
 */
public class SubmitContactsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private SubmitContactsActivity target;
    /**
     * This field and the eight below hold the views that carry click listeners, kept only so
     * unbind can detach them.
     */
    private View selectContacts0View;
    private View selectContacts1View;
    private View submitView;
    private View phone0View;
    private View phone1View;
    private View selectFamilyPhoneNumberView;
    private View selectFriendsPhoneNumberView;
    private View selectFamilyRelationView;
    private View selectFriendsRelationView;

    /**
     * Must run on the UI thread. Each lookup throws IllegalStateException, with the given field or
     * method text in its message, if the ID is missing from source, so the layout must contain
     * every bound ID.
     */
    @UiThread
    public SubmitContactsActivity_ViewBinding(final SubmitContactsActivity target, View source) {
        this.target = target;
        // Reused for each clickable view: found once, cast into its field, then given the
        // listener.
        View view;
        target.tvSelectFamily = Utils.findRequiredViewAsType(source, R.id.tv_select_family, "field 'tvSelectFamily'",
                TextView.class);
        target.ivContactsOrContact0 = Utils.findRequiredViewAsType(source, R.id.iv_contacts_or_contact0,
                "field 'ivContactsOrContact0'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.et_select_contacts0,
                "field 'etSelectContacts0' and method 'onViewClicked'");
        // castView checks that the found view is a TextView and reports the field name if it is
        // not.
        target.etSelectContacts0 = Utils.castView(view, R.id.et_select_contacts0, "field 'etSelectContacts0'",
                TextView.class);
        selectContacts0View = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a quick double tap opens one picker or dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain View fields need no cast, so findRequiredView alone is enough.
        target.v0 = Utils.findRequiredView(source, R.id.v0, "field 'v0'");
        target.tvPhoneNumber0 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number0, "field 'tvPhoneNumber0'",
                TextView.class);
        target.tvSelectFriends = Utils.findRequiredViewAsType(source, R.id.tv_select_friends,
                "field 'tvSelectFriends'", TextView.class);
        target.ivContactsOrContact1 = Utils.findRequiredViewAsType(source, R.id.iv_contacts_or_contact1,
                "field 'ivContactsOrContact1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.et_select_contacts1,
                "field 'etSelectContacts1' and method 'onViewClicked'");
        target.etSelectContacts1 = Utils.castView(view, R.id.et_select_contacts1, "field 'etSelectContacts1'",
                TextView.class);
        selectContacts1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
        target.tvPhoneNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_phone_number1, "field 'tvPhoneNumber1'",
                TextView.class);
        // Bound both as a field and as a click source, so the activity can toggle it while taps
        // still reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone0, "field 'llPhone0' and method 'onViewClicked'");
        target.llPhone0 = Utils.castView(view, R.id.ll_phone0, "field 'llPhone0'", LinearLayout.class);
        phone0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone1, "field 'llPhone1' and method 'onViewClicked'");
        target.llPhone1 = Utils.castView(view, R.id.ll_phone1, "field 'llPhone1'", LinearLayout.class);
        phone1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vStatusFill = Utils.findRequiredView(source, R.id.v_status_fill, "field 'vStatusFill'");
        // These rows start clickable. fillContact later calls setClickable(false) on them, so the
        // listener stays attached but stops receiving taps.
        view = Utils.findRequiredView(source, R.id.ll_select_family_phone_number,
                "field 'llSelectFamilyPhoneNumber' and method 'onViewClicked'");
        target.llSelectFamilyPhoneNumber = Utils.castView(view, R.id.ll_select_family_phone_number,
                "field 'llSelectFamilyPhoneNumber'", LinearLayout.class);
        selectFamilyPhoneNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_friends_phone_number,
                "field 'llSelectFriendsPhoneNumber' and method 'onViewClicked'");
        target.llSelectFriendsPhoneNumber = Utils.castView(view, R.id.ll_select_friends_phone_number,
                "field 'llSelectFriendsPhoneNumber'", LinearLayout.class);
        selectFriendsPhoneNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv0, "field 'iv0'", ImageView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
        // The relation rows have no field in the activity; only their listener is bound.
        view = Utils.findRequiredView(source, R.id.ll_select_family_relation, "method 'onViewClicked'");
        selectFamilyRelationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_friends_relation, "method 'onViewClicked'");
        selectFriendsRelationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SubmitContactsActivity target = this.target;
        // The first unbind nulled target, so a second call throws here instead of clearing
        // anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so this object stops referencing the activity even before the field
        // cleanup below.
        this.target = null;

        // Nulling the fields lets the views be collected while the activity object lives on;
        // activity code that touches them after unbind sees null.
        target.tvSelectFamily = null;
        target.ivContactsOrContact0 = null;
        target.etSelectContacts0 = null;
        target.v0 = null;
        target.tvPhoneNumber0 = null;
        target.tvSelectFriends = null;
        target.ivContactsOrContact1 = null;
        target.etSelectContacts1 = null;
        target.v1 = null;
        target.tvPhoneNumber1 = null;
        target.tvSubmit = null;
        target.llPhone0 = null;
        target.llPhone1 = null;
        target.tvTitle = null;
        target.vStatusFill = null;
        target.llSelectFamilyPhoneNumber = null;
        target.llSelectFriendsPhoneNumber = null;
        target.iv0 = null;
        target.iv1 = null;
        target.v3 = null;

        // Listeners are removed from the saved views because each anonymous listener holds a
        // reference to target.
        selectContacts0View.setOnClickListener(null);
        selectContacts0View = null;
        selectContacts1View.setOnClickListener(null);
        selectContacts1View = null;
        submitView.setOnClickListener(null);
        submitView = null;
        phone0View.setOnClickListener(null);
        phone0View = null;
        phone1View.setOnClickListener(null);
        phone1View = null;
        selectFamilyPhoneNumberView.setOnClickListener(null);
        selectFamilyPhoneNumberView = null;
        selectFriendsPhoneNumberView.setOnClickListener(null);
        selectFriendsPhoneNumberView = null;
        selectFamilyRelationView.setOnClickListener(null);
        selectFamilyRelationView = null;
        selectFriendsRelationView.setOnClickListener(null);
        selectFriendsRelationView = null;
    }
}
