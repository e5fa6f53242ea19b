/*
 * Holds one page of messages as Gson parses it: data has the page's size and list, and each item
 * has a title, a content and a long updateTime.
 */
package com.obbero.qianlide.net.bean;

import java.util.List;

/**
 * 消息列表, one page: size is the number of items on this page.
 */
public class MessageListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int size;
        private List<ListBean> list;

        public int getSize() {
            return size;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Unlike the loan entries, these items are not Parcelable, so one can't be put into an
         * Intent extra as it is.
         */
        public static class ListBean {
            private String messageTitle;
            private String messageContent;
            private long updateTime;

            public String getMessageTitle() {
                return messageTitle;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public long getUpdateTime() {
                return updateTime;
            }
        }
    }
}
