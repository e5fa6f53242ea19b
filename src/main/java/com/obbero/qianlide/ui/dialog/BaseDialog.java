/*
 * Base for the app's layout-backed dialogs: onCreate inflates the subclass layout, binds its
 * annotated views through ButterKnife, sizes the window to 85% of screen width, and then calls
 * initViews, so subclass setup always runs after its views are bound.
 */
package com.obbero.qianlide.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.obbero.qianlide.R;

public abstract class BaseDialog extends Dialog {

    public abstract int getLayoutId();

    protected abstract void initViews();

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = View.inflate(getContext(), getLayoutId(), null);
        ButterKnife.bind(this, root);
        setContentView(root);

        Window window = getWindow();
        assert window != null;
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Width comes from the display, not the layout; on a 1080-pixel-wide screen this gives
        // (int) 918.0 = 918 pixels.
        attributes.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
