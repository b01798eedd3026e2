/*
 * Holds the parsed shop list reply and the shop items in it. Each ListBean can be passed between
 * Android components either as a Parcelable or as a Serializable. ListBeans sort by the pinyin
 * spelling of their alias, compared case-insensitively.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 获取门店列表返回结果类
 */
public class StoreResult extends BaseResult implements Serializable {

    /**
     * The list sits under the "Data" key, with the base fields inherited from BaseResult. DataBean
     * and its items are Serializable, so a result whose mShopList is set can be serialized.
     */
    @SerializedName("Data")
    public DataBean mShopList;

    public static class DataBean implements Serializable {

        @SerializedName("Size")
        public int mSize;
        @SerializedName("Current")
        public int mCurrent;
        @SerializedName("PageCount")
        public int mPageCount;
        @SerializedName("List")
        public List<ListBean> mList;

        public static class ListBean implements Parcelable, Comparable<ListBean>, Serializable {

            @SerializedName("ShopID")
            public String mShopID;
            @SerializedName("ShopUUID")
            public String mShopUUID;
            @SerializedName("ShopAlias")
            public String mShopAlias;
            @SerializedName("IsCollect")
            public boolean mIsCollect;
            @SerializedName("AssessmentTimes")
            public int mAssessmentTimes;

            /**
             * This form is the only one that sets mIsCollect. The other two constructors leave it
             * false, every constructor leaves mAssessmentTimes at 0, and the one-argument form
             * also leaves the id and alias null.
             */
            public ListBean(String shopUUID, String shopID, String shopAlias, boolean isCollect) {
                this.mShopUUID = shopUUID;
                this.mShopID = shopID;
                this.mShopAlias = shopAlias;
                this.mIsCollect = isCollect;
            }

            public ListBean(String uuid) {
                this.mShopUUID = uuid;
            }

            public ListBean(String shopUUID, String shopID, String shopAlias) {
                this.mShopUUID = shopUUID;
                this.mShopID = shopID;
                this.mShopAlias = shopAlias;
            }

            /**
             * Converts mShopAlias to pinyin with an empty separator between syllables. The result
             * is computed again on every call and is not cached.
             */
            public String getPinyin() {
                return com.github.promeg.pinyinhelper.Pinyin.toPinyin(mShopAlias, "");
            }

            /**
             * Each side's sort key is its pinyin, or its raw alias when the pinyin is empty, and
             * the keys are compared ignoring case. For example, keys "BEIJING" and "shanghai"
             * compare by 'b' against 's', so the first sorts earlier.
             */
            @Override
            public int compareTo(ListBean another) {
                String another_allabbr = another.mShopAlias;
                String another_abbr = another.getPinyin();
                if (TextUtils.isEmpty(this.getPinyin())) {
                    return this.mShopAlias.compareToIgnoreCase(TextUtils.isEmpty(another_abbr) ? another_allabbr : another_abbr);
                }
                return this.getPinyin().compareToIgnoreCase(TextUtils.isEmpty(another_abbr) ? another_allabbr : another_abbr);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the fields in a fixed order: UUID, ID, alias, collect flag, assessment count.
             * The Parcel constructor must read them back in the same order. The boolean is written
             * as one byte, 1 or 0.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.mShopUUID);
                dest.writeString(this.mShopID);
                dest.writeString(this.mShopAlias);
                dest.writeByte(this.mIsCollect ? (byte) 1 : (byte) 0);
                dest.writeInt(this.mAssessmentTimes);
            }

            protected ListBean(Parcel in) {
                this.mShopUUID = in.readString();
                this.mShopID = in.readString();
                this.mShopAlias = in.readString();
                // Any nonzero byte reads back as true, which matches the 1 written for a set flag.
                this.mIsCollect = in.readByte() != 0;
                this.mAssessmentTimes = in.readInt();
            }

            /**
             * Android looks up this static CREATOR field by name to rebuild single ListBeans and
             * ListBean arrays from a Parcel.
             */
            public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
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
