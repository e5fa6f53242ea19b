/*
 * Title bar built from the view_title layout: a text view between two icons, with icon clicks
 * passed to an optional TitleClickListener. Both constructors call initViews to inflate the layout
 * and hold its children. The XML constructor then applies styled attributes, using defaults where
 * none are set: size 20, white text, icon_help on the left and icon_kefu on the right. The setters
 * change these child views after construction.
 */
package com.obbero.qianlide.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbero.qianlide.R;

public class TitleView extends RelativeLayout implements View.OnClickListener {

    private TextView titleText;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private TitleClickListener listener;

    public TitleView(Context context) {
        super(context);
        initViews();
    }


    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        CharSequence title = ta.getText(R.styleable.TitleView_titleViewText);
        // A missing or empty title leaves whatever text the layout gives tv_title.
        if(!TextUtils.isEmpty(title)){
            titleText.setText(title);
        }

        // The size is read as a plain float, not a dimension, and TextView treats it as sp, so the
        // default gives 20sp.
        titleText.setTextSize(ta.getFloat(R.styleable.TitleView_titleViewTextSize, 20));
        titleText.setTextColor(ta.getColor(R.styleable.TitleView_titleViewTextColor, Color.WHITE));
        leftIcon.setImageResource(ta.getResourceId(R.styleable.TitleView_titleViewLeftIcon, R.drawable.icon_help));
        rightIcon.setImageResource(ta.getResourceId(R.styleable.TitleView_titleViewRightIcon, R.drawable.icon_kefu));
        // Recycle only after every attribute has been read, because the TypedArray must not be
        // used after it is recycled.
        ta.recycle();
    }


    /**
     * Must run before any attribute or setter touches the child fields, which stay null until it
     * does. Using this as the root attaches the layout's views directly to this RelativeLayout.
     */
    private void initViews() {
        inflate(getContext(), R.layout.view_title, this);
        titleText = findViewById(R.id.tv_title);
        leftIcon = findViewById(R.id.iv_left);
        rightIcon = findViewById(R.id.iv_right);
        leftIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
    }

    /**
     * Picks the callback by view id. Nothing happens when no listener is set, and ids other than
     * the two icons are ignored.
     */
    @Override
    public void onClick(View v) {
        if(listener != null){
            switch (v.getId()){
                case R.id.iv_left:
                    listener.onLeftImgOnClick(v);
                    break;
                case R.id.iv_right:
                    listener.onRightImgOnClick(v);
                    break;
            }
        }
    }


    public void setLeftIcon(@DrawableRes int resId) {
        leftIcon.setImageResource(resId);
    }

    /**
     *
     * @param visibility-使用View.GONE/VISIBLE
     */
    public void setLeftVisiblity(int visibility) {
        leftIcon.setVisibility(visibility);
    }


    /**
     * Replaces any earlier listener. Passing null stops clicks from being forwarded.
     */
    public void setOnTitleViewClickListener(TitleClickListener listener) {
        this.listener = listener;
    }

    public void setRightIcon(@DrawableRes int resId) {
        rightIcon.setImageResource(resId);
    }

    public void setRightVisiblity(int visibility) {
        rightIcon.setVisibility(visibility);
    }

    public void setTitleText(String title){
        titleText.setText(title);
    }

    /**
     * The value goes straight to TextView.setTextColor(int), which reads it as an ARGB color.
     */
    public void setTitleTextColor(@ColorInt @ColorRes int color){
        titleText.setTextColor(color);
    }

    public void setTitleTextSize(float size){
        titleText.setTextSize(size);
    }

    /**
     * Each callback receives the ImageView that was clicked.
     */
    public static interface TitleClickListener{
        void onLeftImgOnClick(View v);
        void onRightImgOnClick(View v);
    }
}
