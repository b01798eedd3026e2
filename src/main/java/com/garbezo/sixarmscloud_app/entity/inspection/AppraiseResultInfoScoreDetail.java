/*
 * Maps a JSON response that carries a status code, message and remark plus a list of detail
 * records, one per standard, each holding a self-check result and score, uploader and appraiser
 * details, file paths and timing fields. Gson fills the public fields by their @SerializedName
 * keys, and the classes hold no logic, so consumers read the fields directly.
 */
package com.garbezo.sixarmscloud_app.entity.inspection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppraiseResultInfoScoreDetail {

    /**
     * Gson leaves a key that is absent from the JSON at the field's default. An int such as Code
     * therefore reads 0 both when the server sends 0 and when it sends nothing, and a reference
     * such as Data stays null.
     */
    @SerializedName("Code")
    public int Code;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Remark")
    public String Remark;
    @SerializedName("Data")
    public List<DataBean> Data;

    /**
     * Only the record type is Serializable, not the enclosing response, so single records can go
     * through Java serialization while the whole response cannot.
     */
    public static class DataBean implements Serializable{

        @SerializedName("Remark1")
        public String Remark1;
        /**
         * 第二条信息
         */
        @SerializedName("Remark2")
        public String Remark2;
        /**
         * 第三条信息
         */
        @SerializedName("Remark3")
        public String Remark3;
        /**
         * 第四条信息
         */
        @SerializedName("Remark4")
        public String Remark4;
        @SerializedName("StandardName")
        public String StandardName;
        /**
         * 文件路径
         */
        @SerializedName("FilePath")
        public String mFilePath;
        @SerializedName("SelfcheckResult")
        public int SelfcheckResult;
        /**
         * 文件类型
         */
        @SerializedName("FileType")
        public int FileType;
        /**
         * 评审人上传的资料
         */
        @SerializedName("AppraiserFilePath")
        public ArrayList<String> mAppraiserFilePath;
        /**
         * Java names and JSON keys cross here: mFilePath above reads the key FilePath as one
         * string, while the list field FilePath below reads the key s_FilePath.
         */
        @SerializedName("StandardID")
        public String StandardID;
        /**
         * 资料路径集合
         */
        @SerializedName("s_FilePath")
        public ArrayList<String> FilePath;
        /**
         * 评审人员自拍头像
         */
        @SerializedName("AppraiserImg")
        public String mAppraiserImageURL;

        @SerializedName("UploadTime")
        public String UploadTime;
        /**
         * 上传人员自拍头像
         */
        @SerializedName("UploaderImg")
        public String mUploaderImageURL;
        @SerializedName("Checked")
        public int Checked;

        @SerializedName("SelfDuration")
        public int mSelfDuration;
        @SerializedName("AppraiserDuration")
        public int mAppraiserDuration;


        @SerializedName("Appraiser")
        public String mAppraiser;

        @SerializedName("AppraiserTime")
        public String mAppraiserTime;
        /**
         * 标准描述
         */
        @SerializedName("StandardDes")
        public String StandardDes;
        /**
         * 上传人姓名
         */
        @SerializedName("Uploader")
        public String Uploader;
        /**
         * 门店UUID
         */
        @SerializedName("ShopUUID")
        public String ShopUUID;
        /**
         * 自检得分
         */
        @SerializedName("SelfcheckScore")
        public double SelfcheckScore;

        /**
         * 模板ID
         */
        @SerializedName("TemplateID")
        public int TemplateID;
        /**
         * 标准
         */
        @SerializedName("StandardValue")
        public int StandardValue;

    }
}
