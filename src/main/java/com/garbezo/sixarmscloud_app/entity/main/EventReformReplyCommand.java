/*
 * Builds the request body for sending a reply to an event. The outer object stamps device id,
 * platform, numeric version code, access token and user id when it is constructed. The DataBean
 * stamps the reply time and the sender's id and account when it is constructed, leaving the event,
 * text, voice, picture, recipient and operation fields to the caller. Build the DataBean first and
 * hand it to the command.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @功能描述 请求事件整改回复（发送事件的回复）命令实体
 */
public class EventReformReplyCommand {

	@SerializedName(value = "DeviceId")
	public String mDeviceId;//设备id
	@SerializedName(value = "Platform")
	public String mPlatform;//平台
	/**
	 * Version here is an int taken from the version code, whereas the event list command sends the
	 * version name as a String.
	 */
	@SerializedName(value = "Version")
	public int mVersion;//版本号
	@SerializedName(value = "Remark")
	public String mRemark;//备注
	@SerializedName(value = "Code")
	public String mCode;//访问令牌
	@SerializedName(value = "UserId")
	public String mUserId;//用户id
	@SerializedName(value = "Data")
	public DataBean mData;//信息体

	public EventReformReplyCommand(DataBean data) {
		mData = data;
		mDeviceId = DeviceUtil.getDeviceId2();
		mPlatform = "Android";
		mVersion = DeviceUtil.getVersionCode();
		mRemark = "";
		mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
		// The user id goes out at the top level and again inside Data as FromUserID; both are read
		// from the stored login result at construction.
		mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;

	}

	public static class DataBean {

		public DataBean(int eventID,
		                String replyContent1, String replyContent2,
		                String pic, String toUserID, String toUser, String operator, String operateTime,
		                int operateStatus, int guestReplyTime) {
			// The reply time is the device clock at DataBean construction, in the default time
			// zone. It uses a 24-hour, 19-character pattern such as "yyyy-MM-dd HH:mm:ss", and a
			// new formatter is created on every construction.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
			String startTime = format.format(new Date());
			mEventID = eventID;
			mReplyTime = startTime;
			mReplyContent1 = replyContent1;
			mReplyContent2 = replyContent2;
			mPic = pic;
			mFromUserID = AppPreferences.getLoginResult().mLoginResultData.mUserID;
			mToUserID = toUserID;
			mFromUser = AppPreferences.getLoginResult().mLoginResultData.mUserAccount;
			mToUser = toUser;
			mOperator = operator;
			mOperateTime = operateTime;
			mOperateStatus = operateStatus;
			mGuestReplyTime = guestReplyTime;

		}

		@SerializedName(value = "EventID")
		public int mEventID;//事件id
		@SerializedName(value = "ReplyTime")
		public String mReplyTime;//答复时间
		@SerializedName(value = "ReplyContent1")
		public String mReplyContent1;//答复内容
		@SerializedName(value = "ReplyContent2")
		public String mReplyContent2;//答复语音
		@SerializedName(value = "Pic")
		public String mPic;//图片地址
		@SerializedName(value = "FromUserID")
		public String mFromUserID;//回复人id
		@SerializedName(value = "ToUserID")
		public String mToUserID;//被回复人id
		@SerializedName(value = "FromUser")
		public String mFromUser;//回复人账号
		@SerializedName(value = "ToUser")
		public String mToUser;//被回复人
		@SerializedName(value = "Operator")
		public String mOperator;//处理人
		@SerializedName(value = "OperateTime")
		public String mOperateTime;//处理时间
		@SerializedName(value = "OperateStatus")
		public int mOperateStatus;//操作状态
		@SerializedName(value = "GuestReplyTime")
		public int mGuestReplyTime;

	}
}
