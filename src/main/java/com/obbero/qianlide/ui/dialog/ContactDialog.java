/*
 * Contact dialog that, once its views are bound, requests support contact data and fills in QQ,
 * phone and weixin entries plus a QR image. Text entries become spans: copy markers put the value
 * on the clipboard, and the phone number opens a ConfirmDialog before starting a dial intent.
 * Tapping the QR image or the save text asks for confirmation. It then draws the image view into a
 * bitmap on the main thread, writes it as PNG on a worker thread and posts the result toast back
 * to the main looper. The fetched ContactBean is kept for saving and the QQ chat action.
 */
package com.obbero.qianlide.ui.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obbero.qianlide.R;
import com.obbero.qianlide.net.callback.BaseCallback;
import com.obbero.qianlide.net.request.UserApi;
import com.obbero.qianlide.net.bean.ContactBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;

public class ContactDialog extends BaseDialog {
    @BindView(R.id.tv_weixin_name)
    TextView tvWeixinName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_weixin_img)
    TextView tvWeixinImg;
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;
    @BindView(R.id.tv_service_qq)
    TextView tvServiceQq;
    /**
     * Set only by a successful load; the tv_contact_qq click dereferences it inside its try, so a
     * click before the response arrives ends in the failure toast.
     */
    ContactBean contactBean;

    public ContactDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Receives the getContacts result; errors are ignored, leaving the views as the layout defines
     * them.
     */
    class ContactLoadCallback extends BaseCallback<ContactBean> {

        @Override
        protected void onError(String message, int code) {

        }

        @Override
        protected void onSuccess(ContactBean bean) {
            contactBean = bean;
            // Every view is filled only when the weixin account introduction does not contain the
            // given text; otherwise the response is stored but nothing is shown.
            if (!contactBean.getData().getKefu_weixin_account().getIntroduction().contains("钱小侠")) {
                Log.e("test", "客服接口: " + contactBean);
                String qqName = contactBean.getData().getKefu_qq_account().getIntroduction();
                if (!TextUtils.isEmpty(qqName)) {
                    tvServiceQq.setText(makeCopySpan("QQ客服:" + qqName, qqName));
                    tvServiceQq.setMovementMethod(LinkMovementMethod.getInstance());
                    // Highlight colour 0 keeps the tapped span from being drawn highlighted; the
                    // LinkMovementMethod set just before is what lets the ClickableSpan receive
                    // taps.
                    tvServiceQq.setHighlightColor(0);
                }
                String phoneNumber = contactBean.getData().getKefu_contact().getIntroduction();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    try {
                        StringBuilder builder = new StringBuilder(phoneNumber);
                        // format as xxx-xxx-xxxx when no dashes are present
                        if (builder.lastIndexOf("-") == -1) {
                            // Dashes go at index 3, then at index 7 of the already widened string:
                            // 4001234567 becomes 400-1234567 and then 400-123-4567. A dash-free
                            // number shorter than 6 characters makes insert throw, and the catch
                            // below leaves the phone line unset.
                            builder.insert(3, "-");
                            builder.insert(7, "-");
                        }
                        tvServicePhone.setText(makePhoneSpan("客服热线:" + builder.toString(), builder.toString()));
                        tvServicePhone.setMovementMethod(LinkMovementMethod.getInstance());
                        tvServicePhone.setHighlightColor(0);
                    } catch (Exception e) {

                    }

                } else {
                    // The placeholder makes makePhoneSpan skip the clickable part and only colour
                    // the text.
                    tvServicePhone.setText(makePhoneSpan("客服热线:暂无", "暂无"));
                }

                String weixinName = contactBean.getData().getKefu_weixin_account().getIntroduction();
                if (!TextUtils.isEmpty(weixinName)) {
                    tvWeixinName.setText(makeCopySpan("微信客服:" + weixinName, weixinName));
                    tvWeixinName.setMovementMethod(LinkMovementMethod.getInstance());
                    tvWeixinName.setHighlightColor(0);
                }
                String weixinQrUrl = contactBean.getData().getKefu_weixin_qr().getIntroduction();
                if (!TextUtils.isEmpty(weixinQrUrl)) {
                    // Trimmed first so that surrounding whitespace is not part of the URL handed
                    // to Glide.
                    weixinQrUrl = weixinQrUrl.trim();
                    Glide.with(getContext()).load(weixinQrUrl).into(ivQrcode);
                }
            }
        }
    }

    /**
     * The spans start at index 5, the length of the 客服热线: prefix, so they cover exactly the phone
     * text: for 客服热线:400-123-4567 that is 5 to 17.
     */
    private SpannableString makePhoneSpan(String str, final String phone) {
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorAccent));
        SpannableString spannableString = new SpannableString(str);
        if (!phone.equals("暂无")) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ConfirmDialog confirmDialog = new ConfirmDialog();
                    confirmDialog.showWithMessage(getContext(), "是否前往拨打" + phone);
                    // The callback is set after showing; that still works because the dialog's
                    // buttons read the callback only when clicked.
                    confirmDialog.setCallback(new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onResult(boolean confirm) {
                            if (confirm) {
                                try {
                                    // ACTION_DIAL opens the dialer with the number filled in
                                    // rather than placing the call; if no activity can start, the
                                    // toast below appears.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                    getContext().startActivity(intent);
                                } catch (Exception e) {
                                    showToast("跳转失败");
                                }

                            }
                        }
                    });

                }
            }, 5, 5 + phone.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The colour span is applied in both cases, so 暂无 is coloured but not clickable.
        spannableString.setSpan(blueSpan, 5, 5 + phone.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void confirmSaveImage() {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.showWithMessage(getContext(), "是否保存图片");
        confirmDialog.setCallback(new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onResult(boolean confirm) {
                if (confirm) {
                    saveQrcode();
                }
            }
        });
    }

    private void saveQrcode() {
        // Nothing is saved when no QR URL was returned.
        if (TextUtils.isEmpty(contactBean.getData().getKefu_weixin_qr().getIntroduction())) {
            return;
        }
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            showToast("保存失败,没有读写sd卡权限");
            return;
        }
        // The file sits in an app-named img folder on external storage and is named after the
        // weixin account text, so a later save for the same account writes to the same path.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getContext().getPackageName() + "/img/" + contactBean.getData().getKefu_weixin_account().getIntroduction() + ".png";
        final File file = new File(path);
        // Creates any missing parent folders; if that fails, the FileOutputStream below throws and
        // the save ends in a failure toast.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // The view is drawn into its cache here on the main thread; only the file is written on the
        // worker thread.
        ivQrcode.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ivQrcode.layout(ivQrcode.getLeft(), ivQrcode.getTop(), ivQrcode.getRight(),
                ivQrcode.getBottom());
        ivQrcode.buildDrawingCache();
        // Held in a final local so the worker thread can use the bitmap without touching the view.
        final Bitmap qrcode = ivQrcode.getDrawingCache();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try (OutputStream outputStream = new FileOutputStream(file)) {
                    // PNG is lossless, so Bitmap.compress ignores the quality value 90.
                    qrcode.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                    outputStream.flush();

                    // Toasts and the media-scan broadcast are posted to the main looper because
                    // this code runs on the worker thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getContext(), "图片保存到:" + file, Toast.LENGTH_LONG).show();
                            // 最后通知图库更新
                            Uri uri = Uri.fromFile(file);
                            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        }
                    });
                } catch (FileNotFoundException | MalformedURLException e) {
                    // Both catch branches post the same failure toast to the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            showToast("保存失败");
                        }
                    });
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            showToast("保存失败");
                        }
                    });
                }

            }
        }.start();


    }

    /**
     * Appends the 4-character (复制) marker and puts colour, underline and a click span only on it,
     * from copyStart to copyStart + 4. Tapping the marker copies text, not the whole line, to the
     * clipboard. For QQ客服:12345, copyStart is 10 and the marker spans 10 to 14.
     */
    public SpannableString makeCopySpan(String str, final String text) {
        int copyStart = str.length();
        str += "(复制)";
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorAccent));
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(blueSpan, copyStart, copyStart + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), copyStart, copyStart + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showToast("复制成功");
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(text);
            }
        }, copyStart, copyStart + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void initViews() {
        // Called from BaseDialog.onCreate after binding, so the callback can write to the bound
        // views.
        UserApi.getInstance().getContacts(new ContactLoadCallback());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_contact;
    }

    @OnClick({R.id.iv_dismiss, R.id.iv_qrcode, R.id.tv_weixin_img, R.id.tv_contact_qq, R.id.tv_save_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_img:
                // Saving is offered only when the view holds a drawable, so there is something to
                // draw into the bitmap.
                if (ivQrcode.getDrawable() != null) {
                    confirmSaveImage();
                }
                break;
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.iv_qrcode:
                if (ivQrcode.getDrawable() != null) {
                    confirmSaveImage();
                }
                break;
            case R.id.tv_weixin_img:
                try {
                    // getLaunchIntentForPackage returns null when that package is not installed;
                    // the resulting exception is caught and shown as a failure toast.
                    Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    assert intent != null;
                    intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    showToast("打开微信失败");
                }
                break;
            case R.id.tv_contact_qq:
                try {
                    // The uin is the kefu_qq_account text only when the whole string is digits and
                    // dashes, since matches() must cover all of it; otherwise the fixed fallback
                    // value is used.
                    String url = "mqqwpa://im/chat?chat_type=crm&uin="
                            + (contactBean.getData().getKefu_qq_account().getIntroduction().matches("^[0-9\\-]+") ? contactBean.getData().getKefu_qq_account().getIntroduction() : "400-000-0000")
                            + "&version=1&src_type=web&web_src=http::"//跳转来源
                            + "//wpa.b.qq.com";
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    showToast("跳转失败");
                }
                break;
        }
    }
}
