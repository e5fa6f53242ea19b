/*
 * Response body for the certification page list. It is a BaseBean envelope plus a list of DataBean
 * entries, and each entry describes one certification item. An entry holds a name, logo, address,
 * sort order, verify value and optional flag, plus verified and unverified texts and icons and a
 * remark. CertificationApi.getCertified hands this type to its callback. Values are stored as
 * given; no field is checked or derived.
 */
package com.obbero.qianlide.net.bean;

import java.util.List;

/**
 * 认证页列表数据
 */
public class CertifiedBean extends BaseBean {

    /**
     * Declared as String here, while ApplyQueryDateBean and CarouselBean declare exception as
     * Object.
     */
    private String exception;
    private long timestamp;
    private String path;
    /**
     * No initializer, so it is null until set.
     */
    private List<DataBean> data;

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Starts with BaseBean's own toString text, then appends this class's fields directly
        // after it.
        return super.toString()+"CertifiedBean{" +
                "exception='" + exception + '\'' +
                ", timestamp=" + timestamp +
                ", path='" + path + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private String id;
        private String name;
        private String logo;
        private String url;
        /**
         * An int, unlike the String sort in CarouselBean, so items compare by number: 9 comes
         * before 10.
         */
        private int sort;
        private String verify;
        /**
         * A primitive boolean, so it reads false when never set.
         */
        private boolean optional;
        /**
         * The verified and unverified values and their icons are held side by side; the bean never
         * picks one pair over the other.
         */
        private String verifyed;
        private String unverified;
        private String verifyedIcon;
        private String unverifiedIcon;
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getVerify() {
            return verify;
        }

        public void setVerify(String verify) {
            this.verify = verify;
        }

        public boolean isOptional() {
            return optional;
        }

        public void setOptional(boolean optional) {
            this.optional = optional;
        }

        public String getVerifyed() {
            return verifyed;
        }

        public void setVerifyed(String verifyed) {
            this.verifyed = verifyed;
        }

        public String getUnverified() {
            return unverified;
        }

        public void setUnverified(String unverified) {
            this.unverified = unverified;
        }

        public String getVerifyedIcon() {
            return verifyedIcon;
        }

        public void setVerifyedIcon(String verifyedIcon) {
            this.verifyedIcon = verifyedIcon;
        }

        public String getUnverifiedIcon() {
            return unverifiedIcon;
        }

        public void setUnverifiedIcon(String unverifiedIcon) {
            this.unverifiedIcon = unverifiedIcon;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        @Override
        public String toString() {
            // Covers every field except remark.
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", logo=" + logo +
                    ", url='" + url + '\'' +
                    ", sort=" + sort +
                    ", verify='" + verify + '\'' +
                    ", optional=" + optional +
                    ",verifyed="+verifyed+
                    ",unverified="+unverified+
                    "verifyedIcon="+verifyedIcon+
                    "unverifiedIcon="+unverifiedIcon+
                    '}';
        }
    }
}
