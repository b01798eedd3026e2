/*
 * Maps the user-group list response: a status code, message and remark plus a list of
 * UserGroupData entries. Each entry is Serializable and tags its group ID, parent group ID and
 * name with the tree_organize annotations for the tree helper in that package.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodeId;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodeLabel;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.TreeNodePid;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserGroupResult
{
    @SerializedName("Code")
    public int mCode;

    @SerializedName("Message")
    public String mMessage;

    @SerializedName("Remark")
    public String mRemark;

    @SerializedName("Data")
    public ArrayList<UserGroupData> mArrUserGroupData;

    // 用户组信息
    public static class UserGroupData implements Serializable
    {
        /**
         * The empty constructor lets an entry be created first and filled field by field
         * afterwards.
         */
        public UserGroupData()
        {
        }

        public UserGroupData(int GrpID, int GrpPID, String GrpName, int OrderNo, int GrpLevel,
                             String GrpAddress,
                             String ContactName, String ContactTel, String ContactEmail)
        {
            mGrpID = GrpID;
            mGrpPID = GrpPID;
            mGrpName = GrpName;

            mOrderNo = OrderNo;
            mGrpLevel = GrpLevel;
            mGrpAddress = GrpAddress;
            mContactName = ContactName;

            mContactTel = ContactTel;
            mContactEmail = ContactEmail;
        }

        /**
         * Short form that sets only ID, parent ID and name. The address and contact strings stay
         * null, and level and order number stay 0.
         */
        public UserGroupData(int GrpID, int GrpPID, String GrpName)
        {
            mGrpName = GrpName;
            mGrpID = GrpID;
            mGrpPID = GrpPID;


        }

        @TreeNodeId
        @SerializedName("GrpID")
        public int mGrpID;

        @TreeNodePid
        @SerializedName("GrpPID")
        public int mGrpPID;

        @TreeNodeLabel
        @SerializedName("GrpName")
        public String mGrpName;

        @SerializedName("GrpAddress")
        public String mGrpAddress;

        @SerializedName("GrpLevel")
        public int mGrpLevel;

        @SerializedName("OrderNo")
        public int mOrderNo;

        @SerializedName("ContactTel")
        public String mContactTel;

        @SerializedName("ContactName")
        public String mContactName;

        @SerializedName("ContactEmail")
        public String mContactEmail;
    }


}
