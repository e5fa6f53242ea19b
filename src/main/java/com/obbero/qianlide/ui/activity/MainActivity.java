/*
 * Hosts three tabs whose fragments are created the first time a tab is checked, then hidden and
 * shown on later switches. Push messages reach the user in three ways: a local "XG_PUSH" broadcast
 * while started, a notification click on resume, or a stored title and content at startup. All of
 * them go through showPushDialog, which opens a page or records unread state. An "action" intent
 * extra can open the contacts screen, or mark face verification pending until tab 0 is selected.
 */
package com.obbero.qianlide.ui.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.obbero.qianlide.R;
import com.obbero.qianlide.util.PermissionUtil;
import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.ui.dialog.ContactDialog;
import com.obbero.qianlide.ui.dialog.ConfirmDialog;
import com.obbero.qianlide.ui.fragment.CertifiedFragment;
import com.obbero.qianlide.ui.fragment.LoanFragment;
import com.obbero.qianlide.ui.fragment.MeFragment;
import com.obbero.qianlide.ui.view.TitleView;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, TitleView.TitleClickListener {

    /**
     * Requested on Android M and later in initData; only the ones PermissionUtil reports as denied
     * are asked for.
     */
    static final String[] permissions = new String[] { Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};
    @BindView(R.id.title_view)
    TitleView titleView;
    private long lastBackPressTime;
    /**
     * Set by handleIntentAction for "faceVerification", consumed after tab 0 is checked, then
     * cleared.
     */
    private boolean faceVerificationPending;
    @BindView(R.id.rg_navigation)
    public RadioGroup rgNavigation;
    /**
     * Slots 0–2 match tabs rb_0–rb_2 and stay null until that tab is first checked, so readers
     * check for null.
     */
    public Fragment[] fragments = new Fragment[3];

    private LocalBroadcastManager broadcastManager;
    /**
     * Clears the status-bar notifications and then shows the broadcast's title, msg and url in the
     * push dialog.
     */
    private BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            assert manager != null;
            manager.cancelAll();
            String title = intent.getStringExtra("title");
            String msg = intent.getStringExtra("msg");
            String url = intent.getStringExtra("url");
            showPushDialog(title, msg, url);
        }
    };

    /**
     * Stores the new fragment in its slot so onCheckedChanged shows it on later visits instead of
     * adding it again. Any other index returns null.
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                fragments[0] = new CertifiedFragment();
                return fragments[0];
            case 1:
                fragments[1] = new LoanFragment();
                return fragments[1];
            case 2:
                fragments[2] = new MeFragment();
                return fragments[2];
        }
        return null;
    }

    /**
     * -1 means no tab is shown yet, so the first onCheckedChanged has nothing to hide.
     */
    private int currentTabIndex = -1;

    /**
     * The dialog cannot be cancelled. Confirm opens the url, or the message list when url is null.
     * Decline turns on the unread icon and sends the state to MeFragment if it exists, or else
     * stores it in AppConfig for onStart.
     */
    private void showPushDialog(String title, String msg, String url) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setDialogTitle(title);
        dialog.setDialogCancelable(false);
        dialog.setCallback(new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onResult(boolean confirm) {
                if (confirm) {
                    if (url != null) {
                        startWebActivity(url);
                    } else {
                        openActivity(MessageRecordActivity.class);
                    }
                } else {
                    titleView.setLeftIcon(R.drawable.message_nn);
                    MeFragment mine = (MeFragment) fragments[2];
                    if (mine != null) {
                        mine.onUnreadStateChanged(true);
                    } else {
                        AppConfig.getInstance().setHasUnreadMessage(true);
                    }
                }
            }
        });
        dialog.showWithMessage(this, msg);
    }

    /**
     * "faceVerification" only sets the flag, so the caller must select tab 0 and start the face
     * check. "EmergencyContact" opens its activity at once. Other actions are ignored.
     */
    private void handleIntentAction() {
        String action = getIntent().getStringExtra("action");
        if (action != null) {
            switch (action) {
                case "faceVerification":
                    faceVerificationPending = true;
                    break;
                case "EmergencyContact":
                    openActivity(SubmitContactsActivity.class);
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    public void setUnreadIcon(boolean hasUnread) {
        if (hasUnread) {
            titleView.setLeftIcon(R.drawable.message_nn);
        } else {
            titleView.setLeftIcon(R.drawable.message);
        }
    }

    @Override
    public void initData() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = PermissionUtil.getDeniedPermissions(this, permissions);
            // Request code 333; onRequestPermissionsResult does nothing beyond super.
            requestPermissions(perms, 333);
        }
        // initView and onNewIntent read the faceVerificationPending flag this call may set.
        handleIntentAction();
    }

    @Override
    public void initView() {
        //初始化消息状态
        titleView.setLeftIcon(R.drawable.message);
        // The listener is set before the check calls below, so they run onCheckedChanged, which
        // creates and adds the fragment.
        rgNavigation.setOnCheckedChangeListener(this);
        titleView.setOnTitleViewClickListener(this);

        if (faceVerificationPending) {
            // check runs onCheckedChanged at once, which fills fragments[0], so the cast on the
            // next line finds a fragment.
            rgNavigation.check(R.id.rb_0);
            ((CertifiedFragment) fragments[0]).startFaceAuth();
            faceVerificationPending = false;
        } else {
            rgNavigation.check(R.id.rb_1);
        }
        String pushTitle = AppConfig.getInstance().getPushTitle();
        String pushContent = AppConfig.getInstance().getPushContent();
        // The stored push is shown only when both title and content are non-empty.
        if (!TextUtils.isEmpty(pushTitle) && !TextUtils.isEmpty(pushContent)) {
            showPushDialog(pushTitle, pushContent, null);
        }
    }


    @Override
    public void onBackPressed() {
        // Two presses within 1000 ms exit. A press at 5000 ms and another at 5600 ms gives 600 <
        // 1000, so it exits; a second press at 6200 ms gives 1200, so it toasts again and restarts
        // the window.
        if (System.currentTimeMillis() - lastBackPressTime < 1000) {
            super.onBackPressed();
            return;
        }
        lastBackPressTime = System.currentTimeMillis();
        showToast("再按一次退出" + AppConfig.getInstance().getAppName());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides the current fragment, then adds or shows the selected one, so at most one tab
        // fragment is visible.
        if (currentTabIndex != -1) {
            transaction.hide(fragments[currentTabIndex]);
        }
        switch (checkedId) {
            case R.id.rb_0:
                if (fragments[0] == null) {
                    transaction.add(R.id.fl_content, createFragment(0));
                } else {
                    transaction.show(fragments[0]);
                }
                currentTabIndex = 0;
                titleView.setVisibility(View.VISIBLE);
                titleView.setTitleText("我的认证");
                break;
            case R.id.rb_1:
                if (fragments[1] == null) {
                    transaction.add(R.id.fl_content, createFragment(1));
                } else {
                    transaction.show(fragments[1]);
                }
                currentTabIndex = 1;
                titleView.setVisibility(View.VISIBLE);
                titleView.setTitleText(AppConfig.getInstance().getAppName());
                break;
            case R.id.rb_2:
                if (fragments[2] == null) {
                    transaction.add(R.id.fl_content, createFragment(2));
                } else {
                    transaction.show(fragments[2]);
                }
                currentTabIndex = 2;
                // The third tab hides the title bar.
                titleView.setVisibility(View.GONE);
                break;
        }
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onLeftImgOnClick(View v) {
        // Opening the message list clears unread state in AppConfig in both branches, and notifies
        // MeFragment only if it was created.
        openActivity(MessageRecordActivity.class);
        titleView.setLeftIcon(R.drawable.message);
        MeFragment meFragment = (MeFragment) fragments[2];
        if (meFragment != null) {
            meFragment.onUnreadStateChanged(false);
            AppConfig.getInstance().setHasUnreadMessage(false);
        } else {
            AppConfig.getInstance().setHasUnreadMessage(false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntentAction();

        // If rb_0 is already checked, check fires no callback, but fragments[0] already exists
        // from that earlier selection.
        if (faceVerificationPending) {
            rgNavigation.check(R.id.rb_0);
            ((CertifiedFragment) fragments[0]).startFaceAuth();
            faceVerificationPending = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        XGPushManager.onActivityStoped(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void onResume() {
        super.onResume();
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        if (click != null) {
            // A notification click shows its title and content with a null url, so confirming
            // opens the message list.
            showPushDialog(click.getTitle(), click.getContent(), null);
        }
    }

    @Override
    public void onRightImgOnClick(View v) {
        new ContactDialog(this).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on every onStart and removed in onStop, so broadcasts show the dialog only
        // while the activity is started.
        IntentFilter filter = new IntentFilter("XG_PUSH");
        broadcastManager.registerReceiver(pushReceiver, filter);
        // The unread icon is restored on every start while AppConfig reports an unread message.
        if (AppConfig.getInstance().hasUnreadMessage()) {
            titleView.setLeftIcon(R.drawable.message_nn);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        broadcastManager.unregisterReceiver(pushReceiver);
    }
}
