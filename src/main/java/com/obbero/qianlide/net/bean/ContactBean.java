/*
 * Holds the answer of the customer-service contact request: data groups four entries, each read
 * through getIntroduction. The default Gson that BaseApi builds matches fields to JSON keys by
 * exact name, so the snake_case names must stay as they are.
 */
package com.obbero.qianlide.net.bean;

/**
 * 客服联系方式; each entry carries its value in introduction.
 */
public class ContactBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Any entry the JSON leaves out stays null, so each getter's result needs a null check
         * before getIntroduction is called on it.
         */
        private ItemBean kefu_weixin_account;
        private ItemBean kefu_qq_account;
        private ItemBean kefu_contact;
        private ItemBean kefu_weixin_qr;

        public ItemBean getKefu_weixin_account() {
            return kefu_weixin_account;
        }

        public ItemBean getKefu_qq_account() {
            return kefu_qq_account;
        }

        public ItemBean getKefu_contact() {
            return kefu_contact;
        }

        public ItemBean getKefu_weixin_qr() {
            return kefu_weixin_qr;
        }
    }

    public static class ItemBean {
        private String introduction;

        public String getIntroduction() {
            return introduction;
        }
    }
}
