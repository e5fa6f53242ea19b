/*
 * Feeds a ViewPager an endless strip of image pages built from a list of carousel beans. Each page
 * is inflated for a wrapped position, has Glide load that bean's image into it, is added to the
 * container, and is returned as the page key that destroyItem later removes.
 */
package com.obbero.qianlide.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obbero.qianlide.R;
import com.obbero.qianlide.net.bean.CarouselBean;

import java.util.List;

public class CarouselAdapter extends PagerAdapter {

    private Context context;

    private List<CarouselBean.DataBean> dataList;

    public CarouselAdapter(Context mContext, List<CarouselBean.DataBean> dataList) {
        context = mContext;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // Reporting the largest int lets the pager keep scrolling forward, and positions past the
        // list end are wrapped in instantiateItem.
        return Integer.MAX_VALUE;//让viewpager无限轮播
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // container: 容器：ViewPager
        // position：当前要显示条目的位置
        position = position % dataList.size();
        // The position was wrapped just above, e.g. with 3 beans position 7 becomes index 1, so
        // the list must not be empty.
        View view = LayoutInflater.from(context).inflate(R.layout.viewpager_adapter, null);
        view.setFocusable(true);
        ImageView imageView = view.findViewById(R.id.imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        Glide.with(context).load(dataList.get(position).getImgUrl()).into(imageView);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
