/*
 * Tests the customer service dialog opened from the main screen's right icon. Its QQ, hotline and
 * WeChat texts come from the server, and the copy links put values on the clipboard. The QR code
 * can be saved as a PNG after a confirmation, and the hotline dials only after a confirmation.
 * openContacts must run first in every test because it sets the dialog and text view fields the
 * tests read.
 */
package com.obbero.qianlide.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbero.qianlide.AppTestCase;
import com.obbero.qianlide.R;
import com.obbero.qianlide.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

public class ContactDialogTest extends AppTestCase {

    private ContactDialog dialog;
    private TextView phone, qq, weixin;

    /**
     * Waits for the hotline text to contain 400, which shows that the server's contact data has
     * arrived. It then clears started activities, so the hotline test sees only an activity the
     * dialog itself starts.
     */
    private void openContacts() {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.iv_right).performClick();
        dialog = (ContactDialog) latestDialog();
        phone = dialog.findViewById(R.id.tv_service_phone);
        qq = dialog.findViewById(R.id.tv_service_qq);
        weixin = dialog.findViewById(R.id.tv_weixin_name);
        waitFor(() -> phone.getText().toString().contains("400"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Spans react to touches rather than to performClick, so the first ClickableSpan is invoked
     * directly; for the QQ text this is the copy link.
     */
    private static void tapSpan(TextView view) {
        Spanned text = (Spanned) view.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsQqHotlineAndWechatFromServer() {
        openContacts();
        assertEquals("QQ客服:800012345(复制)", qq.getText().toString());
        assertEquals("客服热线:400-123-4567", phone.getText().toString());
        assertEquals("微信客服:loan_kefu_01(复制)", weixin.getText().toString());
    }

    @Test
    public void copyPutsValueOnClipboard() {
        openContacts();
        tapSpan(qq);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800012345", clipboard.getText().toString());
        assertEquals("复制成功", toast());
    }

    @Test
    public void savingTheQrCodeAsksThenWritesItAsPng() {
        // Marking external storage as mounted makes a save location available for the QR image.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openContacts();
        ImageView qrcode = dialog.findViewById(R.id.iv_qrcode);
        waitFor(() -> qrcode.getDrawable() != null);
        dialog.findViewById(R.id.tv_save_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answerDialog(true);
        // The toast text after its prefix is the saved file's path. The file is named after the
        // WeChat id and must decode as a bitmap.
        waitFor(() -> toast() != null && toast().startsWith("图片保存到:"));
        File file = new File(toast().substring("图片保存到:".length()));
        assertEquals("loan_kefu_01.png", file.getName());
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));
    }

    @Test
    public void hotlineAsksThenDials() {
        openContacts();
        tapSpan(phone);
        assertEquals("是否前往拨打400-123-4567", ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
        // Nothing is started until the confirmation is answered yes, and the dial intent then
        // carries the number as a tel uri.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        answerDialog(true);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-123-4567", dial.getDataString());
    }
}
