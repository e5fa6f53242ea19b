/*
 * Drives the account screen: it shows the user's name, the app version and a certified badge, and
 * turns six taps into navigation, sharing, cache clearing or logout. onStart and onHiddenChanged
 * refresh the badge and reload share info asynchronously into sharedInfo, which share later reads.
 * Cache clearing and logout go through showConfirmDialog, whose message text also picks the action
 * on confirm. Share results must be forwarded from onActivityResult to the share SDK, and share
 * errors surface as a toast.
 */
package com.obbero.qianlide.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.qianlide.R;
import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.net.callback.BaseCallback;
import com.obbero.qianlide.net.request.SharedInfoApi;
import com.obbero.qianlide.net.bean.SharedInfoBean;
import com.obbero.qianlide.ui.activity.InsuranceRecordActivity;
import com.obbero.qianlide.ui.activity.LoanRecordActivity;
import com.obbero.qianlide.ui.activity.MainActivity;
import com.obbero.qianlide.ui.activity.MessageRecordActivity;
import com.obbero.qianlide.ui.dialog.ConfirmDialog;
import com.obbero.qianlide.util.LogUtil;
import com.obbero.qianlide.util.SpUtil;
import com.obbero.qianlide.xg.MyXGPushReceiver;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class MeFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.tv_certified)
    TextView tvCertified;
    /**
     * Holds the last successful share-info response. It stays null until one arrives, and in that
     * case share uses a fixed fallback link.
     */
    private SharedInfoBean sharedInfo;

    /**
     * Only errors are reported, as a toast of the throwable's message. Start, success and cancel
     * are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showToast(throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * The message string doubles as the action key: confirming compares it to the two texts passed
     * from onViewClicked. Those literals and the cases here must stay identical, or confirming
     * does nothing. Declining does nothing either way.
     */
    private void showConfirmDialog(final String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setDialogMessage(message);
        confirmDialog.setCallback(new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onResult(boolean isConfirmed) {
                if (isConfirmed) {
                    switch (message) {
                        case "确认清除网页缓存":
                            clearCache();
                            break;
                        case "确认退出登录":
                            logout();
                            break;
                    }
                }
            }
        });
        confirmDialog.show(getContext());
    }

    /**
     * Fires an asynchronous request and the result lands in sharedInfo later. A share started
     * right after onStart may still see the old or null value.
     */
    private void loadSharedInfo() {
        // On failure sharedInfo keeps its previous value, which may be null; share handles that.
        SharedInfoApi.getInstance().getSharedInfo(new BaseCallback<SharedInfoBean>() {
            @Override
            protected void onSuccess(SharedInfoBean sharedInfoBean) {
                sharedInfo = sharedInfoBean;
            }

            @Override
            protected void onError(String msg, int code) {
            }
        });
    }

    private void logout() {
        // The stored cookie is overwritten with "-1" rather than removed. Push is then
        // unregistered before redirectToLogin leaves the screen.
        SpUtil.putString(getContext(), "Set-Cookie", "-1");
        MyXGPushReceiver.unregisterPush(getContext());
        redirectToLogin();
    }

    private void share() {
        ShareAction shareAction = new ShareAction(getActivity());
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA
                .QZONE)
                .setCallback(shareListener)
                .open();
        UMWeb umWeb;
        // Each level is null-checked, so a missing response, missing data or missing link all fall
        // back to the fixed link below.
        if (sharedInfo != null && sharedInfo.getData() != null && sharedInfo.getData().getShareLink() != null) {
            umWeb = new UMWeb(sharedInfo.getData().getShareLink());
        } else {
            umWeb = new UMWeb("http://www.baidu.com");
        }
        umWeb.setTitle("急用钱？手机注册，" + AppConfig.getInstance().getAppName() + "！");
        umWeb.setThumb(new UMImage(getActivity(), R.mipmap.ic_launcher));
        umWeb.setDescription("高度人工智能、全自动化流程，自助申请借款，自动审核，自动下款，门槛低、放款快、操作简单、零手续费，只需刷脸即可借款，最快1分钟即可到账。");//描述
        shareAction.withMedia(umWeb)//分享对象
                .share();//执行分享
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * Deletes depth first, with children removed before their directory, because File.delete fails
     * on a non-empty directory. A missing path is only logged. For a directory a holding b.txt,
     * b.txt is deleted first, then a.
     */
    public void deleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    this.deleteFile(files[i]);
                }
            }
            file.delete();
        } else {
            LogUtil.log("deleteFile exists " + file.getAbsolutePath());
        }
    }

    /**
     * Only records the flag in AppConfig. The activity's unread icon is not updated here.
     */
    public void onUnreadStateChanged(boolean hasUnreadMessage) {
        AppConfig.getInstance().setHasUnreadMessage(hasUnreadMessage);
    }

    @Override
    protected void initView() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initListener() {
        // Without a version name, the label keeps its layout text.
        if (AppConfig.getInstance().getVersionName() != null) {
            tvVersion.setText("版本号:v" + AppConfig.getInstance().getVersionName());
        }
    }

    public void clearCache() {
        try {
            // A failure to delete the WebView databases is printed and ignored, so the file
            // deletion below still runs.
            getContext().deleteDatabase("webview.db");
            getContext().deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The parent of the files directory is the app's data directory: <data>/files gives
        // <data>, under which app_webview and code_cache are looked up.
        File cache = new File(getContext().getFilesDir().getParent());
        LogUtil.log("appCacheDir:" + cache.getAbsolutePath());
        File webviewCache = new File(cache + "/app_webview");
        File codeCache = new File(cache + "/code_cache");
        if (webviewCache.exists()) {
            deleteFile(webviewCache);
        }
        if (codeCache.exists()) {
            deleteFile(codeCache);
        }
        // The cache directory itself is removed, not just its contents.
        deleteFile(getContext().getCacheDir());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the share SDK finish flows that return through an activity result.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Share info is reloaded only when the fragment becomes visible, but the certified badge
        // is recalculated on both show and hide.
        if (!hidden) {
            loadSharedInfo();
        }

        if (AppConfig.getInstance().isCertified()) {
            tvCertified.setVisibility(View.GONE);
        } else {
            tvCertified.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Any null along the user-info chain throws and is swallowed, which leaves the name label
        // as it was.
        try {
            tvName.setText(AppConfig.getInstance().getUserInfo().getData().getName());
        } catch (Exception e) {

        }

        if (AppConfig.getInstance().isCertified()) {
            tvCertified.setVisibility(View.GONE);
        } else {
            tvCertified.setVisibility(View.VISIBLE);
        }

        loadSharedInfo();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick(value = {R.id.tv_jkjl, R.id.tv_yqhy, R.id.tv_xxzx, R.id.tv_qchc, R.id.tv_tcdl, R.id.tv_tbjl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jkjl:
                navigateTo(LoanRecordActivity.class);
                break;
            case R.id.tv_yqhy:
                share();
                break;
            case R.id.tv_tbjl:
                navigateTo(InsuranceRecordActivity.class);
                break;
            case R.id.tv_xxzx:
                navigateTo(MessageRecordActivity.class);
                // The flag and the activity's unread icon are cleared only if a message was
                // flagged unread. The cast requires the host to be MainActivity.
                if (AppConfig.getInstance().hasUnreadMessage()) {
                    AppConfig.getInstance().setHasUnreadMessage(false);
                    ((MainActivity) getActivity()).setUnreadIcon(false);
                }
                break;
            case R.id.tv_qchc:
                showConfirmDialog("确认清除网页缓存");
                break;
            case R.id.tv_tcdl:
                showConfirmDialog("确认退出登录");
                break;
        }
    }
}
