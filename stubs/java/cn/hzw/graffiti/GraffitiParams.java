/*
 * Stand-in for the Graffiti doodle library's cn.hzw.graffiti.GraffitiParams: the options handed to
 * GraffitiActivity. Only the fields the app sets are kept; it travels in the Intent as a Parcelable.
 */
package cn.hzw.graffiti;

import android.os.Parcel;
import android.os.Parcelable;

public class GraffitiParams implements Parcelable {
    /** Path of the image to edit. */
    public String mImagePath;
    /** Where the edited image is saved; null for the editor's default place. */
    public String mSavePath;
    /** Whether the eraser image may be resized to the picture. */
    public boolean mEraserImageIsResizeable = true;
    /** Scale of the magnifier shown while drawing; 0 or less turns it off. */
    public float mAmplifierScale = 2.5f;
    /** Initial brush size; 0 or less means the editor's default. */
    public float mPaintSize = -1;

    public GraffitiParams() {
    }

    protected GraffitiParams(Parcel in) {
        mImagePath = in.readString();
        mSavePath = in.readString();
        mEraserImageIsResizeable = in.readInt() != 0;
        mAmplifierScale = in.readFloat();
        mPaintSize = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mImagePath);
        dest.writeString(mSavePath);
        dest.writeInt(mEraserImageIsResizeable ? 1 : 0);
        dest.writeFloat(mAmplifierScale);
        dest.writeFloat(mPaintSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GraffitiParams> CREATOR = new Creator<GraffitiParams>() {
        @Override
        public GraffitiParams createFromParcel(Parcel in) {
            return new GraffitiParams(in);
        }

        @Override
        public GraffitiParams[] newArray(int size) {
            return new GraffitiParams[size];
        }
    };
}
