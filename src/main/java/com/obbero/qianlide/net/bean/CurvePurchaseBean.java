/*
 * Defines a mutable data holder for one response record: a wrapper with an exception slot, a
 * timestamp, a path and one DataBean payload. DataBean holds the record's own fields and can hold
 * one LoanStageBean inside it. Callers read the chain top-down, for example
 * getData().getLoanStage().getBalance(). No method links one field to another. Each setter stores
 * its argument without checks, and each getter returns the stored value or reference. Fields that
 * are never set keep Java defaults: 0 for int and long, null for references.
 */
package com.obbero.qianlide.net.bean;

/**
 * Only the default constructor exists, so a new instance has timestamp 0 and null exception, path
 * and data until setters run.
 */
public class CurvePurchaseBean extends BaseBean{

    /**
     * Typed as Object, so it accepts any value; toString prints it through that object's own
     * toString, or the word null.
     */
    private Object exception;
    /**
     * Stored as a raw long, with no unit or conversion applied anywhere in this class.
     */
    private long timestamp;
    private String path;
    /**
     * Stays null until setData is called, so code that chains into getData() must check for null
     * first or risk a NullPointerException.
     */
    private DataBean data;

    public Object getException() {
        return exception;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through the returned
     * DataBean are seen by every other holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Keeps the caller's object by reference. Later changes to that DataBean, or passing null,
     * show through getData and toString.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Output nests the data's own text, so its length grows with every field below.
     */
    @Override
    public String toString() {
        // String concatenation turns null references into the text null. An unset path prints as
        // path='null' and an unset data prints as data=null. An unset timestamp prints as
        // timestamp=0.
        return "CurvePurchaseBean{" +
                "exception=" + exception +
                ", timestamp=" + timestamp +
                ", path='" + path + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested class: it holds no reference to an enclosing CurvePurchaseBean and can be
     * created on its own as new CurvePurchaseBean.DataBean().
     */
    public static class DataBean {

        /**
         * Primitive id defaults to 0, so an unset id cannot be told apart from an id explicitly
         * set to 0.
         */
        private int id;
        private String loanNo;
        private String memberNo;
        private String memberMobile;
        private String memberName;
        private String memberCert;
        /**
         * Plain int with no range check. Negative or zero amounts are stored as given, and
         * arithmetic done by callers on it can overflow silently.
         */
        private int loanAmt;
        /**
         * Rates are kept as Strings, not numbers. Callers that calculate with them must parse them
         * and handle text that is not numeric.
         */
        private String interRate;
        private String serviceFeeRate;
        private int serviceFee;
        private String loanUsage;
        private int periods;
        /**
         * The numeric status and the matching ...Name String fields further down are independent.
         * Setting one never updates the other, so they can disagree.
         */
        private int loanStatus;
        private int transStatus;
        private int transPause;

        /**
         * Reads fields declared later in the class as well. Java permits this because instance
         * fields are visible to every method of the class whatever their position in the source.
         */
        @Override
        public String toString() {
            // Quoted fields print as name='value'. The Object-typed poolCert and the nested
            // loanStage print unquoted. Because LoanStageBean does not override toString,
            // loanStage appears as its class name followed by @ and a hash code, not its field
            // values.
            return "DataBean{" +
                    "id=" + id +
                    ", loanNo='" + loanNo + '\'' +
                    ", memberNo='" + memberNo + '\'' +
                    ", memberMobile='" + memberMobile + '\'' +
                    ", memberName='" + memberName + '\'' +
                    ", memberCert='" + memberCert + '\'' +
                    ", loanAmt=" + loanAmt +
                    ", interRate='" + interRate + '\'' +
                    ", serviceFeeRate='" + serviceFeeRate + '\'' +
                    ", serviceFee=" + serviceFee +
                    ", loanUsage='" + loanUsage + '\'' +
                    ", periods=" + periods +
                    ", loanStatus=" + loanStatus +
                    ", transStatus=" + transStatus +
                    ", transPause=" + transPause +
                    ", insurRate='" + insurRate + '\'' +
                    ", insurServiceRate='" + insurServiceRate + '\'' +
                    ", insurStatus='" + insurStatus + '\'' +
                    ", currPeriods=" + currPeriods +
                    ", nextRepayDate=" + nextRepayDate +
                    ", nextRepayAmt=" + nextRepayAmt +
                    ", deliveryDate=" + deliveryDate +
                    ", deliveryDetail='" + deliveryDetail + '\'' +
                    ", poolNo='" + poolNo + '\'' +
                    ", poolName='" + poolName + '\'' +
                    ", poolCert=" + poolCert +
                    ", balance=" + balance +
                    ", remark='" + remark + '\'' +
                    ", createTime=" + createTime +
                    ", updateTime=" + updateTime +
                    ", loanStage=" + loanStage +
                    ", transStatusName='" + transStatusName + '\'' +
                    ", transPauseName='" + transPauseName + '\'' +
                    ", insurStatusName='" + insurStatusName + '\'' +
                    ", loanStatusName='" + loanStatusName + '\'' +
                    '}';
        }

        /**
         * Declared after toString but initialised together with the fields above: null for
         * Strings, 0 for numbers.
         */
        private String insurRate;
        private String insurServiceRate;
        private String insurStatus;
        private int currPeriods;
        /**
         * Like the other long fields, these carry whatever long value is set, and 0 when unset.
         */
        private long nextRepayDate;
        private int nextRepayAmt;
        private long deliveryDate;
        private String deliveryDetail;
        private String poolNo;
        private String poolName;
        /**
         * Object-typed like exception, so any value fits. Callers must cast or inspect it before
         * using it as a specific type.
         */
        private Object poolCert;
        private int balance;
        private String remark;
        private long createTime;
        private long updateTime;
        /**
         * The only nested object in DataBean. It is null until setLoanStage runs, so chained reads
         * through getLoanStage() need a null check.
         */
        private LoanStageBean loanStage;
        /**
         * Text companions to the numeric or String status fields. Nothing here derives them, so
         * they hold only what a setter stored.
         */
        private String transStatusName;
        private String transPauseName;
        private String insurStatusName;
        private String loanStatusName;

        /**
         * Every getter in DataBean returns its field unchanged. Primitives are returned by value;
         * Strings and objects are returned by reference.
         */
        public int getId() {
            return id;
        }

        public String getLoanNo() {
            return loanNo;
        }

        public String getMemberNo() {
            return memberNo;
        }

        public String getMemberMobile() {
            return memberMobile;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberCert() {
            return memberCert;
        }

        public int getLoanAmt() {
            return loanAmt;
        }

        public String getInterRate() {
            return interRate;
        }

        public String getServiceFeeRate() {
            return serviceFeeRate;
        }

        public int getServiceFee() {
            return serviceFee;
        }

        public String getLoanUsage() {
            return loanUsage;
        }

        public int getPeriods() {
            return periods;
        }

        public int getLoanStatus() {
            return loanStatus;
        }

        public int getTransStatus() {
            return transStatus;
        }

        public int getTransPause() {
            return transPause;
        }

        public String getInsurRate() {
            return insurRate;
        }

        public String getInsurServiceRate() {
            return insurServiceRate;
        }

        public String getInsurStatus() {
            return insurStatus;
        }

        public int getCurrPeriods() {
            return currPeriods;
        }

        public long getNextRepayDate() {
            return nextRepayDate;
        }

        public int getNextRepayAmt() {
            return nextRepayAmt;
        }

        public long getDeliveryDate() {
            return deliveryDate;
        }

        public String getDeliveryDetail() {
            return deliveryDetail;
        }

        public String getPoolNo() {
            return poolNo;
        }

        public String getPoolName() {
            return poolName;
        }

        public Object getPoolCert() {
            return poolCert;
        }

        public int getBalance() {
            return balance;
        }

        public String getRemark() {
            return remark;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        /**
         * Returns the held LoanStageBean itself, so calling a setter on the result changes the
         * stage seen through this DataBean.
         */
        public LoanStageBean getLoanStage() {
            return loanStage;
        }

        public String getTransStatusName() {
            return transStatusName;
        }

        public String getTransPauseName() {
            return transPauseName;
        }

        public String getInsurStatusName() {
            return insurStatusName;
        }

        public String getLoanStatusName() {
            return loanStatusName;
        }

        /**
         * Every setter in DataBean overwrites its field with the argument, with no validation,
         * defaulting or null handling.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setLoanNo(String loanNo) {
            this.loanNo = loanNo;
        }

        public void setMemberNo(String memberNo) {
            this.memberNo = memberNo;
        }

        public void setMemberMobile(String memberMobile) {
            this.memberMobile = memberMobile;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setMemberCert(String memberCert) {
            this.memberCert = memberCert;
        }

        /**
         * A negative or zero amount is accepted and stored as is.
         */
        public void setLoanAmt(int loanAmt) {
            this.loanAmt = loanAmt;
        }

        public void setInterRate(String interRate) {
            this.interRate = interRate;
        }

        public void setServiceFeeRate(String serviceFeeRate) {
            this.serviceFeeRate = serviceFeeRate;
        }

        public void setServiceFee(int serviceFee) {
            this.serviceFee = serviceFee;
        }

        public void setLoanUsage(String loanUsage) {
            this.loanUsage = loanUsage;
        }

        public void setPeriods(int periods) {
            this.periods = periods;
        }

        public void setLoanStatus(int loanStatus) {
            this.loanStatus = loanStatus;
        }

        public void setTransStatus(int transStatus) {
            this.transStatus = transStatus;
        }

        public void setTransPause(int transPause) {
            this.transPause = transPause;
        }

        public void setInsurRate(String insurRate) {
            this.insurRate = insurRate;
        }

        public void setInsurServiceRate(String insurServiceRate) {
            this.insurServiceRate = insurServiceRate;
        }

        public void setInsurStatus(String insurStatus) {
            this.insurStatus = insurStatus;
        }

        public void setCurrPeriods(int currPeriods) {
            this.currPeriods = currPeriods;
        }

        public void setNextRepayDate(long nextRepayDate) {
            this.nextRepayDate = nextRepayDate;
        }

        public void setNextRepayAmt(int nextRepayAmt) {
            this.nextRepayAmt = nextRepayAmt;
        }

        public void setDeliveryDate(long deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public void setDeliveryDetail(String deliveryDetail) {
            this.deliveryDetail = deliveryDetail;
        }

        public void setPoolNo(String poolNo) {
            this.poolNo = poolNo;
        }

        public void setPoolName(String poolName) {
            this.poolName = poolName;
        }

        public void setPoolCert(Object poolCert) {
            this.poolCert = poolCert;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Stores the reference. Passing null clears the stage, and getLoanStage then returns null.
         */
        public void setLoanStage(LoanStageBean loanStage) {
            this.loanStage = loanStage;
        }

        public void setTransStatusName(String transStatusName) {
            this.transStatusName = transStatusName;
        }

        public void setTransPauseName(String transPauseName) {
            this.transPauseName = transPauseName;
        }

        public void setInsurStatusName(String insurStatusName) {
            this.insurStatusName = insurStatusName;
        }

        public void setLoanStatusName(String loanStatusName) {
            this.loanStatusName = loanStatusName;
        }

        /**
         * Static nested class with no toString override, which is why DataBean.toString shows it
         * as a class name and hash code. Several field names such as loanNo, memberNo, balance,
         * loanAmt, periods and insurStatus repeat names in DataBean, but they are separate fields,
         * and setting one never changes the other.
         */
        public static class LoanStageBean {

            /**
             * Defaults to 0 when unset, like the other int fields here.
             */
            private int id;
            private String loanNo;
            private String periodsNo;
            private String memberNo;
            /**
             * periods and totalPeriods are two unrelated ints. Nothing enforces periods <=
             * totalPeriods, so a stage can hold any pair of values.
             */
            private int periods;
            private int totalPeriods;
            private int stageInstr;
            private int originalPrice;
            private int loanAmt;
            private int newBalance;
            private int overdueDays;
            private int premium;
            private int overdueAmt;
            private int insurCharge;
            /**
             * Raw long, 0 when unset, like updateTime and createTime below.
             */
            private long stageDate;
            private int balance;
            private String stageStatus;
            private String insurStatus;
            /**
             * A separate int from balance and newBalance. No method computes one from another.
             */
            private int clearBalance;
            /**
             * Object-typed like realDate and remark below. Each accepts any value and needs a cast
             * or type check before specific use.
             */
            private Object payType;
            private long updateTime;
            private long createTime;
            private Object realDate;
            private Object remark;

            /**
             * Every getter in LoanStageBean returns its field unchanged, by value for primitives
             * and by reference for objects.
             */
            public int getId() {
                return id;
            }

            public String getLoanNo() {
                return loanNo;
            }

            public String getPeriodsNo() {
                return periodsNo;
            }

            public String getMemberNo() {
                return memberNo;
            }

            public int getPeriods() {
                return periods;
            }

            public int getTotalPeriods() {
                return totalPeriods;
            }

            public int getStageInstr() {
                return stageInstr;
            }

            public int getOriginalPrice() {
                return originalPrice;
            }

            public int getLoanAmt() {
                return loanAmt;
            }

            public int getNewBalance() {
                return newBalance;
            }

            public int getOverdueDays() {
                return overdueDays;
            }

            public int getPremium() {
                return premium;
            }

            public int getOverdueAmt() {
                return overdueAmt;
            }

            public int getInsurCharge() {
                return insurCharge;
            }

            public long getStageDate() {
                return stageDate;
            }

            public int getBalance() {
                return balance;
            }

            public String getStageStatus() {
                return stageStatus;
            }

            public String getInsurStatus() {
                return insurStatus;
            }

            public int getClearBalance() {
                return clearBalance;
            }

            public Object getPayType() {
                return payType;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public Object getRealDate() {
                return realDate;
            }

            public Object getRemark() {
                return remark;
            }

            /**
             * Every setter in LoanStageBean stores its argument directly, with no range checks on
             * the int amounts or day counts.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setLoanNo(String loanNo) {
                this.loanNo = loanNo;
            }

            public void setPeriodsNo(String periodsNo) {
                this.periodsNo = periodsNo;
            }

            public void setMemberNo(String memberNo) {
                this.memberNo = memberNo;
            }

            public void setPeriods(int periods) {
                this.periods = periods;
            }

            public void setTotalPeriods(int totalPeriods) {
                this.totalPeriods = totalPeriods;
            }

            public void setStageInstr(int stageInstr) {
                this.stageInstr = stageInstr;
            }

            public void setOriginalPrice(int originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setLoanAmt(int loanAmt) {
                this.loanAmt = loanAmt;
            }

            public void setNewBalance(int newBalance) {
                this.newBalance = newBalance;
            }

            public void setOverdueDays(int overdueDays) {
                this.overdueDays = overdueDays;
            }

            public void setPremium(int premium) {
                this.premium = premium;
            }

            public void setOverdueAmt(int overdueAmt) {
                this.overdueAmt = overdueAmt;
            }

            public void setInsurCharge(int insurCharge) {
                this.insurCharge = insurCharge;
            }

            public void setStageDate(long stageDate) {
                this.stageDate = stageDate;
            }

            public void setBalance(int balance) {
                this.balance = balance;
            }

            public void setStageStatus(String stageStatus) {
                this.stageStatus = stageStatus;
            }

            public void setInsurStatus(String insurStatus) {
                this.insurStatus = insurStatus;
            }

            public void setClearBalance(int clearBalance) {
                this.clearBalance = clearBalance;
            }

            public void setPayType(Object payType) {
                this.payType = payType;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setRealDate(Object realDate) {
                this.realDate = realDate;
            }

            /**
             * Accepts any Object, including null, because remark has no declared type beyond
             * Object.
             */
            public void setRemark(Object remark) {
                this.remark = remark;
            }
        }
    }
}
