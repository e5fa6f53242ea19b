/*
 * Response body for the apply query. It holds a BaseBean envelope with exception, timestamp and
 * path, plus one DataBean of levels, limits, rates and two links. Instances come back through
 * Retrofit callbacks, where BaseCallback checks the inherited status before passing the bean to
 * onSuccess. The nested DataBean is a plain holder with getters and setters and no checks or
 * derived values.
 */
package com.obbero.qianlide.net.bean;

public class ApplyQueryDateBean extends BaseBean {

    /**
     * Typed as Object, so the value is kept without a fixed type; CertifiedBean declares the same
     * field as String.
     */
    private Object exception;
    private long timestamp;
    private String path;
    /**
     * A single object rather than a list, unlike CarouselBean and CertifiedBean; with no
     * initializer it is null until filled.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints only this class's fields; the inherited BaseBean values are left out, unlike
        // CertifiedBean.toString, which prepends super.toString().
        return "ApplyQueryDateBean{" +
                "exception=" + exception +
                ", timestamp=" + timestamp +
                ", path='" + path + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private int level;
        private int baseLimit;
        private int baseUp;
        /**
         * Rates are doubles, so a value such as 0.0005 keeps its fraction; every rate is stored as
         * given with no range check.
         */
        private double interRate;
        private double serviceFeeRate;
        private double insurRate;
        private double insurServiceRate;
        /**
         * AppConfig also has loanLink and stageLink fields; nothing in this class copies values
         * into them.
         */
        private String loanLink;
        private String stageLink;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getBaseLimit() {
            return baseLimit;
        }

        public void setBaseLimit(int baseLimit) {
            this.baseLimit = baseLimit;
        }

        public int getBaseUp() {
            return baseUp;
        }

        public void setBaseUp(int baseUp) {
            this.baseUp = baseUp;
        }

        public double getInterRate() {
            return interRate;
        }

        public void setInterRate(double interRate) {
            this.interRate = interRate;
        }

        public double getServiceFeeRate() {
            return serviceFeeRate;
        }

        public void setServiceFeeRate(double serviceFeeRate) {
            this.serviceFeeRate = serviceFeeRate;
        }

        public double getInsurRate() {
            return insurRate;
        }

        public void setInsurRate(double insurRate) {
            this.insurRate = insurRate;
        }

        public double getInsurServiceRate() {
            return insurServiceRate;
        }

        public void setInsurServiceRate(double insurServiceRate) {
            this.insurServiceRate = insurServiceRate;
        }

        public String getLoanLink() {
            return loanLink;
        }

        public void setLoanLink(String loanLink) {
            this.loanLink = loanLink;
        }

        public String getStageLink() {
            return stageLink;
        }

        public void setStageLink(String stageLink) {
            this.stageLink = stageLink;
        }

        @Override
        public String toString() {
            // Prints every DataBean field, with the two links in quotes.
            return "DataBean{" +
                    "level=" + level +
                    ", baseLimit=" + baseLimit +
                    ", baseUp=" + baseUp +
                    ", interRate=" + interRate +
                    ", serviceFeeRate=" + serviceFeeRate +
                    ", insurRate=" + insurRate +
                    ", insurServiceRate=" + insurServiceRate +
                    ", loanLink='" + loanLink + '\'' +
                    ", stageLink='" + stageLink + '\'' +
                    '}';
        }
    }
}
