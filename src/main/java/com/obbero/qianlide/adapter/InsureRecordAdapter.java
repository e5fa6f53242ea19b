/*
 * Lists insurance policy records, reusing rows through a ButterKnife holder stored in each row
 * view's tag. getView fills in the product name, with a fixed fallback when it is null, and
 * formats the creation time as a date. It shows the policy number, or the status name when the
 * number is empty, and then sets the bar colour and selection by status code. Every path sets
 * every view, so recycled rows carry nothing over.
 */
package com.obbero.qianlide.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbero.qianlide.R;
import com.obbero.qianlide.util.LogUtil;
import com.obbero.qianlide.net.bean.InsureRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 投保记录
 */

public class InsureRecordAdapter extends BaseAdapter {


    private List<InsureRecordBean.DataBean.ListBean> dataList;
    private Context context;


    public InsureRecordAdapter(Context mContext, List<InsureRecordBean.DataBean.ListBean> dataList) {
        this.context = mContext;
        this.dataList = dataList;

    }

    public InsureRecordBean.DataBean.ListBean getBean(int position) {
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

    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_insure_record, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Logs each position as it is bound, e.g. "load3".
        LogUtil.log("load" + position);

        InsureRecordBean.DataBean.ListBean bean = getBean(position);

        //产品
        if (bean.getPolicyProductname() != null) {
            // Only null triggers the fixed fallback product label; an empty string is shown as it
            // is.
            viewHolder.tvPolicyName.setText("投保产品: " + bean.getPolicyProductname());
        } else {
            viewHolder.tvPolicyName.setText("投保产品: 短期意外伤害保险");
        }

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
        // createTime is read as epoch milliseconds and formatted in the device's default time
        // zone, with a new formatter for each row.
        Date date1 = new Date(bean.getCreateTime());
        viewHolder.tvPolicyTime.setText("投保时间: " + sdf1.format(date1));


        String proposalnoApproval = bean.getProposalnoApproval();
        // The number is written first and then overwritten with the status line when it is null or
        // empty, so exactly one of the two shows.
        viewHolder.tvPolicyNumber.setText("保单编号: " + proposalnoApproval);
        if (TextUtils.isEmpty(proposalnoApproval)) {
            viewHolder.tvPolicyNumber.setText("保单状态: " + bean.getStatusName());
        }







        // Status 1 and 2 share one colour, 3 and 4 another, and -4 or any other value is greyed and
        // unselected, so a recycled row never keeps the state of the item it showed before.
        switch (bean.getStatus()) {
            case 1:
            case 2:

                viewHolder.tvPolicyNumber.setSelected(true);
                viewHolder.vVerticalBar.setBackgroundColor(Color.parseColor("#FFA927"));
                break;
            case 3:
            case 4:
                viewHolder.tvPolicyNumber.setSelected(true);
                viewHolder.vVerticalBar.setBackgroundColor(Color.parseColor("#F5431F"));
                break;
            case -4:
            default:
                viewHolder.tvPolicyNumber.setSelected(false);
                viewHolder.vVerticalBar.setBackgroundColor(Color.parseColor("#BFBFBF"));
                break;
        }

        return convertView;
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind from the inflated item layout; each row
     * view keeps its holder in its tag.
     */
    static class ViewHolder {
        @BindView(R.id.tv_policy_number)
        TextView tvPolicyNumber;
        @BindView(R.id.tv_policy_name)
        TextView tvPolicyName;
        @BindView(R.id.tv_policy_time)
        TextView tvPolicyTime;
        @BindView(R.id.v_vertical_bar)
        View vVerticalBar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
