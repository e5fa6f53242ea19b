/*
 * Fluent wrapper that collects title, message, button labels, cancelability and a result callback,
 * then builds an AlertDialog from them on build or show. Each build replaces the held AlertDialog.
 * Either button reports its choice through ConfirmCallback and then calls dismiss, which clears
 * the reference, so isShowing returns false and updateMessage does nothing until the next build.
 */
package com.obbero.qianlide.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Window;

import com.obbero.qianlide.R;

public class ConfirmDialog {

    private String title;
    private String message = "";
    private String positiveText;
    private String negativeText;
    private ConfirmCallback callback;
    private boolean cancelable = true;
    private AlertDialog alertDialog;


    public ConfirmDialog setDialogTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Also pushes the text into a dialog that already exists, so the message can change while it
     * is shown.
     */
    public ConfirmDialog setDialogMessage(String message) {
        this.message = message;
        if (alertDialog != null) {
            alertDialog.setMessage(message);
        }
        return this;
    }

    public ConfirmDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public ConfirmDialog setDialogCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ConfirmDialog setCallback(ConfirmCallback callback) {
        this.callback = callback;
        return this;
    }

    public boolean isShowing() {
        return alertDialog != null ? alertDialog.isShowing() : false;
    }

    /**
     * Nulls the reference even when there was none, so later isShowing and updateMessage calls see
     * no dialog.
     */
    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        alertDialog = null;
    }

    /**
     * Builds a fresh dialog from the stored message, shows it and sets the window animation style
     * on its window.
     */
    public void show(Context context) {
        buildWithMessage(context, null);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        assert window != null;
        window.setWindowAnimations(R.style.dialogWindowAnim);
    }

    /**
     * Same as show, but the given message overrides the stored one for this build only; a null
     * message falls back to the stored text.
     */
    public void showWithMessage(@NonNull Context context, String message) {
        buildWithMessage(context, message);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        assert window != null;
        window.setWindowAnimations(R.style.dialogWindowAnim);
    }

    public void updateMessage(String message) {
        if (alertDialog != null) {
            alertDialog.setMessage(message);
            alertDialog.show();
            Window window = alertDialog.getWindow();
            assert window != null;
            window.setWindowAnimations(R.style.dialogWindowAnim);
        }
    }

    public ConfirmDialog build(Context context) {
        buildWithMessage(context, null);
        return this;
    }


    /**
     * Only creates the dialog: an unset title or label falls back to the defaults below. The
     * callback field is read when a button is clicked, so a callback set after this call still
     * receives the result.
     */
    public ConfirmDialog buildWithMessage(@NonNull Context context, String message) {
        alertDialog = new AlertDialog.Builder(context)
                .setTitle(title == null ? "温馨提醒" : title)
                .setMessage(message == null ? this.message : message)
                .setCancelable(cancelable)
                .setNegativeButton(negativeText == null ? "取消" : negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onResult(false);
                        }
                        dismiss();
                    }
                }).setPositiveButton(null != positiveText ? positiveText : "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onResult(true);
                        }
                        dismiss();
                    }
                }).create();
        return this;
    }

    public interface ConfirmCallback {
        void onResult(boolean confirm);
    }
}
