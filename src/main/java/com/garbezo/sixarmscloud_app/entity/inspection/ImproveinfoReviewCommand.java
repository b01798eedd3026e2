/*
 * Request body that submits a store's improvement for one improvement record: the new status,
 * problem and improvement picture paths, reply text and voice. The constructor also takes the
 * operator name from the stored user and fills the device ID, platform, a string version, and
 * empty Remark and Code. Token and Lan stay null.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

/**
 * @brief:门店整改
 */
public class ImproveinfoReviewCommand {
    @SerializedName("Token")
    public String mToken;
    @SerializedName("Code")
    public String mCode;
    /**
     * Declared as String and filled with String.valueOf, so Gson writes the version as a JSON
     * string, unlike the number in ImprovedListCommand.
     */
    @SerializedName("Version")
    public String mVersion;
    @SerializedName("Platform")
    public String mPlatform;
    @SerializedName("Remark")
    public String mRemark;
    @SerializedName("Lan")
    public String mLan;

    @SerializedName("ImproveVoice")
    public String mImproveVoice;
    @SerializedName("ImproveinfoID")
    public int mImproveinfoID;
    @SerializedName("ImproveStstus")
    public int mImproveStstus;
    @SerializedName("Operator")
    public String mOperator;
    @SerializedName("ProblemPic")
    public String mProblemPic;
    @SerializedName("ImprovePic")
    public String mImprovePic;
    @SerializedName("ImproveReply")
    public String mImproveReply;
    @SerializedName("UserId")
    public String mUserId;
    @SerializedName("DeviceId")
    public String mDeviceId;

    /**
     * The two picture paths are adjacent String parameters, problem before improvement, so
     * swapping them at a call site still compiles.
     */
    public ImproveinfoReviewCommand(String userId,
                                    int improveinfoID,
                                    int improveStstus,
                                    String problemPicPath,
                                    String improvePicPath,
                                    String improveReply,
                                    String improveVoice) {

        mImproveVoice = improveVoice;
        mImproveinfoID = improveinfoID;
        mImproveStstus = improveStstus;
        mProblemPic = problemPicPath;
        mImprovePic = improvePicPath;
        mImproveReply = improveReply;

        // Operator is the stored user's name, separate from the userId argument that goes under
        // UserId.
        mOperator = AppPreferences.getUser().username;
        mUserId = userId;


        mDeviceId =  DeviceUtil.getDeviceId2();
        mPlatform = "Android";
        mVersion = String.valueOf(DeviceUtil.getVersionCode());
        mRemark = "";
        mCode = "";
    }


}
