/*
 * Maps the JSON reply of the older event list request. Unlike the BaseResult-based results, it
 * declares its own Code, Message and Remark. Data holds the current page, page count, size and a
 * list of events, each with file paths, status fields and a list of replies. Field names carry an
 * m prefix while the JSON keys come from each annotation, so renaming a field is harmless but
 * changing a key string breaks parsing.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @功能描述 事件列表结果实体
 */
public class EventListResult {
	@SerializedName(value = "Code")
	public int mCode;//状态
	@SerializedName(value = "Message")
	public String mMessage;//信息
	@SerializedName(value = "Remark")
	public String mRemark;//备注标记
	@SerializedName(value = "Data")
	public DataBean mData;//数据

	public static class DataBean {
		@SerializedName(value = "Current")
		public int mCurrent;//当前页
		@SerializedName(value = "PageCount")
		public int mPageCount;//总页数
		@SerializedName(value = "Size")
		public int mSize;
		@SerializedName(value = "List")
		public ArrayList<ListBean> mList;
		/**
		 * Events and their replies implement Serializable. Every field inside them is a primitive,
		 * a String, an ArrayList or another Serializable bean, so a whole event with its replies
		 * can go through Java serialization. DataBean itself is not Serializable.
		 */
		public static class ListBean implements Serializable{
			@SerializedName(value = "EventID")
			public int mEventID;//事件id
			@SerializedName(value = "FileType")
			public int mFileType;//文件类型
			@SerializedName(value = "ShopUUID")
			public String mShopUUID;//门店id
			@SerializedName(value = "CreatorID")
			public String mCreatorID;//创建人id
			/**
			 * s_FilePath and the FilePath key below are distinct keys: the first fills a list of
			 * paths, the second a single string.
			 */
			@SerializedName(value = "s_FilePath")
			public ArrayList<String> mFilePath;//文件路径
			@SerializedName(value = "Content1")
			public String mContent1;//内容
			@SerializedName(value = "UploadType")
			public int mUploadType;//上传类型
			@SerializedName(value = "Operator")
			public String mOperator;//处理人
			@SerializedName(value = "CreateTime")
			public String mCreateTime;//创建时间
			@SerializedName(value = "GuestTime")
			public int mGuestTime;
			/**
			 * The JSON key here is m_Creator, not Creator.
			 */
			@SerializedName(value = "m_Creator")
			public String mCreator;//创建人
			@SerializedName(value = "OperateStatus")
			public int mOperateStatus;//处理状态
			@SerializedName(value = "OperateTime")
			public String mOperateTime;//处理时间
			@SerializedName(value = "RelayList")
			public ArrayList<RelayListBean> mRelayList;
			@SerializedName(value = "ShopAlias")
			public String mShopAlias;//门店别名
			@SerializedName(value = "FilePath")
			public String FilePath;

			@SerializedName(value = "Content2")
			public String mContent2;

			public static class RelayListBean implements Serializable{
				@SerializedName(value = "EventID")
				public int mEventID;//事件id
				@SerializedName(value = "FileType")
				public int mFileType;//文件类型
				@SerializedName(value = "ReplyID")
				public int mReplyID;//答复id
				@SerializedName(value = "Pic")
				public String mPic;//图片地址
				@SerializedName(value = "AryPic")
				public ArrayList<String> mAryPic;//图片数组地址
				@SerializedName(value = "ReplyContent1")
				public String mReplyContent1;//答复内容文字
				@SerializedName(value = "ReplyContent2")
				public String mReplyContent2;//答复内容语音文件
				@SerializedName(value = "GuestReplyTime")
				public int mGuestReplyTime;
				@SerializedName(value = "ReplyTime")
				public String mReplyTime;//答复时间
				@SerializedName(value = "FromUser")
				public String mFromUser;//回复人
				@SerializedName(value = "ToUser")
				public String mToUser;//被回复人
				/**
				 * The manager flags are ints, not booleans, so Gson expects numbers under these
				 * keys.
				 */
				@SerializedName(value = "FromUserIsManager")
				public int mFromUserIsManager;//回复人是否管理者
				@SerializedName(value = "ToUserIsManager")
				public int mToUserIsManager;//被回复人是否管理者
				@SerializedName(value = "FromUserID")
				public int mFromUserID;//回复人id
				@SerializedName(value = "ToUserID")
				public int mToUserID;//被回复人id

				@SerializedName(value = "FromUserImg")
				public String mFromUserImg;//回复人头像
				@SerializedName(value = "ToUserImg")
				public String mToUserImg;//被回复人头像
			}
		}
	}
}
