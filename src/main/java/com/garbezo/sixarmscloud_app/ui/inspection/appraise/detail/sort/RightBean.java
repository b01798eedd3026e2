/*
 * Parcelable and Serializable holder for one judging item, so it can travel in intents or bundles.
 * Most fields are public; itemCode, remark, selected and sortIndex are private, with getters for
 * the first three.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.sort;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Desc: 七维评判
 */

public class RightBean implements Parcelable ,Serializable {
    private String itemCode;
    public String title;
    private String remark;
    private boolean selected;

    private int sortIndex;

    public String description;
    public int level;

    public String unit;
    public double weight;
    public boolean required;

    public boolean enabled;

    public int position;
    public String iconUrl;

    public String imageUrl;

    public int count;
    public String startTime;
    public String endTime;

    public int status;

    public final String getItemCode() {
        return itemCode;
    }

    public final String getRemark() {
        return remark;
    }

    public final boolean isSelected() {
        return selected;
    }


    /**
     * Writes every field in a fixed order that the Parcel constructor reads back in exactly the
     * same sequence; adding, removing or reordering a field in one place but not the other shifts
     * every later read. Booleans take one byte each, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemCode);
        dest.writeString(this.title);
        dest.writeString(this.remark);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sortIndex);
        dest.writeString(this.description);
        dest.writeInt(this.level);
        dest.writeString(this.unit);
        dest.writeDouble(this.weight);
        dest.writeByte(this.required ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.position);
        dest.writeString(this.iconUrl);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.count);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.status);
    }

    public RightBean() {
    }

    /**
     * Restores fields in write order; a boolean byte counts as true whenever it is non-zero, so a
     * written 1 comes back true and 0 comes back false.
     */
    protected RightBean(Parcel in) {
        this.itemCode = in.readString();
        this.title = in.readString();
        this.remark = in.readString();
        this.selected = in.readByte() != 0;
        this.sortIndex = in.readInt();
        this.description = in.readString();
        this.level = in.readInt();
        this.unit = in.readString();
        this.weight = in.readDouble();
        this.required = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
        this.position = in.readInt();
        this.iconUrl = in.readString();
        this.imageUrl = in.readString();
        this.count = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.status = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Lets Parcel and Bundle rebuild instances through the protected Parcel constructor; newArray
     * allocates an empty typed array of the given size.
     */
    public static final Parcelable.Creator<RightBean> CREATOR = new Parcelable.Creator<RightBean>() {
        @Override
        public RightBean createFromParcel(Parcel source) {
            return new RightBean(source);
        }

        @Override
        public RightBean[] newArray(int size) {
            return new RightBean[size];
        }
    };
}
