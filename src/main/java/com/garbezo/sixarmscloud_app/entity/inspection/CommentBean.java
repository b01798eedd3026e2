/*
 * Holds one appraisal comment as plain public strings: text, image URI and absolute path, item ID,
 * voice file path and URL, plus an event serial number and a recording URL. It implements
 * Parcelable so it can be written to and rebuilt from a Parcel, and Comparable so lists of
 * comments sort by appraisal ID.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @brief:新提交的点评bean
 */

public class CommentBean implements Parcelable,Comparable<CommentBean> {


    public String mAppraiseID;
    public String mComment;
    public String mImageUri;
    public String mImageAbsolutePath;
    public String mItemID;
    public String mVoiceFilePath;
    public String mVoiceUrl;

    public String mVFNo;            //评点事件流水号
    public String mRecordUrl;       //录像url

    /**
     * Leaves mVFNo, mRecordUrl and mItemID null. Neither constructor sets mItemID; it is filled
     * only by direct assignment or by the Parcel constructor.
     */
    public CommentBean(String mComment, String mImageUri,String mAppraiseID,String mImageAbsolutePath,String mVoiceFilePath,String mVoiceUrl) {
        this.mAppraiseID = mAppraiseID;
        this.mComment = mComment;
        this.mImageUri = mImageUri;
        this.mImageAbsolutePath = mImageAbsolutePath;
        this.mVoiceFilePath = mVoiceFilePath;
        this.mVoiceUrl = mVoiceUrl;
    }

    public CommentBean(String mComment, String mImageUri,String mAppraiseID,String mImageAbsolutePath,String mVoiceFilePath,String mVoiceUrl,String mVFNo,String mRecordUrl) {
        this.mAppraiseID = mAppraiseID;
        this.mComment = mComment;
        this.mImageUri = mImageUri;
        this.mImageAbsolutePath = mImageAbsolutePath;
        this.mVoiceFilePath = mVoiceFilePath;
        this.mVoiceUrl = mVoiceUrl;

        this.mVFNo = mVFNo;
        this.mRecordUrl = mRecordUrl;
    }


    @Override
    public String toString() {
        // Prints only the appraisal ID, the comment and the image URI; the paths, voice and
        // recording fields are left out.
        return "CommentBean{" +
                "mAppraiseID=" + mAppraiseID +
                ", mComment='" + mComment + '\'' +
                ", mImageUri='" + mImageUri + '\'' +
                '}';
    }

    @Override
    public int compareTo(CommentBean another) {
        if (another instanceof CommentBean) {
            return mAppraiseID.compareTo(another.mAppraiseID);
        }else {
            throw new RuntimeException("不是同一类");
        }
    }

    public static final Parcelable.Creator<CommentBean> CREATOR = new Parcelable.Creator<CommentBean>() {
        public CommentBean createFromParcel(Parcel source) { return new CommentBean(source); }

        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    public int describeContents() { return 0; }

    /**
     * Writes nine strings in a fixed order that the Parcel constructor reads back one by one. A
     * Parcel keeps no field names, so adding or moving a field here needs the same change there.
     */
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(mAppraiseID);
        dest.writeString(mComment);
        dest.writeString(mImageUri);

        dest.writeString(mImageAbsolutePath);
        dest.writeString(mItemID);
        dest.writeString(mVoiceFilePath);
        dest.writeString(mVoiceUrl);

        dest.writeString(mVFNo);
        dest.writeString(mRecordUrl);

    }

    protected CommentBean(Parcel in) {
        mAppraiseID = in.readString();
        mComment = in.readString();
        mImageUri = in.readString();
        mImageAbsolutePath = in.readString();
        mItemID = in.readString();
        mVoiceFilePath = in.readString();
        mVoiceUrl = in.readString();

        mVFNo = in.readString();
        mRecordUrl = in.readString();
    }
}
