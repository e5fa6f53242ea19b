/*
 * Holds the properties/udconfig response: an envelope of exception, path and timestamp around a
 * nested DataBean that carries a callback URL, a partner order id and a public key. Everything
 * beyond BaseBean is plain getter and setter state with no validation, so nulls are stored and
 * returned as given.
 */
package com.obbero.qianlide.net.bean;

public class UdConfigBean extends BaseBean {
    private DataBean data;
    private String exception;
    private String path;
    /**
     * Left at 0 when never set, because it is a primitive long rather than a nullable wrapper.
     */
    private long timestamp;

    public DataBean getData() {
        return data;
    }

    public String getException() {
        return exception;
    }

    public String getPath() {
        return path;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Nested payload whose field names use underscores, and the accessors keep those names as they
     * are.
     */
    public static class DataBean {
        private String callback_url;
        private String partner_order_id;
        private String pub_key;

        public String getCallback_url() {
            return callback_url;
        }

        public String getPartner_order_id() {
            return partner_order_id;
        }

        public String getPub_key() {
            return pub_key;
        }

        public void setCallback_url(String callback_url) {
            this.callback_url = callback_url;
        }

        public void setPartner_order_id(String partner_order_id) {
            this.partner_order_id = partner_order_id;
        }

        public void setPub_key(String pub_key) {
            this.pub_key = pub_key;
        }

        @Override
        public String toString() {
            // Prints all three fields, the public key included, each wrapped in single quotes; a
            // null field shows up as the text null inside the quotes.
            return "DataBean{callback_url='" + callback_url + "', partner_order_id='" + partner_order_id
                    + "', pub_key='" + pub_key + "'}";
        }
    }
}
