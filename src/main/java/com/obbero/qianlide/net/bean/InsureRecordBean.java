/*
 * Holds an insurance-record response as plain data: an outer wrapper with exception, timestamp,
 * path and a data page; a DataBean page with paging counters and a list; and ListBean items whose
 * fields are grouped under holder, insured, policy and payment prefixes. The members declared here
 * compute nothing: every getter returns its field and every setter overwrites it, so values are
 * exactly what the filling code put in, with 0 for unset numbers and null for unset references.
 * toString nests from wrapper to page to list to items. Only ListBean is Parcelable; its
 * writeToParcel and CREATOR move its non-Object fields through a Parcel in one fixed order that
 * both sides share.
 */
package com.obbero.qianlide.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Wrapper level: four fields sit beside whatever BaseBean contributes, and the payload is reached
 * through getData(). Nothing ties the fields together, so data may be null while exception or path
 * are set, and a caller going through getData().getList() has to check each step for null before
 * going deeper.
 */
public class InsureRecordBean extends BaseBean {

    /**
     * Typed as Object, so it accepts any value or null; toString prints it through its own
     * toString, and no code here inspects it or throws it.
     */
    private Object exception;
    /**
     * Primitive long, so an unset timestamp reads as 0 rather than null; this code fixes no unit
     * for it.
     */
    private long timestamp;
    private String path;
    /**
     * The page payload; it stays null until setData is called, and toString then prints data=null.
     */
    private DataBean data;

    /**
     * Returns Object, so callers must check the runtime type before treating it as anything more
     * specific.
     */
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
     * Returns the stored DataBean reference itself, or null when none was set.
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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Builds the text by concatenation, which turns a null exception, path or data into the word
     * null instead of throwing. A non-null data adds its own DataBean text, so one call prints the
     * whole tree down to every list item. The path is wrapped in single quotes, so a null path
     * prints as path='null', which looks the same as the literal text null.
     */
    @Override
    public String toString() {
        return "InsureRecordBean{" +
                "exception=" + exception +
                ", timestamp=" + timestamp +
                ", path='" + path + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Page container that implements no interface, so unlike ListBean it has no Parcel support of
     * its own. It is declared static, so it can be created without an InsureRecordBean instance.
     */
    public static class DataBean {

        /**
         * Seven paging counters stored exactly as given. No method here derives one from another
         * or checks them: total 25 with pageSize 10 does not set pages to 3 by itself, and a size
         * that differs from list.size() is not detected.
         */
        private int pageNum;
        private int pageSize;
        private int size;
        private int startRow;
        private int endRow;
        private int total;
        private int pages;
        /**
         * Items of the page. The field is null until set, which is a separate state from an empty
         * list, so callers must handle both a missing list and a list of size zero.
         */
        private List<ListBean> list;

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getEndRow() {
            return endRow;
        }

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the stored reference itself, so changes made through it show up in this DataBean
         * and in its toString.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Keeps the caller's list object rather than a copy, so later changes the caller makes to
         * that list are visible here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Prints the counters and then the list through its own toString, which for common list
         * implementations includes each ListBean's full text. A null list prints as list=null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "pageNum=" + pageNum +
                    ", pageSize=" + pageSize +
                    ", size=" + size +
                    ", startRow=" + startRow +
                    ", endRow=" + endRow +
                    ", total=" + total +
                    ", pages=" + pages +
                    ", list=" + list +
                    '}';
        }

        /**
         * One record item, made Parcelable so it can travel inside a Parcel, for example in a
         * Bundle or an Intent extra. Its sixty-five fields fall into two groups that matter when
         * editing. Thirty-seven String fields and four primitive fields are parcelled. Twenty-four
         * Object fields are only held in memory and printed by toString.
         */
        public static class ListBean implements Parcelable {

            /**
             * Primitive int, so a record whose id was never set reads as 0. It is the first value
             * written to the Parcel and the first read back.
             */
            private int id;
            private String policyNo;
            /**
             * First of the Object-typed fields. Like every Object field in this class, it is
             * absent from writeToParcel and CREATOR, so a copy rebuilt from a Parcel holds null
             * here whatever the original held.
             */
            private Object proposalnoUnderwriting;
            private String memberNo;
            private String loanNo;
            private Object holderEmail;
            private String holderName;
            private String holderSex;
            private String holderBirthday;
            private String holderDocumenttype;
            private String holderDocumentid;
            private String holderMobile;
            private Object holderPhoneareacode;
            private Object holderPhone;
            private Object holderPhoneext;
            private String holderProvince;
            private String holderCity;
            private Object holderMarriage;
            private Object holderPostcode;
            private String holderRelationtoinsure;
            private Object holderContactaddress;
            private Object holderBankcode;
            private Object holderAccname;
            private Object holderBankaccno;
            /**
             * The insured group parallels the holder group but uses Object for several fields the
             * holder side keeps as String. For example, holderMobile is a String and is parcelled,
             * while insuredMobile is an Object and is not; the same split holds for province and
             * city.
             */
            private String insuredName;
            private String insuredSex;
            private String insuredBirthday;
            private String insuredDocumenttype;
            private String insuredDocumentid;
            private Object insuredEmail;
            private Object insuredMobile;
            private Object insuredProvince;
            private Object insuredCity;
            private Object insuredPhoneareacode;
            private Object insuredPhone;
            private Object insuredPhoneext;
            private Object insuredMarriage;
            private Object insuredPostcode;
            private Object insuredContactaddress;
            private String policyProductcode;
            private String policyProductname;
            private String policyDocumenttype;
            /**
             * Premium, face amount and pay amount are kept as String rather than a number type, so
             * any arithmetic or comparison needs the caller to parse the text first.
             */
            private String policyPremium;
            private String policyPolicytermtype;
            private String policyPolicyterm;
            private String policyPremiumterm;
            private String policyPaymentfrequency;
            private String policyFaceamount;
            private Object policyTsrcode;
            private Object policyFlight;
            private Object policyDeparturecity;
            /**
             * Date and time are held as two separate Strings with no parsing, so their format is
             * whatever the setter was given.
             */
            private String policyCvalidate;
            private String policyCvalitime;
            private String proposalnoApproval;
            private String paymentProposalno;
            private String paymentPayno;
            /**
             * Stored and parcelled as plain text; nothing here checks its form.
             */
            private String frontUrl;
            private String paymentTransOrderNo;
            private String paymentPaymode;
            private String paymentPaytime;
            private String paymentPayamount;
            /**
             * status and statusName are independent: setting one does not change the other. Both
             * are carried through the Parcel, status as an int near the end and statusName as the
             * very last value.
             */
            private int status;
            /**
             * createTime and updateTime are primitive longs, written with writeLong and read with
             * readLong; unset values stay 0.
             */
            private long createTime;
            private long updateTime;
            private String statusName;

            /**
             * Getters from here down return fields unchanged, with no defaulting or conversion.
             * The Object getters hand back whatever runtime type was stored, so callers must check
             * or cast it themselves.
             */
            public int getId() {
                return id;
            }

            public String getPolicyNo() {
                return policyNo;
            }

            public Object getProposalnoUnderwriting() {
                return proposalnoUnderwriting;
            }

            public String getMemberNo() {
                return memberNo;
            }

            public String getLoanNo() {
                return loanNo;
            }

            public Object getHolderEmail() {
                return holderEmail;
            }

            public String getHolderName() {
                return holderName;
            }

            public String getHolderSex() {
                return holderSex;
            }

            public String getHolderBirthday() {
                return holderBirthday;
            }

            public String getHolderDocumenttype() {
                return holderDocumenttype;
            }

            public String getHolderDocumentid() {
                return holderDocumentid;
            }

            public String getHolderMobile() {
                return holderMobile;
            }

            public Object getHolderPhoneareacode() {
                return holderPhoneareacode;
            }

            public Object getHolderPhone() {
                return holderPhone;
            }

            public Object getHolderPhoneext() {
                return holderPhoneext;
            }

            public String getHolderProvince() {
                return holderProvince;
            }

            public String getHolderCity() {
                return holderCity;
            }

            public Object getHolderMarriage() {
                return holderMarriage;
            }

            public Object getHolderPostcode() {
                return holderPostcode;
            }

            public String getHolderRelationtoinsure() {
                return holderRelationtoinsure;
            }

            public Object getHolderContactaddress() {
                return holderContactaddress;
            }

            public Object getHolderBankcode() {
                return holderBankcode;
            }

            public Object getHolderAccname() {
                return holderAccname;
            }

            public Object getHolderBankaccno() {
                return holderBankaccno;
            }

            public String getInsuredName() {
                return insuredName;
            }

            public String getInsuredSex() {
                return insuredSex;
            }

            public String getInsuredBirthday() {
                return insuredBirthday;
            }

            public String getInsuredDocumenttype() {
                return insuredDocumenttype;
            }

            public String getInsuredDocumentid() {
                return insuredDocumentid;
            }

            public Object getInsuredEmail() {
                return insuredEmail;
            }

            public Object getInsuredMobile() {
                return insuredMobile;
            }

            public Object getInsuredProvince() {
                return insuredProvince;
            }

            public Object getInsuredCity() {
                return insuredCity;
            }

            public Object getInsuredPhoneareacode() {
                return insuredPhoneareacode;
            }

            public Object getInsuredPhone() {
                return insuredPhone;
            }

            public Object getInsuredPhoneext() {
                return insuredPhoneext;
            }

            public Object getInsuredMarriage() {
                return insuredMarriage;
            }

            public Object getInsuredPostcode() {
                return insuredPostcode;
            }

            public Object getInsuredContactaddress() {
                return insuredContactaddress;
            }

            public String getPolicyProductcode() {
                return policyProductcode;
            }

            public String getPolicyProductname() {
                return policyProductname;
            }

            public String getPolicyDocumenttype() {
                return policyDocumenttype;
            }

            public String getPolicyPremium() {
                return policyPremium;
            }

            public String getPolicyPolicytermtype() {
                return policyPolicytermtype;
            }

            public String getPolicyPolicyterm() {
                return policyPolicyterm;
            }

            public String getPolicyPremiumterm() {
                return policyPremiumterm;
            }

            public String getPolicyPaymentfrequency() {
                return policyPaymentfrequency;
            }

            public String getPolicyFaceamount() {
                return policyFaceamount;
            }

            public Object getPolicyTsrcode() {
                return policyTsrcode;
            }

            public Object getPolicyFlight() {
                return policyFlight;
            }

            public Object getPolicyDeparturecity() {
                return policyDeparturecity;
            }

            public String getPolicyCvalidate() {
                return policyCvalidate;
            }

            public String getPolicyCvalitime() {
                return policyCvalitime;
            }

            public String getProposalnoApproval() {
                return proposalnoApproval;
            }

            public String getPaymentProposalno() {
                return paymentProposalno;
            }

            public String getPaymentPayno() {
                return paymentPayno;
            }

            public String getFrontUrl() {
                return frontUrl;
            }

            public String getPaymentTransOrderNo() {
                return paymentTransOrderNo;
            }

            public String getPaymentPaymode() {
                return paymentPaymode;
            }

            public String getPaymentPaytime() {
                return paymentPaytime;
            }

            public String getPaymentPayamount() {
                return paymentPayamount;
            }

            public int getStatus() {
                return status;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getStatusName() {
                return statusName;
            }

            /**
             * Setters only assign; they do not validate, trim or normalise. CREATOR bypasses them
             * and writes the fields directly.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setPolicyNo(String policyNo) {
                this.policyNo = policyNo;
            }

            public void setProposalnoUnderwriting(Object proposalnoUnderwriting) {
                this.proposalnoUnderwriting = proposalnoUnderwriting;
            }

            public void setMemberNo(String memberNo) {
                this.memberNo = memberNo;
            }

            public void setLoanNo(String loanNo) {
                this.loanNo = loanNo;
            }

            public void setHolderEmail(Object holderEmail) {
                this.holderEmail = holderEmail;
            }

            public void setHolderName(String holderName) {
                this.holderName = holderName;
            }

            public void setHolderSex(String holderSex) {
                this.holderSex = holderSex;
            }

            public void setHolderBirthday(String holderBirthday) {
                this.holderBirthday = holderBirthday;
            }

            public void setHolderDocumenttype(String holderDocumenttype) {
                this.holderDocumenttype = holderDocumenttype;
            }

            public void setHolderDocumentid(String holderDocumentid) {
                this.holderDocumentid = holderDocumentid;
            }

            public void setHolderMobile(String holderMobile) {
                this.holderMobile = holderMobile;
            }

            public void setHolderPhoneareacode(Object holderPhoneareacode) {
                this.holderPhoneareacode = holderPhoneareacode;
            }

            public void setHolderPhone(Object holderPhone) {
                this.holderPhone = holderPhone;
            }

            public void setHolderPhoneext(Object holderPhoneext) {
                this.holderPhoneext = holderPhoneext;
            }

            public void setHolderProvince(String holderProvince) {
                this.holderProvince = holderProvince;
            }

            public void setHolderCity(String holderCity) {
                this.holderCity = holderCity;
            }

            public void setHolderMarriage(Object holderMarriage) {
                this.holderMarriage = holderMarriage;
            }

            public void setHolderPostcode(Object holderPostcode) {
                this.holderPostcode = holderPostcode;
            }

            public void setHolderRelationtoinsure(String holderRelationtoinsure) {
                this.holderRelationtoinsure = holderRelationtoinsure;
            }

            public void setHolderContactaddress(Object holderContactaddress) {
                this.holderContactaddress = holderContactaddress;
            }

            public void setHolderBankcode(Object holderBankcode) {
                this.holderBankcode = holderBankcode;
            }

            public void setHolderAccname(Object holderAccname) {
                this.holderAccname = holderAccname;
            }

            public void setHolderBankaccno(Object holderBankaccno) {
                this.holderBankaccno = holderBankaccno;
            }

            public void setInsuredName(String insuredName) {
                this.insuredName = insuredName;
            }

            public void setInsuredSex(String insuredSex) {
                this.insuredSex = insuredSex;
            }

            public void setInsuredBirthday(String insuredBirthday) {
                this.insuredBirthday = insuredBirthday;
            }

            public void setInsuredDocumenttype(String insuredDocumenttype) {
                this.insuredDocumenttype = insuredDocumenttype;
            }

            public void setInsuredDocumentid(String insuredDocumentid) {
                this.insuredDocumentid = insuredDocumentid;
            }

            public void setInsuredEmail(Object insuredEmail) {
                this.insuredEmail = insuredEmail;
            }

            public void setInsuredMobile(Object insuredMobile) {
                this.insuredMobile = insuredMobile;
            }

            public void setInsuredProvince(Object insuredProvince) {
                this.insuredProvince = insuredProvince;
            }

            public void setInsuredCity(Object insuredCity) {
                this.insuredCity = insuredCity;
            }

            public void setInsuredPhoneareacode(Object insuredPhoneareacode) {
                this.insuredPhoneareacode = insuredPhoneareacode;
            }

            public void setInsuredPhone(Object insuredPhone) {
                this.insuredPhone = insuredPhone;
            }

            public void setInsuredPhoneext(Object insuredPhoneext) {
                this.insuredPhoneext = insuredPhoneext;
            }

            public void setInsuredMarriage(Object insuredMarriage) {
                this.insuredMarriage = insuredMarriage;
            }

            public void setInsuredPostcode(Object insuredPostcode) {
                this.insuredPostcode = insuredPostcode;
            }

            public void setInsuredContactaddress(Object insuredContactaddress) {
                this.insuredContactaddress = insuredContactaddress;
            }

            public void setPolicyProductcode(String policyProductcode) {
                this.policyProductcode = policyProductcode;
            }

            public void setPolicyProductname(String policyProductname) {
                this.policyProductname = policyProductname;
            }

            public void setPolicyDocumenttype(String policyDocumenttype) {
                this.policyDocumenttype = policyDocumenttype;
            }

            public void setPolicyPremium(String policyPremium) {
                this.policyPremium = policyPremium;
            }

            public void setPolicyPolicytermtype(String policyPolicytermtype) {
                this.policyPolicytermtype = policyPolicytermtype;
            }

            public void setPolicyPolicyterm(String policyPolicyterm) {
                this.policyPolicyterm = policyPolicyterm;
            }

            public void setPolicyPremiumterm(String policyPremiumterm) {
                this.policyPremiumterm = policyPremiumterm;
            }

            public void setPolicyPaymentfrequency(String policyPaymentfrequency) {
                this.policyPaymentfrequency = policyPaymentfrequency;
            }

            public void setPolicyFaceamount(String policyFaceamount) {
                this.policyFaceamount = policyFaceamount;
            }

            public void setPolicyTsrcode(Object policyTsrcode) {
                this.policyTsrcode = policyTsrcode;
            }

            public void setPolicyFlight(Object policyFlight) {
                this.policyFlight = policyFlight;
            }

            public void setPolicyDeparturecity(Object policyDeparturecity) {
                this.policyDeparturecity = policyDeparturecity;
            }

            public void setPolicyCvalidate(String policyCvalidate) {
                this.policyCvalidate = policyCvalidate;
            }

            public void setPolicyCvalitime(String policyCvalitime) {
                this.policyCvalitime = policyCvalitime;
            }

            public void setProposalnoApproval(String proposalnoApproval) {
                this.proposalnoApproval = proposalnoApproval;
            }

            public void setPaymentProposalno(String paymentProposalno) {
                this.paymentProposalno = paymentProposalno;
            }

            public void setPaymentPayno(String paymentPayno) {
                this.paymentPayno = paymentPayno;
            }

            public void setFrontUrl(String frontUrl) {
                this.frontUrl = frontUrl;
            }

            public void setPaymentTransOrderNo(String paymentTransOrderNo) {
                this.paymentTransOrderNo = paymentTransOrderNo;
            }

            public void setPaymentPaymode(String paymentPaymode) {
                this.paymentPaymode = paymentPaymode;
            }

            public void setPaymentPaytime(String paymentPaytime) {
                this.paymentPaytime = paymentPaytime;
            }

            public void setPaymentPayamount(String paymentPayamount) {
                this.paymentPayamount = paymentPayamount;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            /**
             * Lists all sixty-five fields in declaration order, quoting String fields and leaving
             * Object and number fields unquoted. A null String therefore prints as 'null' in
             * quotes, and a null Object prints as bare null. Unlike the Parcel methods, it
             * includes the Object fields, so the printed text shows more than survives a Parcel
             * round trip.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "id=" + id +
                        ", policyNo='" + policyNo + '\'' +
                        ", proposalnoUnderwriting=" + proposalnoUnderwriting +
                        ", memberNo='" + memberNo + '\'' +
                        ", loanNo='" + loanNo + '\'' +
                        ", holderEmail=" + holderEmail +
                        ", holderName='" + holderName + '\'' +
                        ", holderSex='" + holderSex + '\'' +
                        ", holderBirthday='" + holderBirthday + '\'' +
                        ", holderDocumenttype='" + holderDocumenttype + '\'' +
                        ", holderDocumentid='" + holderDocumentid + '\'' +
                        ", holderMobile='" + holderMobile + '\'' +
                        ", holderPhoneareacode=" + holderPhoneareacode +
                        ", holderPhone=" + holderPhone +
                        ", holderPhoneext=" + holderPhoneext +
                        ", holderProvince='" + holderProvince + '\'' +
                        ", holderCity='" + holderCity + '\'' +
                        ", holderMarriage=" + holderMarriage +
                        ", holderPostcode=" + holderPostcode +
                        ", holderRelationtoinsure='" + holderRelationtoinsure + '\'' +
                        ", holderContactaddress=" + holderContactaddress +
                        ", holderBankcode=" + holderBankcode +
                        ", holderAccname=" + holderAccname +
                        ", holderBankaccno=" + holderBankaccno +
                        ", insuredName='" + insuredName + '\'' +
                        ", insuredSex='" + insuredSex + '\'' +
                        ", insuredBirthday='" + insuredBirthday + '\'' +
                        ", insuredDocumenttype='" + insuredDocumenttype + '\'' +
                        ", insuredDocumentid='" + insuredDocumentid + '\'' +
                        ", insuredEmail=" + insuredEmail +
                        ", insuredMobile=" + insuredMobile +
                        ", insuredProvince=" + insuredProvince +
                        ", insuredCity=" + insuredCity +
                        ", insuredPhoneareacode=" + insuredPhoneareacode +
                        ", insuredPhone=" + insuredPhone +
                        ", insuredPhoneext=" + insuredPhoneext +
                        ", insuredMarriage=" + insuredMarriage +
                        ", insuredPostcode=" + insuredPostcode +
                        ", insuredContactaddress=" + insuredContactaddress +
                        ", policyProductcode='" + policyProductcode + '\'' +
                        ", policyProductname='" + policyProductname + '\'' +
                        ", policyDocumenttype='" + policyDocumenttype + '\'' +
                        ", policyPremium='" + policyPremium + '\'' +
                        ", policyPolicytermtype='" + policyPolicytermtype + '\'' +
                        ", policyPolicyterm='" + policyPolicyterm + '\'' +
                        ", policyPremiumterm='" + policyPremiumterm + '\'' +
                        ", policyPaymentfrequency='" + policyPaymentfrequency + '\'' +
                        ", policyFaceamount='" + policyFaceamount + '\'' +
                        ", policyTsrcode=" + policyTsrcode +
                        ", policyFlight=" + policyFlight +
                        ", policyDeparturecity=" + policyDeparturecity +
                        ", policyCvalidate='" + policyCvalidate + '\'' +
                        ", policyCvalitime='" + policyCvalitime + '\'' +
                        ", proposalnoApproval='" + proposalnoApproval + '\'' +
                        ", paymentProposalno='" + paymentProposalno + '\'' +
                        ", paymentPayno='" + paymentPayno + '\'' +
                        ", frontUrl='" + frontUrl + '\'' +
                        ", paymentTransOrderNo='" + paymentTransOrderNo + '\'' +
                        ", paymentPaymode='" + paymentPaymode + '\'' +
                        ", paymentPaytime='" + paymentPaytime + '\'' +
                        ", paymentPayamount='" + paymentPayamount + '\'' +
                        ", status=" + status +
                        ", createTime=" + createTime +
                        ", updateTime=" + updateTime +
                        ", statusName='" + statusName + '\'' +
                        '}';
            }

            /**
             * Returns 0 because the values written are only ints, longs and Strings, none of them
             * file descriptors, so the CONTENTS_FILE_DESCRIPTOR bit does not apply.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes forty-one values in a fixed order: id, thirty-six Strings, then status,
             * createTime, updateTime and finally statusName. The flags argument is not consulted.
             * A Parcel stores values by position, not by name, so createFromParcel must read the
             * same types in the same sequence. Adding a field therefore means one write here and
             * one read in CREATOR at the matching place.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Position one; CREATOR reads it back first with readInt, and a change of type
                // here would shift every later read.
                dest.writeInt(this.id);
                // Null Strings are allowed: writeString records null and readString returns null
                // for it, so unset String fields come back as null.
                dest.writeString(this.policyNo);
                dest.writeString(this.memberNo);
                dest.writeString(this.loanNo);
                dest.writeString(this.holderName);
                dest.writeString(this.holderSex);
                dest.writeString(this.holderBirthday);
                dest.writeString(this.holderDocumenttype);
                dest.writeString(this.holderDocumentid);
                dest.writeString(this.holderMobile);
                dest.writeString(this.holderProvince);
                dest.writeString(this.holderCity);
                dest.writeString(this.holderRelationtoinsure);
                dest.writeString(this.insuredName);
                dest.writeString(this.insuredSex);
                dest.writeString(this.insuredBirthday);
                dest.writeString(this.insuredDocumenttype);
                dest.writeString(this.insuredDocumentid);
                dest.writeString(this.policyProductcode);
                dest.writeString(this.policyProductname);
                dest.writeString(this.policyDocumenttype);
                dest.writeString(this.policyPremium);
                dest.writeString(this.policyPolicytermtype);
                dest.writeString(this.policyPolicyterm);
                dest.writeString(this.policyPremiumterm);
                dest.writeString(this.policyPaymentfrequency);
                dest.writeString(this.policyFaceamount);
                dest.writeString(this.policyCvalidate);
                dest.writeString(this.policyCvalitime);
                dest.writeString(this.proposalnoApproval);
                dest.writeString(this.paymentProposalno);
                dest.writeString(this.paymentPayno);
                dest.writeString(this.frontUrl);
                dest.writeString(this.paymentTransOrderNo);
                dest.writeString(this.paymentPaymode);
                dest.writeString(this.paymentPaytime);
                dest.writeString(this.paymentPayamount);
                // The int and the two longs sit between the last payment String and statusName.
                // Swapping writeInt for writeLong, or the reverse, on either side would put the
                // reads out of step, because the two types take different space in the Parcel.
                dest.writeInt(this.status);
                dest.writeLong(this.createTime);
                dest.writeLong(this.updateTime);
                dest.writeString(this.statusName);
            }

            /**
             * Android reaches this public static final field named CREATOR to rebuild ListBean
             * objects. The unqualified Creator resolves to Parcelable.Creator through the
             * implemented interface.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    // Uses the implicit no-argument constructor, which exists only while ListBean
                    // declares no constructor. Declaring one with parameters, without also keeping
                    // a no-argument one, would break this line. Fields are assigned directly, not
                    // through setters, so any logic later added to setters is skipped here.
                    ListBean listBean = new ListBean();
                    // Reads mirror writeToParcel one for one. Worked case: if a String were
                    // written after policyNo but not read here, memberNo would receive that new
                    // value and loanNo would receive memberNo's. Each later String would take the
                    // value meant for the field before it, until the readInt for status met String
                    // data.
                    listBean.id = source.readInt();
                    listBean.policyNo = source.readString();
                    listBean.memberNo = source.readString();
                    listBean.loanNo = source.readString();
                    listBean.holderName = source.readString();
                    listBean.holderSex = source.readString();
                    listBean.holderBirthday = source.readString();
                    listBean.holderDocumenttype = source.readString();
                    listBean.holderDocumentid = source.readString();
                    listBean.holderMobile = source.readString();
                    listBean.holderProvince = source.readString();
                    listBean.holderCity = source.readString();
                    listBean.holderRelationtoinsure = source.readString();
                    listBean.insuredName = source.readString();
                    listBean.insuredSex = source.readString();
                    listBean.insuredBirthday = source.readString();
                    listBean.insuredDocumenttype = source.readString();
                    listBean.insuredDocumentid = source.readString();
                    listBean.policyProductcode = source.readString();
                    listBean.policyProductname = source.readString();
                    listBean.policyDocumenttype = source.readString();
                    listBean.policyPremium = source.readString();
                    listBean.policyPolicytermtype = source.readString();
                    listBean.policyPolicyterm = source.readString();
                    listBean.policyPremiumterm = source.readString();
                    listBean.policyPaymentfrequency = source.readString();
                    listBean.policyFaceamount = source.readString();
                    listBean.policyCvalidate = source.readString();
                    listBean.policyCvalitime = source.readString();
                    listBean.proposalnoApproval = source.readString();
                    listBean.paymentProposalno = source.readString();
                    listBean.paymentPayno = source.readString();
                    listBean.frontUrl = source.readString();
                    listBean.paymentTransOrderNo = source.readString();
                    listBean.paymentPaymode = source.readString();
                    listBean.paymentPaytime = source.readString();
                    listBean.paymentPayamount = source.readString();
                    // status, createTime and updateTime are read with readInt, readLong, readLong,
                    // matching the writeInt, writeLong, writeLong order on the write side.
                    listBean.status = source.readInt();
                    listBean.createTime = source.readLong();
                    listBean.updateTime = source.readLong();
                    // statusName is last on both sides, so a field appended after it here must
                    // also be appended after it in writeToParcel.
                    listBean.statusName = source.readString();
                    // Object fields are never assigned here, so the returned copy has null in all
                    // twenty-four of them.
                    return listBean;
                }

                // Called by Parcel when it reads an array of ListBean. It returns an array of the
                // requested length whose slots stay null until filled.
                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }
    }
}
