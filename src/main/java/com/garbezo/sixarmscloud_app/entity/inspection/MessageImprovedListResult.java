/*
 * Gson response for the improved-comment message list: code, message, remark and a Data page. Its
 * entries name the shop, the appraisal, the improvement record ID, an operate time and an s_count
 * value. Only the entries implement Parcelable, so a single entry can be put into a Parcel but the
 * whole result cannot.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageImprovedListResult {

    @SerializedName("Data")
    public DataBean mData;
    @SerializedName("Code")
    public int mCode;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;


    public static class DataBean {

        @SerializedName("Size")
        public int mSize;
        @SerializedName("Pages")
        public int Pages;
        @SerializedName("Total")
        public int Total;
        /**
         * The JSON key CurPage, the current page, lands in mPageCount; the page count itself is in
         * Pages.
         */
        @SerializedName("CurPage")
        public int mPageCount;
        @SerializedName("List")
        public List<ListBean> mList;

        public static class ListBean implements Parcelable {

            @SerializedName("ShopID")
            public String mShopID;
            @SerializedName("ImproveinfoID")
            public int mImproveinfoID;
            /**
             * The server key is the lower-case s_count.
             */
            @SerializedName("s_count")
            public int ms_count;
            @SerializedName("ShopAlias")
            public String mShopAlias;
            @SerializedName("AppraiseName")
            public String mAppraiseName;
            @SerializedName("OperateTime")
            public String mOperateTime;
            @SerializedName("ShopUUID")
            public String mShopUUID;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the ID int first and ms_count last, not in declaration order; the Parcel
             * constructor must read in exactly this sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.mImproveinfoID);
                dest.writeString(this.mShopID);
                dest.writeString(this.mShopAlias);
                dest.writeString(this.mAppraiseName);
                dest.writeString(this.mOperateTime);
                dest.writeString(this.mShopUUID);
                dest.writeInt(this.ms_count);
            }

            /**
             * Gson can construct entries through this empty constructor.
             */
            public ListBean() {
            }

            protected ListBean(Parcel in) {
                this.mImproveinfoID = in.readInt();
                this.mShopID = in.readString();
                this.mShopAlias = in.readString();
                this.mAppraiseName = in.readString();
                this.mOperateTime = in.readString();
                this.mShopUUID = in.readString();
                this.ms_count = in.readInt();
            }

            /**
             * Rebuilds entries from a Parcel through the protected constructor; newArray returns
             * an array of nulls.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }
    }
}
