/*
 * Carries the member/basic response: the BaseBean envelope plus exception, path, timestamp and a
 * nested DataBean with the user's level, lock status, mobile number, name, and identity and job
 * details. The class stores whatever the setters receive and checks nothing. Its toString chains
 * the BaseBean output, its own fields and the nested DataBean's toString.
 */
package com.obbero.qianlide.net.bean;

public class UserBaseInfoBean extends BaseBean {
    private DataBean data;
    private String exception;
    private String path;
    /**
     * Primitive long, so an unset timestamp reads 0 rather than null.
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

    @Override
    public String toString() {
        // Appends straight onto super.toString() with no separator, so the result is the BaseBean
        // text immediately followed by UserBaseInfoBean{...}. The data field is rendered through
        // DataBean.toString, or as null when unset.
        return super.toString() + "UserBaseInfoBean{exception='" + exception + "', timestamp=" + timestamp + ", path='"
                + path + "', data=" + data + "}";
    }

    /**
     * User profile payload. Several fields are typed Object, so their runtime type is whatever was
     * set on them, and callers must check or cast before using them as strings or numbers.
     */
    public static class DataBean {
        private Object backViewUrl;
        private Object faceVerify;
        private Object frontViewUrl;
        private Object handViewUrl;
        private Object idCard;
        private Object jobTitle;
        /**
         * Primitive int that reads 0 both when the level really is zero and when it was never set.
         */
        private int level;
        private String lockStatus;
        private String mobileNo;
        private String name;
        private Object organization;
        private Object salaryRange;

        public Object getBackViewUrl() {
            return backViewUrl;
        }

        public Object getFaceVerify() {
            return faceVerify;
        }

        public Object getFrontViewUrl() {
            return frontViewUrl;
        }

        public Object getHandViewUrl() {
            return handViewUrl;
        }

        public Object getIdCard() {
            return idCard;
        }

        public Object getJobTitle() {
            return jobTitle;
        }

        public int getLevel() {
            return level;
        }

        public String getLockStatus() {
            return lockStatus;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getName() {
            return name;
        }

        public Object getOrganization() {
            return organization;
        }

        public Object getSalaryRange() {
            return salaryRange;
        }

        public void setBackViewUrl(Object backViewUrl) {
            this.backViewUrl = backViewUrl;
        }

        public void setFaceVerify(Object faceVerify) {
            this.faceVerify = faceVerify;
        }

        public void setFrontViewUrl(Object frontViewUrl) {
            this.frontViewUrl = frontViewUrl;
        }

        public void setHandViewUrl(Object handViewUrl) {
            this.handViewUrl = handViewUrl;
        }

        public void setIdCard(Object idCard) {
            this.idCard = idCard;
        }

        public void setJobTitle(Object jobTitle) {
            this.jobTitle = jobTitle;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLockStatus(String lockStatus) {
            this.lockStatus = lockStatus;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrganization(Object organization) {
            this.organization = organization;
        }

        public void setSalaryRange(Object salaryRange) {
            this.salaryRange = salaryRange;
        }

        @Override
        public String toString() {
            // Lists level and lockStatus first. String-typed fields are quoted, while Object-typed
            // fields print through their own toString unquoted, so a name of abc appears as
            // name='abc' and an unset idCard as idCard=null.
            return "DataBean{level=" + level + ", lockStatus='" + lockStatus + "', frontViewUrl=" + frontViewUrl
                    + ", backViewUrl=" + backViewUrl + ", handViewUrl=" + handViewUrl + ", faceVerify=" + faceVerify
                    + ", name='" + name + "', idCard=" + idCard + ", mobileNo='" + mobileNo + "', salaryRange="
                    + salaryRange + ", jobTitle=" + jobTitle + ", organization=" + organization + "}";
        }
    }
}
