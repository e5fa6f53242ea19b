/*
 * Models the normal/appVersion response: an envelope of exception, path and timestamp around a
 * DataBean that holds one version record for Android and one for iOS. The two record classes share
 * the same fourteen fields but differ in two types: name is a String for Android and an Object for
 * iOS, and parentNo is the reverse. Each toString quotes only its String-typed fields, so the
 * printed form of a field depends on which platform record holds it.
 */
package com.obbero.qianlide.net.bean;

public class VersionBean extends BaseBean {
    private DataBean data;
    /**
     * Typed Object here, unlike the String exception in UdConfigBean and UserBaseInfoBean, so
     * whatever value is set is kept as it is and callers must check its type before treating it as
     * text.
     */
    private Object exception;
    private String path;
    /**
     * Primitive long, so it reads 0 when never set.
     */
    private long timestamp;

    public DataBean getData() {
        return data;
    }

    public Object getException() {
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

    public void setException(Object exception) {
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
        // Unlike UserBaseInfoBean, this does not include super.toString(), so BaseBean's state
        // never appears in the output. The data field is printed through DataBean.toString.
        return "VersionBean{exception=" + exception + ", timestamp=" + timestamp + ", path='" + path + "', data=" + data
                + "}";
    }

    /**
     * Holds the per-platform records; either one stays null if never set, so callers must
     * null-check the getter for the platform they need.
     */
    public static class DataBean {
        private AndroidVersionBean androidVersion;
        private IosVersionBean iosVersion;

        public AndroidVersionBean getAndroidVersion() {
            return androidVersion;
        }

        public IosVersionBean getIosVersion() {
            return iosVersion;
        }

        public void setAndroidVersion(AndroidVersionBean androidVersion) {
            this.androidVersion = androidVersion;
        }

        public void setIosVersion(IosVersionBean iosVersion) {
            this.iosVersion = iosVersion;
        }

        @Override
        public String toString() {
            // Delegates to each record's toString, giving
            // DataBean{androidVersion=AndroidVersionBean{...}, iosVersion=null} when only the
            // Android record was set.
            return "DataBean{androidVersion=" + androidVersion + ", iosVersion=" + iosVersion + "}";
        }

        /**
         * iOS version record, where name is typed Object and parentNo is a String.
         */
        public static class IosVersionBean {
            /**
             * Creation and update times are primitive longs that read 0 when unset; the code
             * attaches no unit to them.
             */
            private long createTime;
            private Object createrAdminNo;
            /**
             * Primitive int, so an id of 0 cannot be told apart from an id that was never set.
             */
            private int id;
            private String introduction;
            private Object logo;
            private String menuNo;
            private String menuType;
            private Object name;
            private String other;
            private String parentNo;
            private Object shopNo;
            /**
             * Primitive int that defaults to 0, so a missing sort value reads the same as an
             * explicit 0.
             */
            private int sort;
            private String status;
            private long updateTime;

            public long getCreateTime() {
                return createTime;
            }

            public Object getCreaterAdminNo() {
                return createrAdminNo;
            }

            public int getId() {
                return id;
            }

            public String getIntroduction() {
                return introduction;
            }

            public Object getLogo() {
                return logo;
            }

            public String getMenuNo() {
                return menuNo;
            }

            public String getMenuType() {
                return menuType;
            }

            /**
             * Returns Object, so callers who want text must convert it; String.valueOf, for
             * example, turns a null name into the string null.
             */
            public Object getName() {
                return name;
            }

            public String getOther() {
                return other;
            }

            public String getParentNo() {
                return parentNo;
            }

            public Object getShopNo() {
                return shopNo;
            }

            public int getSort() {
                return sort;
            }

            public String getStatus() {
                return status;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreaterAdminNo(Object createrAdminNo) {
                this.createrAdminNo = createrAdminNo;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setLogo(Object logo) {
                this.logo = logo;
            }

            public void setMenuNo(String menuNo) {
                this.menuNo = menuNo;
            }

            public void setMenuType(String menuType) {
                this.menuType = menuType;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public void setOther(String other) {
                this.other = other;
            }

            public void setParentNo(String parentNo) {
                this.parentNo = parentNo;
            }

            public void setShopNo(Object shopNo) {
                this.shopNo = shopNo;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            @Override
            public String toString() {
                // name prints without quotes because it is Object-typed, while parentNo is quoted:
                // a name of v2 and a parentNo of p1 print as name=v2 and parentNo='p1'.
                return "IosVersionBean{id=" + id + ", menuNo='" + menuNo + "', menuType='" + menuType + "', name="
                        + name + ", introduction='" + introduction + "', logo=" + logo + ", parentNo='" + parentNo
                        + "', sort=" + sort + ", status='" + status + "', shopNo=" + shopNo + ", createrAdminNo="
                        + createrAdminNo + ", other='" + other + "', createTime=" + createTime + ", updateTime="
                        + updateTime + "}";
            }
        }

        /**
         * Android version record with the same fields as IosVersionBean, except that name is a
         * String and parentNo is an Object, so code copying between the two cannot assign those
         * fields directly.
         */
        public static class AndroidVersionBean {
            private long createTime;
            private Object createrAdminNo;
            private int id;
            private String introduction;
            private Object logo;
            private String menuNo;
            private String menuType;
            /**
             * String-typed here, so getName and setName differ in signature from the iOS class.
             */
            private String name;
            private String other;
            /**
             * Object-typed, and getParentNo returns whatever value was set, unchanged.
             */
            private Object parentNo;
            private Object shopNo;
            private int sort;
            /**
             * Passed through untouched; the code does not limit status to any set of values.
             */
            private String status;
            private long updateTime;

            public long getCreateTime() {
                return createTime;
            }

            public Object getCreaterAdminNo() {
                return createrAdminNo;
            }

            public int getId() {
                return id;
            }

            public String getIntroduction() {
                return introduction;
            }

            public Object getLogo() {
                return logo;
            }

            public String getMenuNo() {
                return menuNo;
            }

            public String getMenuType() {
                return menuType;
            }

            public String getName() {
                return name;
            }

            public String getOther() {
                return other;
            }

            public Object getParentNo() {
                return parentNo;
            }

            public Object getShopNo() {
                return shopNo;
            }

            public int getSort() {
                return sort;
            }

            public String getStatus() {
                return status;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreaterAdminNo(Object createrAdminNo) {
                this.createrAdminNo = createrAdminNo;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setLogo(Object logo) {
                this.logo = logo;
            }

            public void setMenuNo(String menuNo) {
                this.menuNo = menuNo;
            }

            public void setMenuType(String menuType) {
                this.menuType = menuType;
            }

            /**
             * Accepts only a String, so a caller copying from IosVersionBean.getName must convert
             * that Object first.
             */
            public void setName(String name) {
                this.name = name;
            }

            public void setOther(String other) {
                this.other = other;
            }

            public void setParentNo(Object parentNo) {
                this.parentNo = parentNo;
            }

            public void setShopNo(Object shopNo) {
                this.shopNo = shopNo;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            @Override
            public String toString() {
                // Quotes name and leaves parentNo unquoted, the mirror of IosVersionBean.toString.
                // With a name of v2 and an unset parentNo the output contains name='v2' and
                // parentNo=null, and primitives such as sort show 0 when never set.
                return "AndroidVersionBean{id=" + id + ", menuNo='" + menuNo + "', menuType='" + menuType + "', name='"
                        + name + "', introduction='" + introduction + "', logo=" + logo + ", parentNo=" + parentNo
                        + ", sort=" + sort + ", status='" + status + "', shopNo=" + shopNo + ", createrAdminNo="
                        + createrAdminNo + ", other='" + other + "', createTime=" + createTime + ", updateTime="
                        + updateTime + "}";
            }
        }
    }
}
