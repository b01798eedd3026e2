/*
 * Gson target for a user-group list, extending BaseResult, with Data as a flat list of groups and
 * shops. The hierarchy exists only through each entry's GrpPID referring to another entry's GrpID.
 */
package com.garbezo.sixarmscloud_app.entity.common;

import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodeId;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodeIsShop;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodeLabel;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodePid;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserGroupListResult extends BaseResult {

    @SerializedName("Data")
    public List<DataEntity> Data;

    public static class DataEntity implements Serializable {

        /**
         * Annotations from the tree_organize helper package tag GrpID, GrpPID, GrpName and IsShop
         * so code reading them can locate these fields; renaming or moving the annotations changes
         * what that code finds.
         */
        @TreeNodeId
        @SerializedName("GrpID")
        public String GrpID;
        @TreeNodePid
        @SerializedName("GrpPID")
        public String GrpPID;

        @SerializedName("ShopNo")
        public String ShopNo;

        @TreeNodeLabel
        @SerializedName("GrpName")
        public String GrpName;

        @SerializedName("GrpLevel")
        public int GrpLevel;

        /**
         * 是否是不是店铺标志
         */
        @TreeNodeIsShop
        @SerializedName("IsShop")
        public int IsShop;

        @SerializedName("ShopUUID")
        public String ShopUUID;
    }
}
