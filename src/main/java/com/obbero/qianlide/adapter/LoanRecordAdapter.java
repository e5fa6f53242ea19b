/*
 * Lists loan records. It turns each bean's loan status, and for status 10 its transaction status,
 * into a label, a status icon, a bar colour and a selected or unselected text state. getView
 * reuses rows through a ButterKnife holder kept in the view tag and writes the number and amount.
 * It then resolves the status and builds the periods line, which gains a repaid count only while a
 * loan is repaying or overdue. Every status path sets the label, icon, bar and selection, so
 * recycled rows never keep an earlier record's look.
 */
package com.obbero.qianlide.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbero.qianlide.R;
import com.obbero.qianlide.net.bean.LoanRecordBean;

import java.util.List;

/**
 * 借款记录
 */
public class LoanRecordAdapter extends BaseAdapter {


    private List<LoanRecordBean.DataBean.ListBean> dataList;
    private Context context;


    public LoanRecordAdapter(Context context, List<LoanRecordBean.DataBean.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;

    }

    /**
     * 选择状态
     */
    private void updateSelectedState(boolean selected, ViewHolder viewHolder) {
        // Applies one selected flag to the money, status, number and periods text views together,
        // so they always share one state.
        viewHolder.tvLoanMoney.setSelected(selected);
        viewHolder.tvStatus.setSelected(selected);
        viewHolder.tvLoanNumber.setSelected(selected);
        viewHolder.tvLoanPeriods.setSelected(selected);
    }


    public LoanRecordBean.DataBean.ListBean getBean(int position) {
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

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_loan_record, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        LoanRecordBean.DataBean.ListBean bean = getBean(position);


        viewHolder.tvLoanNumber.setText("借款编号:  " + bean.getLoanNo());
        // The amount is divided by 100 as a float and printed with Java's float formatting, e.g.
        // 150050 shows ￥1500.5 and 150000 shows ￥1500.0.
        viewHolder.tvLoanMoney.setText("借款金额  ￥" + bean.getLoanAmt() / 100f);

        //已还期数
        int repaidPeriods = 0;
        //是否显示已还期数
        boolean showRepaidPeriods = false;
        // Statuses 2, 4 and 8 differ only in their label. Status 10 defers to the transaction
        // status, and any other value gets the grey unsuccessful look.
        switch (bean.getLoanStatus()) {
            case 2://待审核
                viewHolder.tvStatus.setText("待审核");
                updateSelectedState(true, viewHolder);
                viewHolder.vVerticalBar.setBackgroundColor(Color.parseColor("#FFA927"));
                viewHolder.ivStatus.setImageResource(R.drawable.icon_jkjl_shz);
                break;
            case 4://待签约
                viewHolder.tvStatus.setText("待签约");
                updateSelectedState(true, viewHolder);
                viewHolder.vVerticalBar.setBackgroundColor(Color.parseColor("#FFA927"));
                viewHolder.ivStatus.setImageResource(R.drawable.icon_jkjl_shz);
                break;
            case 8://待放款
                viewHolder.tvStatus.setText("待放款");
                updateSelectedState(true, viewHolder);
                viewHolder.vVerticalBar.setBackgroundColor(Color.parseColor("#FFA927"));
                viewHolder.ivStatus.setImageResource(R.drawable.icon_jkjl_shz);
                break;
            case 10:
                // Periods before the current one count as repaid, e.g. current period 3 gives 2.
                repaidPeriods = bean.getCurrPeriods() - 1;

                // Inside status 10, transaction statuses 0 and 999 share the repaying branch.
                switch (bean.getTransStatus()) {
                    case 0://还款中
                    case 999:
                        viewHolder.tvStatus.setText("还款中");
                        updateSelectedState(true, viewHolder);
                        viewHolder.vVerticalBar.setBackgroundColor(Color.parseColor("#FFA927"));
                        viewHolder.ivStatus.setImageResource(R.drawable.icon_dhk);
                        // Only this repaying branch and the overdue branch turn the repaid count
                        // on, so the settled and unsuccessful rows show just the total.
                        showRepaidPeriods = true;
                        break;
                    case 1://已结清
                        viewHolder.tvStatus.setText("已结清");
                        updateSelectedState(true, viewHolder);
                        viewHolder.vVerticalBar.setBackgroundColor(Color.parseColor("#F5431F"));
                        viewHolder.ivStatus.setImageResource(R.drawable.icon_jkjl_yjz);
                        break;
                    case -1://逾期中
                        viewHolder.tvStatus.setText("逾期中");
                        updateSelectedState(true, viewHolder);
                        viewHolder.vVerticalBar.setBackgroundColor(Color.parseColor("#FFA927"));
                        viewHolder.ivStatus.setImageResource(R.drawable.icon_dhk);
                        showRepaidPeriods = true;
                        break;
                    // Any other transaction status falls back to the same look as the outer
                    // default.
                    default:
                        viewHolder.tvStatus.setText("未成功");
                        updateSelectedState(false, viewHolder);
                        viewHolder.vVerticalBar.setBackgroundColor(Color.parseColor("#BFBFBF"));
                        viewHolder.ivStatus.setImageResource(R.drawable.icon_jkjl_);
                        break;
                }
                break;

            default:
                updateSelectedState(false, viewHolder);
                viewHolder.vVerticalBar.setBackgroundColor(Color.parseColor("#BFBFBF"));
                viewHolder.tvStatus.setText("未成功");
                viewHolder.ivStatus.setImageResource(R.drawable.icon_jkjl_);
                break;
        }

        // A total of 6 periods gives "分期期数  6期" before any suffix.
        StringBuilder str = new StringBuilder();
        str.append("分期期数  ");
        str.append(bean.getPeriods());
        str.append("期");

        //目前的期数达到总期数--不显示 | 不在还款或逾期中--不显示
        if (repaidPeriods != bean.getPeriods() && showRepaidPeriods) {
            // With 6 periods and current period 3 the line reads "分期期数  6期(已还2期)". At current
            // period 7 the count equals 6, so the suffix is dropped.
            str.append("(已还");
            str.append(repaidPeriods);
            str.append("期)");
        }

        viewHolder.tvLoanPeriods.setText(str.toString());


        return convertView;
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind; each row view keeps its holder in its
     * tag.
     */
    static class ViewHolder {
        @BindView(R.id.tv_loan_number)
        TextView tvLoanNumber;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tv_loan_money)
        TextView tvLoanMoney;
        @BindView(R.id.tv_loan_periods)
        TextView tvLoanPeriods;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.v_vertical_bar)
        View vVerticalBar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
