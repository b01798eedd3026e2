/*
 * Data holder for one entry that can pass between Android components as a Parcelable and also
 * through Java serialization. Its Parcel format is the fixed sequence written by writeToParcel and
 * read back by the Parcel constructor. The static CREATOR is what Parcel uses to rebuild single
 * instances and arrays.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail.sort;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RightBean implements Parcelable, Serializable {
    public static final Creator<RightBean> CREATOR = new Creator<RightBean>() {
        @Override
        public RightBean createFromParcel(Parcel source) {
            return new RightBean(source);
        }

        @Override
        public RightBean[] newArray(int size) {
            return new RightBean[size];
        }
    };
    /**
     * name, description, selected and position are private, and only the first three have getters.
     * In this class they are filled only from a Parcel.
     */
    private String name;
    public String label;
    private String description;
    private boolean selected;
    private int position;
    public String code;
    public int count;
    public String remark;
    public double weight;
    public boolean enabled;
    public boolean checked;


    public int level;
    public String extra;
    public String type;
    public int rank;
    public String hint;
    public String summary;
    public int sequence;


    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return selected;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the format. The Parcel constructor reads the same 18 values in the
        // same order. Adding, removing or reordering a field must be done in both places, or every
        // later value is read from the wrong position.
        dest.writeString(this.name);
        dest.writeString(this.label);
        dest.writeString(this.description);
        // Booleans travel as one byte, 1 for true and 0 for false. When reading, any non-zero byte
        // counts as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.position);
        dest.writeString(this.code);
        dest.writeInt(this.count);
        dest.writeString(this.remark);
        dest.writeDouble(this.weight);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.level);
        dest.writeString(this.extra);
        dest.writeString(this.type);
        dest.writeInt(this.rank);
        dest.writeString(this.hint);
        dest.writeString(this.summary);
        dest.writeInt(this.sequence);
    }

    /**
     * The no-argument constructor leaves every field at its Java default: strings null, numbers
     * zero, booleans false.
     */
    public RightBean() {
    }

    protected RightBean(Parcel in) {
        this.name = in.readString();
        this.label = in.readString();
        this.description = in.readString();
        this.selected = in.readByte() != 0;
        this.position = in.readInt();
        this.code = in.readString();
        this.count = in.readInt();
        this.remark = in.readString();
        this.weight = in.readDouble();
        this.enabled = in.readByte() != 0;
        this.checked = in.readByte() != 0;
        this.level = in.readInt();
        this.extra = in.readString();
        this.type = in.readString();
        this.rank = in.readInt();
        this.hint = in.readString();
        this.summary = in.readString();
        this.sequence = in.readInt();
    }

}
