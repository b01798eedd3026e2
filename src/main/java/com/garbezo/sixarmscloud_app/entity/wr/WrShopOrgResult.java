/*
 * Response holding a list of organisation nodes, each with a name, id, parent id, level, shop flag
 * and shop id; the name, id, parent id and shop flag carry the tree annotations. Nodes are
 * Parcelable, so a list can pass between Android components. They are also Comparable and sort by
 * the pinyin of their names, ignoring case. The Parcel constructor and writeToParcel must handle
 * the six fields in the same order, because a Parcel stores values with no field names.
 */
package com.garbezo.sixarmscloud_app.entity.wr;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodeId;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodeIsShop;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodeLabel;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodePid;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WrShopOrgResult {

    @SerializedName("resCode")
    public int resCode;
    @SerializedName("resMsg")
    public String resMsg;
    @SerializedName("data")
    public List<DataBean> data;

    public static class DataBean implements Parcelable, Comparable<DataBean> {

        @SerializedName("orgName")
        @TreeNodeLabel
        public String orgName;
        @SerializedName("orgId")
        @TreeNodeId
        public String orgId;
        @SerializedName("fatherId")
        @TreeNodePid
        public String fatherId;
        @SerializedName("orgLevel")
        public int orgLevel;
        @SerializedName("isShop")
        @TreeNodeIsShop
        public int isShop;
        @SerializedName("shopId")
        public String shopId;

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Reading orgId before
         * fatherId, for example, would swap the two ids without any error.
         */
        protected DataBean(Parcel in) {
            fatherId = in.readString();
            isShop = in.readInt();
            orgId = in.readString();
            orgLevel = in.readInt();
            orgName = in.readString();
            shopId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fatherId);
            dest.writeInt(isShop);
            dest.writeString(orgId);
            dest.writeInt(orgLevel);
            dest.writeString(orgName);
            dest.writeString(shopId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The static CREATOR field that Android looks up to rebuild DataBean objects and arrays
         * from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Returns orgName as pinyin with no syllable separator; it is recomputed on every call.
         */
        public String getPinyin() {
            return com.github.promeg.pinyinhelper.Pinyin.toPinyin(orgName, "");
        }

        @Override
        public int compareTo(DataBean bean) {
            String otherName = bean.orgName;
            String otherPinyin = bean.getPinyin();

            if (TextUtils.isEmpty(getPinyin())) {
                return this.orgName.compareToIgnoreCase((TextUtils.isEmpty(otherPinyin)) ? otherName : otherPinyin);
            } else {
                return getPinyin().compareToIgnoreCase((TextUtils.isEmpty(otherPinyin)) ? otherName : otherPinyin);
            }

        }
    }
}
