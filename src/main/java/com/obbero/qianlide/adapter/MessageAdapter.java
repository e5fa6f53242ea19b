/*
 * Lists messages with their title, content and update time. It marks a title selected when that
 * message was updated after the last read time, which the constructor loads once from stored
 * preferences. getView reuses rows through a ButterKnife holder kept in each row view's tag.
 */
package com.obbero.qianlide.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbero.qianlide.R;
import com.obbero.qianlide.util.SpUtil;
import com.obbero.qianlide.net.bean.MessageListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private List<MessageListBean.DataBean.ListBean> dataList;

    private Context context;

    //上次阅读消息的时间
    private long lastReadTime = 0;

    public MessageAdapter(List<MessageListBean.DataBean.ListBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        // Read only here, so a read time stored later takes effect only in a new adapter; 0 is the
        // default, and the cast needs the stored value to be a Long.
        lastReadTime = (Long) SpUtil.get(context, "lastReadMsgTime", lastReadTime);
    }

    public MessageListBean.DataBean.ListBean getBean(int position) {
        return dataList.get(position);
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


    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_card_message, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MessageListBean.DataBean.ListBean bean = getBean(position);

        viewHolder.tvTitle.setText(bean.getMessageTitle());
        viewHolder.tvMsg.setText(bean.getMessageContent());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss");
        // updateTime is read as epoch milliseconds, shown with three spaces between the date and
        // time parts. It also drives the unread check below: a read time of 1000 and an update
        // time of 1500 select the title, while equal times leave it unselected. The else branch
        // clears selection on recycled rows.
        Date date = new Date(bean.getUpdateTime());
        viewHolder.tvTime.setText(sdf.format(date));
        //设置阅读状态
        if (lastReadTime < bean.getUpdateTime()) viewHolder.tvTitle.setSelected(true);
        else viewHolder.tvTitle.setSelected(false);


        return convertView;
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind from the inflated message layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
