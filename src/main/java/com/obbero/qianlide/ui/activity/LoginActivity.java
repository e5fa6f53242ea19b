/*
 * Runs the phone-number login screen: an image captcha is downloaded on a background thread over a
 * socket factory that trusts the bundled BKS keystore, and the captcha is refreshed on tap or
 * after a failed login. sendMsgCode checks the phone and image code, then starts a 60-second
 * countdown on msgHandler while the SMS request runs. doLogin checks the phone, the SMS code and
 * the protocol box, and disables the login button. On success it saves the cookie and phone, binds
 * the push account and calls fetchUserInfo, which opens MainActivity. While the screen is resumed,
 * a layout listener scrolls the form when the visible window area changes.
 */
package com.obbero.qianlide.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.qianlide.R;
import com.obbero.qianlide.util.LogUtil;
import com.obbero.qianlide.util.SpUtil;
import com.obbero.qianlide.config.AppConfig;
import com.obbero.qianlide.net.callback.BaseCallback;
import com.obbero.qianlide.net.callback.ServerConstants;
import com.obbero.qianlide.net.request.LoginApi;
import com.obbero.qianlide.net.request.UserApi;
import com.obbero.qianlide.net.bean.LoginBean;
import com.obbero.qianlide.net.bean.SMSBean;
import com.obbero.qianlide.net.bean.UserBaseInfoBean;
import com.obbero.qianlide.xg.MyXGPushReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class LoginActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_img_code)
    EditText etImgCode;
    @BindView(R.id.iv_img_code)
    ImageView ivImgCode;
    @BindView(R.id.et_msg_code)
    EditText etMsgCode;
    @BindView(R.id.tv_msg_code)
    TextView tvMsgCode;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_cb_protocol)
    TextView tvCbProtocol;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Six-digit id picked by loadImgCode and sent again by sendMsgCode, pairing the SMS request
     * with the last captcha image requested.
     */
    private int imgCodeId;
    /**
     * Seconds left before the SMS button re-enables. msgHandler counts it down, and a failed send
     * sets it to 0 to end early.
     */
    private int countdown;
    /**
     * Kept as a field so the login success callback saves the same number that was submitted.
     */
    private String phone;
    /**
     * Held so onPause removes the exact listener instance that onResume added.
     */
    private View.OnLayoutChangeListener scrollOnLayout;

    /**
     * The trust manager accepts only certificates in the raw BKS keystore resource. Any failure is
     * logged and null is returned.
     */
    private SSLSocketFactory createSslSocketFactory(Context context) {

        SSLSocketFactory sslSocketFactory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            KeyStore keyStore = KeyStore.getInstance("BKS");
            String password = "KEYSTORE_PASSWORD";
            InputStream in = context.getResources().openRawResource(R.raw.sslbks);
            // The finally closes the resource stream even when load throws.
            try {
                keyStore.load(in, password.toCharArray());
            } finally {
                in.close();
            }
            trustManagerFactory.init(keyStore);
            // No key managers are given, so no client certificate is offered. The null random uses
            // the default source.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("SslContextFactory " + e.getMessage());
        }
        return sslSocketFactory;
    }

    /**
     * @param loggingIn 登录请求进行中时为 true，此时登录按钮不可按。
     */
    private void setLoggingIn(boolean loggingIn) {

        if (loggingIn) {
            tvLogin.setEnabled(false);
        } else {
            tvLogin.setEnabled(true);
        }

    }

    /**
     * @param phone   电话号码
     * @param imgCode 图形验证码，为 null 时不校验
     * @param msgCode 短信验证码，为 null 时不校验
     * @return true :输入错误, false: "输入正确"
     */
    private boolean checkInput(String phone, String imgCode, String msgCode) {
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return true;
        }
        // Needs 11 digits: a 1, then 3–8, then nine more. "13812345678" passes; "12812345678"
        // fails on the second digit; a 10-digit number fails on length.
        if (!phone.matches("[1][3-8][0-9]{9}")) {
            showToast("号码输入有误");
            return true;
        }
        // A null argument skips the whole group, while an empty string is reported as missing.
        if (imgCode != null) {
            if (TextUtils.isEmpty(imgCode)) {
                showToast("请输入图形验证码");
                return true;
            }
            if (imgCode.length() != 4) {
                showToast("图形验证码输入有误");
                return true;
            }
        }
        if (msgCode != null) {
            if (msgCode.isEmpty()) {
                showToast("请输入短信验证码");
                return true;
            }
            if (msgCode.length() < 4) {
                showToast("短信验证码输入有误");
                return true;
            }
            // The agreement check sits in the SMS-code group, so only doLogin, which passes a
            // msgCode, requires it.
            if (!cbProtocol.isChecked()) {
                showToast("请同意借款服务与隐私协议");
                return true;
            }
        }

        return false;
    }

    private void doLogin() {
        phone = etPhone.getText().toString();
        String msgCode = etMsgCode.getText().toString();
        if (checkInput(phone, null, msgCode)) {
            return;
        }
        // The button stays disabled through login and fetchUserInfo, and is re-enabled only on an
        // error in either.
        setLoggingIn(true);
        LoginApi.getInstance().login(msgCode, phone, new BaseCallback<LoginBean>() {
            @Override
            protected void onSuccess(LoginBean dataBean) {
                // Written only when non-empty, so an existing stored cookie is not overwritten
                // with an empty one.
                if (!TextUtils.isEmpty(AppConfig.getInstance().getCookie())) {
                    SpUtil.putString(getBaseContext(), "Set-Cookie", AppConfig.getInstance().getCookie());
                }
                SpUtil.putString(getBaseContext(), "mobileNo", phone);
                MyXGPushReceiver.bindAccount(LoginActivity.this, phone);
                fetchUserInfo();
            }

            @Override
            protected void onError(String errorMsg, int errorCode) {
                // A failed login reloads the captcha, so the next SMS request uses a fresh
                // imgCodeId.
                loadImgCode();
                showToast(errorMsg);
                setLoggingIn(false);
                // Error code -5 still moves on to MainActivity after the toast and the button are
                // restored.
                if (errorCode == -5) {
                    startActivityAndFinish(MainActivity.class);
                }
            }
        });
    }

    private void onProtocolClick() {
    }

    private void sendMsgCode() {
        String phone = etPhone.getText().toString();
        String imgCode = etImgCode.getText().toString();
        if (checkInput(phone, imgCode, null)) {
            return;
        }
        //发送短信验证码
        countdown = 60;
        msgHandler.sendEmptyMessage(0);
        tvMsgCode.setEnabled(false);
        LoginApi.getInstance().sendSms(imgCodeId + "", phone, imgCode, new BaseCallback<SMSBean>() {
            @Override
            protected void onSuccess(SMSBean dataBean) {
                showToast("发送成功");
            }

            @Override
            protected void onError(String errorMsg, int errorCode) {
                showToast(errorMsg);
                // The next handler tick sees 0 and resets the button, instead of waiting out the
                // rest of the 60 seconds.
                countdown = 0;
            }
        });

    }

    /**
     * Does the network work off the UI thread: it picks a new id, downloads and decodes the image,
     * then posts the bitmap back to the UI thread.
     */
    private void loadImgCode() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // Math.random() in [0,1) is scaled to [1,10) and then multiplied by 100000,
                    // giving 100000..999999. For example, 0.5 gives 550000.
                    imgCodeId = (int) ((Math.random() * 9 + 1) * 100000);
                    String imgCodeUrl = ServerConstants.baseUrl + "normal/imgCode?id=" + imgCodeId;
                    URL url = new URL(imgCodeUrl);
                    URLConnection urlConnection = url.openConnection();
                    // Only HTTPS connections get the keystore-based factory; a plain HTTP base URL
                    // uses the default connection.
                    if (urlConnection instanceof HttpsURLConnection) {
                        ((HttpsURLConnection) urlConnection).setSSLSocketFactory(createSslSocketFactory(LoginActivity.this));
                        LogUtil.log("是https请求");
                    }
                    InputStream inputStream = urlConnection.getInputStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    // Views may be touched only on the UI thread. A null bitmap from an
                    // undecodable response clears the image and logs 0.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.log(".." + (bitmap == null ? 0 : bitmap.getByteCount()));
                            ivImgCode.setImageBitmap(bitmap);
                        }
                    });
                } catch (MalformedURLException e) {
                    LogUtil.log("MalformedURLException" + e.getMessage());
                } catch (IOException e) {
                    LogUtil.log("IOException:" + e.getMessage());
                }
            }
        }.start();

    }

    /**
     * Each message 0 is one tick. Starting from 60, the label shows 60, 59, … 1 one second apart;
     * once countdown reaches 0 the label resets and the button re-enables, about 60 s after
     * sending.
     */
    @SuppressLint("HandlerLeak")
    Handler msgHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (countdown <= 0) {
                        tvMsgCode.setText("获取验证码");
                        tvMsgCode.setEnabled(true);
                    } else {
                        tvMsgCode.setText("(" + countdown + ")重新发送");
                        msgHandler.sendEmptyMessageDelayed(0, 1000);
                        countdown--;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        loadImgCode();
        // The listener is attached before setChecked(true), so an initially unchecked box fires
        // onCheckedChanged and gets the accent colour.
        cbProtocol.setOnCheckedChangeListener(this);
        cbProtocol.setChecked(true);
    }

    @Override
    public void initData() {
    }


    /**
     * On success it stores the user info in AppConfig and finishes into MainActivity. On error it
     * re-enables login and keeps the user on this screen.
     */
    public void fetchUserInfo() {
        UserApi.getInstance().getUserInfo(new BaseCallback<UserBaseInfoBean>() {
            @Override
            protected void onSuccess(UserBaseInfoBean dataBean) {
                showToast("登录成功");
                AppConfig.getInstance().setUserInfo(dataBean);

                startActivityAndFinish(MainActivity.class);
            }

            @Override
            protected void onError(String errorMsg, int errorCode) {
                showToast(errorMsg);
                setLoggingIn(false);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            tvCbProtocol.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        } else {
            tvCbProtocol.setTextColor(ContextCompat.getColor(this, R.color.textGray));
        }
    }

    @OnClick({ R.id.iv_img_code, R.id.tv_login, R.id.tv_msg_code, R.id.tv_protocol })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img_code:
                loadImgCode();
                break;
            case R.id.tv_login:
                doLogin();
                break;
            case R.id.tv_msg_code:
                sendMsgCode();
                break;
            case R.id.tv_protocol:
                onProtocolClick();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent() calls see it instead of the launching one.
        setIntent(intent);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with XGPushManager.onActivityStarted in onResume.
        XGPushManager.onActivityStoped(this);
        getWindow().getDecorView().removeOnLayoutChangeListener(scrollOnLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        if (click != null) {
            showToast("来自信鸽login！！！" + click.toString());
        }
        // 可见区域被遮挡（如软键盘弹出）时滚动到底部，否则回到顶部
        getWindow().getDecorView().addOnLayoutChangeListener(scrollOnLayout = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // Both bottoms must be non-zero, so the first layout (oldBottom 0) takes the else
                // branch and scrolls down. When the visible frame reaches the decor bottom,
                // nothing is covered.
                if (bottom != 0 && oldBottom != 0 && bottom - rect.bottom <= 0) {
                    sv.scrollTo(0, 0);
                } else {
                    // Posted so the scroll runs after the current layout pass, when the measured
                    // height reflects the new size.
                    sv.post(new Runnable() {
                        @Override
                        public void run() {
                            sv.scrollTo(0, sv.getMeasuredHeight());
                        }
                    });
                }
            }
        });
    }
}
