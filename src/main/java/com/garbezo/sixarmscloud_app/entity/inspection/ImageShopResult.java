/*
 * Gson maps a response into this shape: a code, message and remark, plus a Data page with the
 * current page, page count, size, total and a list of records. Each record carries a serial
 * number, camera and shop IDs, two paths, a file name and length, start and stop times and a video
 * image URL. The records are both Serializable and Parcelable, so they can travel in a Parcel or
 * in a Java serialization stream.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageShopResult implements Serializable {

    @SerializedName("Data")
    public DataBean mData;
    @SerializedName("Code")
    public int mCode;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;

    /**
     * Implements Serializable because the enclosing result does, and default Java serialization
     * needs the type of every non-transient field to be serializable. mList is typed as ArrayList,
     * which is serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * The JSON key CurPage lands in mCurrent, and Pages lands in mPageCount.
         */
        @SerializedName("CurPage")
        public int mCurrent;
        @SerializedName("Pages")
        public int mPageCount;
        @SerializedName("Size")
        public int mSize;
        @SerializedName("Total")
        public int mTotal;
        @SerializedName("List")
        public ArrayList<ListBean> mList;

        public static class ListBean implements Parcelable, Serializable {

            @SerializedName("VFNo")
            public String mVFNo;

            @SerializedName("CmrNo")
            public String mCmrNo;

            @SerializedName("ShopUUID")
            public String mShopUUID;

            @SerializedName("Path1")
            public String mPath1;

            @SerializedName("Path2")
            public String mPath2;

            @SerializedName("FileName")
            public String mFileName;

            @SerializedName("FileLength")
            public int mFileLength;

            @SerializedName("StartTime")
            public String mStartTime;

            @SerializedName("StopTime")
            public String mStopTime;
            @SerializedName("VideoImgUrl")
            public String mVideoImgUrl;

            /**
             * Sets only the shop UUID and mFileName; every other field keeps its default, which is
             * null, or 0 for mFileLength.
             */
            public ListBean(String shopUUID, String videoImgUrl) {
                mShopUUID = shopUUID;
                mFileName = videoImgUrl;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * mStopTime is written and read with the other fields, so it survives a Parcel round
             * trip.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order must match ListBean(Parcel): strings, then the mFileLength int, then
                // mStartTime, mStopTime and mVideoImgUrl.
                dest.writeString(this.mVFNo);
                dest.writeString(this.mCmrNo);
                dest.writeString(this.mShopUUID);
                dest.writeString(this.mPath1);
                dest.writeString(this.mPath2);
                dest.writeString(this.mFileName);
                dest.writeInt(this.mFileLength);
                dest.writeString(this.mStartTime);
                dest.writeString(this.mStopTime);
                dest.writeString(this.mVideoImgUrl);
            }

            /**
             * Gson can build instances through this no-argument constructor; all fields start at
             * their defaults.
             */
            public ListBean() {
            }

            /**
             * Each read takes the next value off the Parcel, so the readInt for mFileLength must
             * sit between the mFileName and mStartTime reads, or every later field shifts.
             */
            protected ListBean(Parcel in) {
                this.mVFNo = in.readString();
                this.mCmrNo = in.readString();
                this.mShopUUID = in.readString();
                this.mPath1 = in.readString();
                this.mPath2 = in.readString();
                this.mFileName = in.readString();
                this.mFileLength = in.readInt();
                this.mStartTime = in.readString();
                this.mStopTime = in.readString();
                this.mVideoImgUrl = in.readString();
            }

            /**
             * The Parcelable framework looks up this static field to rebuild records; newArray
             * returns an array of nulls of the requested length.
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
