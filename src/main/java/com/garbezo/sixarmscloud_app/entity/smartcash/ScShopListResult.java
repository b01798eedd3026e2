/*
 * Result of a group listing that extends BaseResult with a Data list of groups. Each group carries
 * an id, a parent id, a name, a level, a shop flag, a shop UUID and a shop number. The id, parent
 * id, name and shop flag also carry the tree annotations. Groups are Serializable and sort by the
 * pinyin of their names, compared without regard to case.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import android.text.TextUtils;

import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodeId;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodeIsShop;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodeLabel;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodePid;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ScShopListResult extends BaseResult {

    @SerializedName("Data")
    public ArrayList<DeviceGroupData> mDeviceGroupData;

    public static class DeviceGroupData implements Serializable, Comparable<DeviceGroupData> {

        @TreeNodeId
        @SerializedName("GrpID")
        public String mGrpID;
        @TreeNodePid
        @SerializedName("GrpPID")
        public String mGrpPID;
        @TreeNodeLabel
        @SerializedName("GrpName")
        public String mGrpName;
        @SerializedName("GrpLevel")
        public int mGrpLevel;
        @TreeNodeIsShop
        @SerializedName("IsShop")
        public int IsShop;
        @SerializedName("ShopUUID")
        public String shopUUid;
        @SerializedName("ShopNo")
        public String mShopNo;

        /**
         * Converts mGrpName to pinyin with no separator between syllables; the result is not
         * cached, so it is recomputed on every call.
         */
        public String getPinyin() {
            String pinyin = com.github.promeg.pinyinhelper.Pinyin.toPinyin(mGrpName, "");
            return pinyin;
        }

        @Override
        public int compareTo(DeviceGroupData bean) {
            String otherName = bean.mGrpName;
            String otherPinyin = bean.getPinyin();

            // Each side of the comparison uses its pinyin when that is non-empty and its raw name
            // otherwise, and the two are compared ignoring case. A Latin name such as "abc"
            // therefore sorts before any name whose pinyin starts with B, whatever the case of
            // either.
            if (TextUtils.isEmpty(getPinyin())) {
                return this.mGrpName.compareToIgnoreCase((TextUtils.isEmpty(otherPinyin)) ? otherName : otherPinyin);
            } else {
                return getPinyin().compareToIgnoreCase((TextUtils.isEmpty(otherPinyin)) ? otherName : otherPinyin);
            }

        }
    }
}
