/*
 * Gson target for the paged list of submitted questionnaires, with one row per shop and
 * questionnaire. Each row carries submitter, dates, total points and pass rate. Rows are
 * Parcelable, so writeToParcel and the Parcel constructor must handle the same fields in the same
 * order.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionNaireQuesListResult {

    @SerializedName("Code")
    public int mCode;
    @SerializedName("Data")
    public DataBean mData;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;

    public static class DataBean {

        @SerializedName("Current")
        public int mCurrent;
        @SerializedName("PageCount")
        public int mPageCount;
        @SerializedName("Size")
        public int mSize;
        @SerializedName("List")
        public List<ListBean> mList;

        public static class ListBean implements Parcelable {

            @SerializedName("ShopUUID")
            public String mShopUUID;
            @SerializedName("ShopID")
            public String mShopID;
            @SerializedName("ShopAlias")
            public String mShopAlias;
            @SerializedName("RowNumber")
            public int mRowNumber;
            @SerializedName("QuestionnaireID")
            public int mQuestionnaireID;
            @SerializedName("QuestionnaireDate")
            public String mQuestionnaireDate;
            @SerializedName("Submitter")
            public String mSubmitter;
            @SerializedName("SubmitDate")
            public String mSubmitDate;
            @SerializedName("TotalPoints")
            public int mTotalPoints;
            /**
             * The JSON key is tpass. The value arrives as a string and is passed on unchanged.
             */
            @SerializedName("tpass")
            public String mPassRate;

            /**
             * Android finds this static CREATOR field by name to rebuild rows from a Parcel.
             * newArray supplies typed arrays when a list of rows is unparcelled.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            /**
             * Returns zero because no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Write order is row number, shop id, alias, submitter, submit date, points,
             * questionnaire id, questionnaire date, shop UUID, then pass rate, which differs from
             * the field order above. A new field must go at the same position here and in the
             * Parcel constructor, or later reads shift onto the wrong fields.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(mRowNumber);
                dest.writeString(mShopID);
                dest.writeString(mShopAlias);
                dest.writeString(mSubmitter);
                dest.writeString(mSubmitDate);
                dest.writeInt(mTotalPoints);
                dest.writeInt(mQuestionnaireID);
                dest.writeString(mQuestionnaireDate);
                dest.writeString(mShopUUID);
                dest.writeString(mPassRate);
            }

            /**
             * No-argument constructor, so rows can be built directly and Gson can instantiate
             * them.
             */
            public ListBean() {
            }

            /**
             * Reads values back in exactly the write order. A string slot written as null reads
             * back as null.
             */
            protected ListBean(Parcel in) {
                mRowNumber = in.readInt();
                mShopID = in.readString();
                mShopAlias = in.readString();
                mSubmitter = in.readString();
                mSubmitDate = in.readString();
                mTotalPoints = in.readInt();
                mQuestionnaireID = in.readInt();
                mQuestionnaireDate = in.readString();
                mShopUUID = in.readString();
                mPassRate = in.readString();
            }
        }
    }
}
