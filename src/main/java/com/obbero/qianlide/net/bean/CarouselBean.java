/*
 * Response body for the home-page carousel. It is a BaseBean envelope whose data is a list of
 * DataBean items. Each item holds an image address, a link address, a sort key, a description and
 * an id. The bean only stores values; ordering and display are left to the code that reads it.
 */
package com.obbero.qianlide.net.bean;

import java.util.List;

/**
 * 首页轮播图
 */
public class CarouselBean extends BaseBean {

    private Object exception;
    private long timestamp;
    private String path;
    /**
     * No initializer, so the list is null until set; code that iterates it has to allow for null
     * as well as an empty list.
     */
    private List<DataBean> data;

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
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
        return "CarouselBean{" +
                "exception=" + exception +
                ", timestamp=" + timestamp +
                ", path='" + path + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private String imgUrl;
        private String linkUrl;
        /**
         * Held as a String, so comparing items by it orders them as text: "10" sorts before "9".
         */
        private String sort;
        private String desc;
        private String id;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            // Prints id before sort and desc, which is not the order the fields are declared in.
            return "DataBean{" +
                    "imgUrl='" + imgUrl + '\'' +
                    ", linkUrl='" + linkUrl + '\'' +
                    ", id='" + id + '\'' +
                    ", sort='" + sort + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }
}
