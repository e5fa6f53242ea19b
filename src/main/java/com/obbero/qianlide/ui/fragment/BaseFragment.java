/*
 * Base for the app's fragments: onCreateView inflates the layout from getLayoutId, binds views
 * with ButterKnife and then calls initView, and onViewCreated then calls initListener, so both
 * hooks run only after views are bound. Subclasses share helpers to start activities, show short
 * toasts, open WebActivity for a result, and send the user to LoginActivity.
 */
package com.obbero.qianlide.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.obbero.qianlide.ui.activity.LoginActivity;
import com.obbero.qianlide.ui.activity.WebActivity;

public abstract class BaseFragment extends Fragment {
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Starts the activity with an explicit intent and no request code, so this fragment gets no
     * result back.
     */
    protected void navigateTo(Class clazz) {
        Intent intent = new Intent(getContext(), clazz);
        startActivity(intent);
    }

    protected void showToast(String text) {
        // Any exception while building or showing the toast is printed and not rethrown, so a
        // toast raised from a network callback cannot end the caller.
        try {
            Toast toast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void openWebPageWithTitle(String url, String title) {
        Intent intent = new Intent(getContext(), WebActivity.class).putExtra("url", url).putExtra("title", title);
        // Request code 563 is the one CertifiedFragment.onActivityResult matches to re-enable item
        // clicks.
        startActivityForResult(intent, 563);
    }

    protected abstract void initView();

    protected void openWebPage(String url) {
        Intent intent = new Intent(getContext(), WebActivity.class).putExtra("url", url);
        startActivityForResult(intent, 563);
    }

    protected abstract void initListener();

    protected void redirectToLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
        // The host activity is finished so that Back does not return to the screen that needed a
        // login.
        getActivity().finish();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout_* attributes on the layout's root are not applied.
        View view = inflater.inflate(getLayoutId(), null);
        // Binding must come before initView so that subclasses see their @BindView fields filled.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initListener runs after onCreateView has returned, so the bound views it wires already
        // exist.
        initListener();
    }
}
