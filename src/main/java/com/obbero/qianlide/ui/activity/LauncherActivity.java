/*
 * Splash screen that decides where the app goes on launch. initData records the start time, reads
 * an optional token and action from the launch URI, and starts a background thread that loads a
 * properties file which may replace the API base URL. Whether that load succeeds or fails, the
 * thread then posts checkAppVersion to the UI thread. The version check routes by URI token or
 * saved session and may raise a blocking update dialog. Routing ends in a message to handler,
 * which delays the jump to the guide, login or main screen until more than 2200 ms have passed
 * since startTime; isExiting makes it drop all pending navigation.
 */
package com.obbero.qianlide.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.obbero.qianlide.R;
import com.obbero.qianlide.util.AppUtils;
import com.obbero.qianlide.util.LogUtil;
import com.obbero.qianlide.util.PermissionUtil;
import com.obbero.qianlide.util.SpUtil;
import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.net.callback.BaseCallback;
import com.obbero.qianlide.net.callback.ServerConstants;
import com.obbero.qianlide.net.request.UserApi;
import com.obbero.qianlide.net.request.VersionApi;
import com.obbero.qianlide.net.bean.UserBaseInfoBean;
import com.obbero.qianlide.net.bean.VersionBean;
import com.obbero.qianlide.ui.dialog.ConfirmDialog;
import com.obbero.qianlide.xg.MyXGPushReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

public class LauncherActivity extends BaseActivity {

    /**
     * Token from the launch URI query; when non-empty, routing skips the saved session and goes
     * straight to loadUserInfo, which then persists it.
     */
    private String token;
    /**
     * Set at the start of initData; the handler measures the splash's minimum display time from
     * it.
     */
    private long startTime;
    /**
     * Optional action from the launch URI, passed to MainActivity as the "action" extra with null
     * turned into an empty string.
     */
    private String action;
    /**
     * While true the handler ignores every message, so no screen is started; set by onBackPressed
     * and when a newer version raises the update dialog.
     */
    private boolean isExiting;
    /**
     * Server version info kept for the update dialog and for the download after the storage
     * permission is granted.
     */
    private VersionBean.DataBean.AndroidVersionBean androidVersion;

    /**
     * Main-thread handler that performs the navigation: 100 opens GuideActivity, 101 LoginActivity
     * and 102 MainActivity.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isExiting) {
                long stayTime = System.currentTimeMillis() - startTime;

                switch (msg.what) {
                    case 100:
                        // Waits out the rest of the minimum: a message arriving at 800 ms is
                        // re-posted with a 1400 ms delay, and when it returns past 2200 ms it
                        // navigates.
                        if (stayTime > 2200) {
                            startActivityAndFinish(GuideActivity.class);
                        } else {
                            handler.sendEmptyMessageDelayed(100, 2200 - stayTime);
                        }
                        break;
                    case 101:
                        if (stayTime > 2200) {
                            startActivityAndFinish(LoginActivity.class);
                        } else {
                            handler.sendEmptyMessageDelayed(101, 2200 - stayTime);
                        }
                        break;
                    case 102:
                        if (stayTime > 2200) {
                            // Started by hand rather than with startActivityAndFinish so the
                            // action extra can be attached.
                            startActivity(new Intent(LauncherActivity.this, MainActivity.class).putExtra("action", action == null ? "" : action));
                            finish();
                        } else {
                            handler.sendEmptyMessageDelayed(102, 2200 - stayTime);
                        }
                        break;
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Taken before the hosts download so the splash delay counts network time too.
        startTime = System.currentTimeMillis();
        //下载配置文件(域名)
        loadHostConfig();

        // The URI token becomes the cookie at once so the requests that follow are sent with it.
        Uri data = getIntent().getData();
        if (data != null) {
            token = data.getQueryParameter("token");
            // The token itself is masked in the log.
            LogUtil.log("launch init get token:" + (TextUtils.isEmpty(token) ? "" : "******"));

            AppConfig.getInstance().setCookie(token);

            //获取action
            action = data.getQueryParameter("action");
            LogUtil.log("launch init get action：" + action);
        }
    }


    /**
     * 从一个配置文件hosts获取服务器地址
     */
    private void loadHostConfig() {
        new Thread() {
            @Override
            public void run() {
                InputStream in = null;
                try {
                    // The hosts file location can be overridden through the qianlide.hosts system
                    // property.
                    String hostUrl = System.getProperty("qianlide.hosts", "https://203.0.113.6/hosts");
                    in = new URL(hostUrl).openStream();
                    Properties properties = new Properties();
                    properties.load(in);

                    // When the qianlide-bxd key is missing or empty, ServerConstants.baseUrl keeps
                    // its existing value.
                    String mainHost = properties.getProperty("qianlide-bxd");
                    if (TextUtils.isEmpty(mainHost)) {
                        LogUtil.log("   TextUtils.isEmpty(property)=true  " + mainHost);
                    } else {
                        // Stored globally, so every request made after this point, including the
                        // version check, uses the new base URL.
                        ServerConstants.baseUrl = mainHost + "/app-api/";
                    }
                } catch (MalformedURLException e) {
                    LogUtil.log("    MalformedURLException  e:" + e.getMessage());
                } catch (IOException e) {
                    LogUtil.log("    IOException   e:" + e.getMessage());
                } finally {
                    // Placed in finally so the version check, and with it navigation, happens
                    // whether or not the hosts file loaded; posted to the UI thread because its
                    // callbacks drive the handler and may show a dialog.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            checkAppVersion();
                        }
                    });
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }.start();
    }


    /*启动的时候根据isFirst判断是否是第一次，从而做出应答，如果是第一次进入应用，显示引导页；
    如果不是第一次，从Sp中拿Set-Cookie的值，如果不是-1的话表示之前已经登陆过但未退出，那么加载用户信息后进入首页；如果是-1，进入登录页*/
    private void routeByLoginState() {
        // With a URI token present nothing happens here; that case goes through loadUserInfo from
        // checkAppVersion.
        if (TextUtils.isEmpty(token)) {
            // The first launch shows the guide and clears the flag so later launches skip it.
            boolean first = (boolean) SpUtil.get(this, "isFirst", true);
            if (first) {
                handler.sendEmptyMessage(100);
                SpUtil.put(this, "isFirst", false);
            } else {
                String sessionToken = (String) SpUtil.get(this, "Set-Cookie", "");
                // A saved cookie of -1 means logged out and leads to login; any other value,
                // including the empty default, is restored as the cookie and checked by fetching
                // user info.
                if (!sessionToken.equals("-1")) {
                    AppConfig.getInstance().setCookie(sessionToken);
                    loadUserInfo();
                } else {
                    handler.sendEmptyMessage(101);
                }
            }
        }
    }

    private void loadUserInfo() {
        // Fetches the profile with the current cookie and decides between the main screen and
        // login.
        UserApi.getInstance().getUserInfo(new BaseCallback<UserBaseInfoBean>() {
            @Override
            protected void onSuccess(UserBaseInfoBean bean) {
                AppConfig.getInstance().setUserInfo(bean);
                // Only a token from the launch URI is persisted here, together with the mobile
                // number, and the device is bound for push under that number.
                handler.sendEmptyMessage(102);

                if (!TextUtils.isEmpty(token)) {
                    SpUtil.put(getBaseContext(), "Set-Cookie", token);
                    SpUtil.put(getBaseContext(), "mobileNo", bean.getData().getMobileNo());
                    MyXGPushReceiver.bindAccount(getBaseContext(), bean.getData().getMobileNo());

                }
            }

            @Override
            protected void onError(String msg, int errorCode) {
                showToast(msg);
                // Error code -5 still goes to the main screen; every other error goes to login.
                if (errorCode == -5) handler.sendEmptyMessage(102);
                else  handler.sendEmptyMessage(101);
            }
        });

    }

    /**
     * Both callbacks start routing before any version comparison, so navigation is already queued
     * when the update dialog appears; setting isExiting afterwards is what holds it back.
     */
    private void checkAppVersion() {
        VersionApi.getInstance().getVersion(new BaseCallback<VersionBean>() {
            @Override
            protected void onSuccess(VersionBean bean) {
                LogUtil.log("服务器版本: " + bean);
                //进入操作
                if (TextUtils.isEmpty(token))
                    routeByLoginState();
                else
                    loadUserInfo();

                //检测版本
                try {
                    String localVersion = AppUtils.getVersionName(LauncherActivity.this);
                    String versionNum = bean.getData().getAndroidVersion().getIntroduction();

                    // Versions are compared as integers after removing dots and spaces: local
                    // 1.2.3 becomes 123, server 1.2.4 becomes 124, which is greater, so the dialog
                    // is shown.
                    String regex = "[. ]";
                    int localVerCode = Integer.parseInt(localVersion.replaceAll(regex, ""));
                    int serverVerCode = Integer.parseInt(versionNum.replaceAll(regex, ""));
                    if (serverVerCode > localVerCode) {
                        //弹窗提示更新
                        androidVersion = bean.getData().getAndroidVersion();
                        showUpdateDialog();
                        // Keeps the queued navigation from leaving the dialog screen.
                        isExiting = true;
                    } else {
                        isExiting = false;
                    }

                    LogUtil.log("localVersion:" + localVersion + " versionNum:" + versionNum + ";  localVerCode:" + localVerCode + " serverVerCode:" + serverVerCode);

                } catch (PackageManager.NameNotFoundException e) {
                }
            }

            @Override
            protected void onError(String msg, int errorCode) {
                if (TextUtils.isEmpty(token))
                    routeByLoginState();
                else
                    loadUserInfo();
            }
        });
    }

    /**
     * Non-cancelable dialog: confirming downloads the APK named by androidVersion, declining
     * closes the launcher.
     */
    private void showUpdateDialog() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setDialogCancelable(false);
        dialog.setDialogTitle("版本更新");
        dialog.setPositiveText("下载");
        dialog.setCallback(new ConfirmDialog.ConfirmCallback() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResult(boolean isOk) {
                if (isOk) {
                    // From Android 6.0 the storage permission is checked at runtime; if missing it
                    // is requested with code 1 and the download continues in
                    // onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (PermissionUtil.hasPermission(LauncherActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            AppUtils.downloadApk(LauncherActivity.this, androidVersion.getName(), AppConfig.getInstance().getAppName());
                        } else {
                            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                        }

                    } else {
                        AppUtils.downloadApk(LauncherActivity.this, androidVersion.getName(), AppConfig.getInstance().getAppName());
                    }

                } else {
                    finish();
                }

            }
        });
        // Literal backslash-n sequences in the server text become real line breaks.
        dialog.showWithMessage(this, androidVersion.getOther().replace("\\n", "\n"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 is the storage request from the update dialog; a denial shows a toast and closes
        // the launcher.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUtils.downloadApk(LauncherActivity.this, androidVersion.getName(), AppConfig.getInstance().getAppName());
            } else {
                showToast("缺少SD卡读写权限，请前往应用管理设置；或去应用市场下载");
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the handler from starting another screen after the user has left.
        isExiting = true;
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new launch data.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause to the XG push SDK, paired with onActivityStarted in onResume.
        XGPushManager.onActivityStoped(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-null result means the app was opened from a notification; its title and content
        // are kept in AppConfig for later screens.
        XGPushClickedResult pushClickedResult = XGPushManager.onActivityStarted(this);
        if (pushClickedResult != null) {
            AppConfig.getInstance().setPushContent(pushClickedResult.getContent());
            AppConfig.getInstance().setPushTitle(pushClickedResult.getTitle());
        }
    }

}
