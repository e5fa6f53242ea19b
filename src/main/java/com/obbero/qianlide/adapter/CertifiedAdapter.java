/*
 * Backs a list of certification items laid out in rows of three. getView reuses row views through
 * a ButterKnife holder kept in the view tag, shows each bean's name, and has Glide load the
 * verified or unverified icon. It then pads the row so the first and last rows get wider outer
 * edges. setData only swaps the list reference, so the caller must call notifyDataSetChanged to
 * refresh.
 */
package com.obbero.qianlide.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obbero.qianlide.R;
import com.obbero.qianlide.net.bean.CertifiedBean;

import java.util.List;

public class CertifiedAdapter extends BaseAdapter {

    private Context context;
    private List<CertifiedBean.DataBean> dataList;


    public CertifiedAdapter(Context context, List<CertifiedBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;

    }

    public CertifiedBean.DataBean getBean(int position) {
        return dataList.get(position);
    }

    public void setData(List<CertifiedBean.DataBean> mData) {
        this.dataList = mData;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override

    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //将dp转为px
    private int dpToPx(float value) {
        // Scales by the screen density, e.g. at density 2.0, 30 dp becomes 60 px; the int cast
        // drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a freshly inflated row gets a new holder; a recycled row brings its holder back
        // through the tag set here.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_certified, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CertifiedBean.DataBean bean = dataList.get(position);

        viewHolder.tvTerm.setText(bean.getName());

        // Only the exact string "verified" picks the verified icon; any other value shows the
        // unverified one, with the placeholder shown while loading.
        if (bean.getVerify().equals("verified")) {
            Glide.with(context).load(bean.getVerifyedIcon()).apply(RequestOptions.placeholderOf(R.drawable.placeholder)).into(viewHolder.ivIcon);
        } else {
            Glide.with(context).load(bean.getUnverifiedIcon()).apply(RequestOptions.placeholderOf(R.drawable.placeholder)).into(viewHolder.ivIcon);
        }

        //控制item的高度
        if (position < 3 && dataList.size() - position <= (dataList.size() - 1) % 3 + 1) { //第一行 只有一行
            // The last row holds the final (size - 1) % 3 + 1 items, e.g. with 7 items only
            // position 6 counts as last, and with 6 items positions 3 to 5.
            convertView.setPadding(0, dpToPx(30), 0, dpToPx(30));
        } else if (position < 3) { //第一行
            // With 7 items, positions 0 to 2 land here, because the last row then holds only
            // position 6.
            convertView.setPadding(0, dpToPx(30), 0, dpToPx(15));
        } else if (dataList.size() - position <= (dataList.size() - 1) % 3 + 1) { //最后一行
            convertView.setPadding(0, dpToPx(15), 0, dpToPx(30));
        } else { //其他
            // Middle rows get 15 dp on each side, so two neighbouring rows show 30 dp between
            // them, the same as the outer edge.
            convertView.setPadding(0, dpToPx(15), 0, dpToPx(15));
        }

        return convertView;
    }
    
    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_term)
        TextView tvTerm;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
