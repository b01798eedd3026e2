/*
 * Gson target for the login response, and Serializable so the whole result can be stored and
 * passed between components. Data holds the user's account record, including the AccessToken that
 * later commands copy into their Code field; appConfig and Config carry app styling and upload
 * settings. Nested classes are Serializable too, because Java serialisation fails on any
 * non-serializable object in the graph.
 */
package com.garbezo.sixarmscloud_app.entity.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description : 登陆请求结果
 */
public class LoginResult implements Serializable {

    @SerializedName("Code")
    public int mCode;
    @SerializedName("Message")
    public String mMessage;
    @SerializedName("Remark")
    public String mRemark;
    @SerializedName("Data")
    public LoginResultData mLoginResultData;
    /**
     * The key is lower-camel appConfig while the other keys are capitalised; Gson matches names
     * exactly, so the spelling must stay as sent.
     */
    @SerializedName("appConfig")
    public AppConfigBean mAppConfigBean;
    @SerializedName("Config")
    public ConfigBean mConfig;

    /**
     * A non-static inner class, so each instance holds a hidden reference to its LoginResult;
     * serialising it also serialises that outer object.
     */
    public class LoginResultData implements Serializable {

        @SerializedName("UserID")
        public String mUserID;
        @SerializedName("UserAccount")
        public String mUserAccount;
        @SerializedName("Password")
        public String mPassword;
        /**
         * Flags such as UserType, IsLock, IsLogin and IsForbid are ints, while IsNotify is a
         * boolean, following the JSON types.
         */
        @SerializedName("UserType")
        public int mUserType;
        @SerializedName("ErrorTimes")
        public int mErrorTimes;
        @SerializedName("LastLogin")
        public String mLastLogin;
        @SerializedName("BindIP")
        public String mBindIP;
        @SerializedName("BindMac")
        public String mBindMac;
        @SerializedName("IsLock")
        public int mIsLock;
        @SerializedName("UserName")
        public String mUserName;
        @SerializedName("UserPic")
        public String mUserPic;
        @SerializedName("PostType")
        public String mPostType;
        @SerializedName("PositionName")
        public String mPositionName;
        @SerializedName("CompanyId")
        public String mCompanyId;
        @SerializedName("EvaluationTimes")
        public int mEvaluationTimes;
        @SerializedName("AllowEdit")
        public int mAllowEdit;
        @SerializedName("IsNotify")
        public boolean mIsNotify;
        /**
         * Read back through AppPreferences by CollectListCommand, CollectStoreCommand and
         * ModifyPwdCommand as their Code value.
         */
        @SerializedName("AccessToken")
        public String mAccessToken;
        @SerializedName("RToken")
        public String mRToken;
        @SerializedName("ValidTime")
        public int mValidTime;
        @SerializedName("LoginTime")
        public String mLoginTime;
        @SerializedName("IsLogin")
        public int mIsLogin;
        @SerializedName("RoleArray")
        public String mRoleArray;
        @SerializedName("PositionID")
        public int mPositionID;
        @SerializedName("IsForbid")
        public int mIsForbid;
        /**
         * Shop alias, UUID and id, grouped in the static ShopConfig class below.
         */
        @SerializedName("ShopConfig")
        public ShopConfig mShopConfig;
        @SerializedName("VToken")
        public String mVToken;
    }

    public static class ShopConfig implements Serializable {

        @SerializedName("ShopAlias")
        public String mShopAlias;
        @SerializedName("ShopUUID")
        public String mShopUUID;
        @SerializedName("ShopID")
        public String mShopID;
    }

    public static class AppConfigBean implements Serializable {
        @SerializedName("AppLogo")
        public String mAppLogo;
        @SerializedName("AppColor")
        public String mAppColor;
    }

    /**
     * UploadMethod is an int and the storage settings are nested two levels deep, so the endpoint
     * and bucket are reached as mConfig.mOBSConfig.mHuawei.mEndpoint and mBucket; any level may be
     * null when its key is absent.
     */
    public static class ConfigBean implements Serializable {
        @SerializedName("UploadMethod")
        public int mUploadMethod;
        @SerializedName("OBSConfig")
        public OBSConfig mOBSConfig;

        public static class OBSConfig implements Serializable {
            @SerializedName("HuaWei")
            public HuaWei mHuawei;

            /**
             * Id, Key, Endpoint and Bucket are kept as plain strings, exactly as received.
             */
            public static class HuaWei implements Serializable {
                @SerializedName("Id")
                public String mId;
                @SerializedName("Key")
                public String mKey;
                @SerializedName("Endpoint")
                public String mEndpoint;
                @SerializedName("Bucket")
                public String mBucket;
            }
        }
    }
}
