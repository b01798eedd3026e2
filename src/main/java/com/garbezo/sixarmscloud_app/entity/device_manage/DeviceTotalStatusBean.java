/*
 * Holds one shop's device summary from a response's content field. The ContentBean carries the
 * shop's identity and contact strings, a status, and several online/offline counters. Its string
 * getters return "" for null and its setters store "" for null, but Gson and the Parcel
 * constructor fill the fields directly and can leave nulls behind. ContentBean also moves between
 * Android components as a Parcelable, so writeToParcel and the Parcel constructor must keep the
 * same field order. Lists of shops sort through compareTo, which works on getPinyin.
 */
package com.garbezo.sixarmscloud_app.entity.device_manage;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description：设备管理——商铺的设备汇总信息
 */

public class DeviceTotalStatusBean extends BaseResult implements Serializable {

    /**
     * Gson reads the JSON key content into this field. getContent returns it as is, so it is null
     * when the key is absent.
     */
    @SerializedName("content")
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * Stores null unchanged, unlike the string setters of ContentBean. It returns this so calls
     * can be chained.
     */
    public DeviceTotalStatusBean setContent(ContentBean content) {
        this.content = content;
        return this;
    }

    /**
     * Comparable lets shop lists be sorted. Serializable lets an instance go along when the outer
     * object is Java-serialized. Parcelable lets it be put into Android bundles and intents.
     */
    public static class ContentBean implements Parcelable, Comparable<ContentBean>, Serializable {

        /**
         * String fields can still hold null after Gson or the Parcel constructor fill them,
         * because neither goes through the setters. Read them through the getters to get ""
         * instead.
         */
        private String area;
        private String property;
        private String shopUuid;
        private String companyId;
        private int dgOnline;
        private String address;
        private int nvrOnline;
        private int dgOffline;
        private String shopName;
        private int devOfflineOfShop;
        private String contact;
        private String telephone;
        private int devOnlineOfShop;
        private String email;
        private String shopId;
        private int status;
        private int ipcOffline;
        private int nvrOffline;
        private int ipcOnline;

        /**
         * Every String getter below follows this pattern, so callers need no null check. Int
         * fields that were never set read as 0.
         */
        public String getArea() {
            return area == null ? "" : area;
        }

        public ContentBean setArea(String area) {
            this.area = (area == null ? "" : area);
            return this;
        }

        public String getProperty() {
            return property == null ? "" : property;
        }

        public ContentBean setProperty(String property) {
            this.property = (property == null ? "" : property);
            return this;
        }

        public String getShopUuid() {
            return shopUuid == null ? "" : shopUuid;
        }

        public ContentBean setShopUuid(String shopUuid) {
            this.shopUuid = (shopUuid == null ? "" : shopUuid);
            return this;
        }

        public String getCompanyId() {
            return companyId == null ? "" : companyId;
        }

        public ContentBean setCompanyId(String companyId) {
            this.companyId = (companyId == null ? "" : companyId);
            return this;
        }

        public int getDgOnline() {
            return dgOnline;
        }

        public ContentBean setDgOnline(int dgOnline) {
            this.dgOnline = dgOnline;
            return this;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public ContentBean setAddress(String address) {
            this.address = (address == null ? "" : address);
            return this;
        }

        public int getNvrOnline() {
            return nvrOnline;
        }

        public ContentBean setNvrOnline(int nvrOnline) {
            this.nvrOnline = nvrOnline;
            return this;
        }

        public int getDgOffline() {
            return dgOffline;
        }

        public ContentBean setDgOffline(int dgOffline) {
            this.dgOffline = dgOffline;
            return this;
        }

        public String getShopName() {
            return shopName == null ? "" : shopName;
        }

        public ContentBean setShopName(String shopName) {
            this.shopName = (shopName == null ? "" : shopName);
            return this;
        }

        public int getDevOfflineOfShop() {
            return devOfflineOfShop;
        }

        public ContentBean setDevOfflineOfShop(int devOfflineOfShop) {
            this.devOfflineOfShop = devOfflineOfShop;
            return this;
        }

        public String getContact() {
            return contact == null ? "" : contact;
        }

        public ContentBean setContact(String contact) {
            this.contact = (contact == null ? "" : contact);
            return this;
        }

        public String getTelephone() {
            return telephone == null ? "" : telephone;
        }

        public ContentBean setTelephone(String telephone) {
            this.telephone = (telephone == null ? "" : telephone);
            return this;
        }

        public int getDevOnlineOfShop() {
            return devOnlineOfShop;
        }

        public ContentBean setDevOnlineOfShop(int devOnlineOfShop) {
            this.devOnlineOfShop = devOnlineOfShop;
            return this;
        }

        public String getEmail() {
            return email == null ? "" : email;
        }

        public ContentBean setEmail(String email) {
            this.email = (email == null ? "" : email);
            return this;
        }

        public String getShopId() {
            return shopId == null ? "" : shopId;
        }

        public ContentBean setShopId(String shopId) {
            this.shopId = (shopId == null ? "" : shopId);
            return this;
        }

        public int getStatus() {
            return status;
        }

        public ContentBean setStatus(int status) {
            this.status = status;
            return this;
        }

        public int getIpcOffline() {
            return ipcOffline;
        }

        public ContentBean setIpcOffline(int ipcOffline) {
            this.ipcOffline = ipcOffline;
            return this;
        }

        public int getNvrOffline() {
            return nvrOffline;
        }

        public ContentBean setNvrOffline(int nvrOffline) {
            this.nvrOffline = nvrOffline;
            return this;
        }

        public int getIpcOnline() {
            return ipcOnline;
        }

        public ContentBean setIpcOnline(int ipcOnline) {
            this.ipcOnline = ipcOnline;
            return this;
        }

        /* --------------------------------
        下面属性值是Parcelable相关内容
         -------------------------------- */
        public static final Creator<ContentBean> CREATOR = new Creator<ContentBean>() {
            // Android looks up the static CREATOR field to rebuild instances. createFromParcel
            // hands the Parcel to the protected constructor, which reads fields in the order
            // writeToParcel wrote them.
            @Override
            public ContentBean createFromParcel(Parcel in) {
                return new ContentBean(in);
            }

            // Only allocates an array of the given size whose slots are all null. Filling the
            // slots is left to the caller.
            @Override
            public ContentBean[] newArray(int size) {
                return new ContentBean[size];
            }
        };

        /**
         * Returns the same static CREATOR instance and adds no behaviour of its own.
         */
        public static Parcelable.Creator<ContentBean> getCREATOR() {
            return CREATOR;
        }

        /**
         * Writes the raw fields rather than the getters, so a null string goes out as null and
         * comes back as null. The order is a contract with the Parcel constructor: four strings,
         * status, six strings, then eight counters. Adding, removing or reordering a line here
         * without the same change there shifts every later read onto the wrong value.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.shopUuid);
            parcel.writeString(this.companyId);
            parcel.writeString(this.shopName);
            parcel.writeString(this.shopId);
            parcel.writeInt(this.status);
            parcel.writeString(this.contact);
            parcel.writeString(this.telephone);
            parcel.writeString(this.email);
            parcel.writeString(this.area);
            parcel.writeString(this.address);
            parcel.writeString(this.property);
            parcel.writeInt(this.devOnlineOfShop);
            parcel.writeInt(this.devOfflineOfShop);
            parcel.writeInt(this.dgOnline);
            parcel.writeInt(this.dgOffline);
            parcel.writeInt(this.nvrOnline);
            parcel.writeInt(this.nvrOffline);
            parcel.writeInt(this.ipcOnline);
            parcel.writeInt(this.ipcOffline);
        }

        // 按拼音排序，拼音为空时退回店铺名
        @Override
        public int compareTo(ContentBean o) {
            // Reads through the getter, so a missing shopName on the other side compares as "".
            String otherName = o.getShopName();
            // getPinyin converts the name again on every call, so during a sort each comparison
            // converts both names afresh. Each side uses its pinyin when it is non-empty and falls
            // back to its shopName otherwise.
            String otherPinyin = o.getPinyin();
            if (TextUtils.isEmpty(getPinyin())) {
                // This side has no pinyin, so its shopName (never null through the getter) is
                // compared.
                return getShopName().compareToIgnoreCase(TextUtils.isEmpty(otherPinyin) ? otherName : otherPinyin);
            } else {
                // Case is ignored. Example: this pinyin is "abc", the other pinyin is empty and
                // the other shopName is "B". The call is "abc".compareToIgnoreCase("B"), which is
                // negative, so this shop sorts first.
                return getPinyin().compareToIgnoreCase(TextUtils.isEmpty(otherPinyin) ? otherName : otherPinyin);
            }
        }

        public String getPinyin() {
            // Keeps only the text after the first "-", or the whole name when there is none, since
            // indexOf gives -1 and -1 + 1 is 0. Example: "A-Shop" gives "Shop". A missing shopName
            // is read as "".
            String name = getShopName();
            String tempName = name.substring(name.indexOf("-") + 1);
            // Passes the remaining text to Pinyin.toPinyin from the pinyinhelper library.
            // compareTo treats an empty result as missing and falls back to shopName.
            return com.github.promeg.pinyinhelper.Pinyin.toPinyin(tempName, "");
        }

        /**
         * Must read in exactly the order writeToParcel writes: ten strings with status between
         * shopId and contact, then eight counters. Reads bypass the setters, so null strings
         * survive the round trip.
         */
        protected ContentBean(Parcel in) {
            this.shopUuid = in.readString();
            this.companyId = in.readString();
            this.shopName = in.readString();
            this.shopId = in.readString();
            this.status = in.readInt();
            this.contact = in.readString();
            this.telephone = in.readString();
            this.email = in.readString();
            this.area = in.readString();
            this.address = in.readString();
            this.property = in.readString();
            this.devOnlineOfShop = in.readInt();
            this.devOfflineOfShop = in.readInt();
            this.dgOnline = in.readInt();
            this.dgOffline = in.readInt();
            this.nvrOnline = in.readInt();
            this.nvrOffline = in.readInt();
            this.ipcOnline = in.readInt();
            this.ipcOffline = in.readInt();
        }

        /**
         * Returning 0 means the written data holds no file descriptors, and writeToParcel writes
         * only strings and ints.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
