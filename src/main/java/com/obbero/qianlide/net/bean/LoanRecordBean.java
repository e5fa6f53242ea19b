/*
 * Holds one page of loan records as Gson parses it: data has the page's size and its list of
 * loans. Each loan is Parcelable so it can travel in an Intent extra. writeToParcel flattens its
 * nine fields in one fixed order, and CREATOR rebuilds them in that same order.
 */
package com.obbero.qianlide.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 借款记录, one page: size is the number of items on this page.
 */
public class LoanRecordBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Counts the items on this page; the list itself stays null if the JSON has no list key,
         * as Gson leaves missing fields unset.
         */
        private int size;
        private List<ListBean> list;

        public int getSize() {
            return size;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One loan; Parcelable so LoanRecordActivity can hand it to LoanDetailsActivity.
         */
        public static class ListBean implements Parcelable {
            private String loanNo;
            private long createTime;
            private int loanAmt;
            private int periods;
            private int serviceFee;
            private String loanUsage;
            private int loanStatus;
            private int transStatus;
            private int currPeriods;

            public String getLoanNo() {
                return loanNo;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getLoanAmt() {
                return loanAmt;
            }

            public int getPeriods() {
                return periods;
            }

            public int getServiceFee() {
                return serviceFee;
            }

            public String getLoanUsage() {
                return loanUsage;
            }

            public int getLoanStatus() {
                return loanStatus;
            }

            public int getTransStatus() {
                return transStatus;
            }

            public int getCurrPeriods() {
                return currPeriods;
            }

            @Override
            public int describeContents() {
                // Returns 0 because no field is a file descriptor, which is the case this flag is
                // for.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order must match the read order in createFromParcel exactly, because a
                // Parcel keeps no names. Swapping two writes, or adding a field on one side only,
                // shifts every later value; for example, periods would then be read back as
                // loanAmt.
                dest.writeString(this.loanNo);
                dest.writeLong(this.createTime);
                dest.writeInt(this.loanAmt);
                dest.writeInt(this.periods);
                dest.writeInt(this.serviceFee);
                dest.writeString(this.loanUsage);
                dest.writeInt(this.loanStatus);
                dest.writeInt(this.transStatus);
                dest.writeInt(this.currPeriods);
            }

            /**
             * Android looks this field up by name when it unparcels a ListBean, so it must stay
             * public, static, final and named CREATOR.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    // Fields are set directly on an instance made by the implicit no-arg
                    // constructor; a null loanNo or loanUsage survives the round trip, since
                    // writeString accepts null and readString gives it back.
                    ListBean listBean = new ListBean();
                    listBean.loanNo = source.readString();
                    listBean.createTime = source.readLong();
                    listBean.loanAmt = source.readInt();
                    listBean.periods = source.readInt();
                    listBean.serviceFee = source.readInt();
                    listBean.loanUsage = source.readString();
                    listBean.loanStatus = source.readInt();
                    listBean.transStatus = source.readInt();
                    listBean.currPeriods = source.readInt();
                    return listBean;
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }
    }
}
