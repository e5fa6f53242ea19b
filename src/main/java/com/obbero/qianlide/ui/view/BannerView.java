/*
 * A frame around a BannerViewPager: setImageUrls wraps each URL in a carousel bean, hands the
 * beans to CarouselAdapter and starts the pager cycling. Touches on the pager also feed a tap
 * detector, which reports the tapped image's index to the listener while the pager still gets
 * every event.
 */
package com.obbero.qianlide.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbero.qianlide.R;
import com.obbero.qianlide.adapter.CarouselAdapter;
import com.obbero.qianlide.net.bean.CarouselBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: pages through its images by itself and reports a tap on a page.
 */
public class BannerView extends FrameLayout {
    @BindView(R.id.vp)
    BannerViewPager vp;
    private int imageCount;
    private OnBannerItemClickListener listener;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout to the frame and returns it, and binding
        // on that view fills vp.
        ButterKnife.bind(this, inflate(context, R.layout.view_banner, this));
        final GestureDetector tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (listener != null && imageCount > 0) {
                    // The modulo maps the pager's item index onto an image index: with 3 images,
                    // item 7 gives 1. The imageCount check avoids dividing by zero before any
                    // images are set.
                    listener.onBannerClick(vp.getCurrentItem() % imageCount);
                }
                return false;
            }
        });
        vp.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tapDetector.onTouchEvent(event);
                // Returning false leaves the event to the pager, so swiping keeps working; the
                // detector only watches.
                return false;
            }
        });
    }

    /**
     * imageUrls must not be null; an empty list sets imageCount to 0, which turns tap reporting
     * off.
     */
    public void setImageUrls(ArrayList<String> imageUrls) {
        List<CarouselBean.DataBean> images = new ArrayList<>();
        for (String url : imageUrls) {
            CarouselBean.DataBean image = new CarouselBean.DataBean();
            image.setImgUrl(url);
            images.add(image);
        }
        imageCount = images.size();
        vp.setAdapter(new CarouselAdapter(getContext(), images));
        vp.startCarousel();
    }

    public void setOnItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnBannerItemClickListener {
        void onBannerClick(int position);
    }
}
