/*
 * Maps the login response: Data carries tokens, account flags and a ShopConfig block, while Config
 * and appConfig sit beside Data at the top level rather than inside it. Gson binds every field by
 * its @SerializedName key, so a Java field name such as userID can differ from its JSON key.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

public class ScLoginResult {

    @SerializedName("Data")
    public DataEntity Data;
    @SerializedName("Code")
    public int Code;
    @SerializedName("Message")
    public String Message;
    /**
     * Remark is typed Object, so Gson accepts any JSON value here and yields a map, list, string,
     * number or boolean depending on what arrives, and callers must check its type before use.
     */
    @SerializedName("Remark")
    public Object Remark;
    @SerializedName("Config")
    public ConfigEntity Config;
    /**
     * This key is appConfig in lower camel case, unlike the capitalized keys around it, so the
     * JSON must use that exact spelling.
     */
    @SerializedName("appConfig")
    public AppConfigEntity appConfig;

    public static class DataEntity {

        @SerializedName("AccessToken")
        public String AccessToken;
        @SerializedName("VToken")
        public String VToken;
        @SerializedName("RToken")
        public String RToken;
        @SerializedName("ShopConfig")
        public ShopConfigEntity ShopConfig;
        @SerializedName("UserID")
        public String userID;
        @SerializedName("UserAccount")
        public String UserAccount;
        @SerializedName("Password")
        public String Password;
        /**
         * These flags and counters are plain ints, so an absent key reads as 0, which cannot be
         * told apart from a sent 0.
         */
        @SerializedName("IsForbid")
        public int IsForbid;
        @SerializedName("AllowEdit")
        public int AllowEdit;
        @SerializedName("IsLogin")
        public int IsLogin;
        @SerializedName("ErrorTimes")
        public int ErrorTimes;
        @SerializedName("EvaluationTimes")
        public int EvaluationTimes;
        @SerializedName("IsLock")
        public int IsLock;
        @SerializedName("PostType")
        public String PostType;
        @SerializedName("PositionName")
        public String PositionName;
        @SerializedName("PositionID")
        public int PositionID;
        @SerializedName("RoleArray")
        public String RoleArray;
        @SerializedName("BindMac")
        public String BindMac;
        @SerializedName("BindIP")
        public String BindIP;
        @SerializedName("UserPic")
        public String UserPic;
        @SerializedName("LastLogin")
        public String LastLogin;
        @SerializedName("LoginTime")
        public String LoginTime;
        @SerializedName("UserType")
        public int UserType;
        @SerializedName("ValidTime")
        public int ValidTime;

        public static class ShopConfigEntity {

            @SerializedName("ShopUUID")
            public String ShopUUID;
            @SerializedName("ShopID")
            public String ShopID;
            @SerializedName("ShopAlias")
            public String ShopAlias;
        }
    }

    public static class ConfigEntity {

        @SerializedName("UploadMethod")
        public int UploadMethod;
        @SerializedName("BosYunConfig")
        public BosYunConfigEntity BosYunConfig;

        /**
         * Holds four rtmp strings under snake_case keys exactly as spelled, and each stays null
         * when its key is missing.
         */
        public static class BosYunConfigEntity {

            @SerializedName("rtmp_app")
            public String rtmp_app;
            @SerializedName("rtmp_key")
            public String rtmp_key;
            @SerializedName("rtmp_push")
            public String rtmp_push;
            @SerializedName("rtmp_play")
            public String rtmp_play;
        }
    }

    public static class AppConfigEntity {

        @SerializedName("AppColor")
        public String AppColor;
        @SerializedName("AppLogo")
        public String AppLogo;
    }
}
