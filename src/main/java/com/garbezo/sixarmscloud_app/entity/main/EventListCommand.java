/*
 * Builds the request body for fetching one page of events for a shop. The outer object stamps
 * device id, platform, app version name and access token when it is constructed. The inner
 * DataBean fixes the shop, status filter and paging, plus the current user and server address.
 * Build the DataBean first and pass it in, since the command only stores it.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.google.gson.annotations.SerializedName;

/**
 * @功能描述 请求事件列表命令实体
 */
public class EventListCommand {

	public EventListCommand(DataBean data) {
		mData = data;
		mDeviceId = DeviceUtil.getDeviceId2();
		mPlatform = "Android";
		mVersion = DeviceUtil.getVersionName();
		mRemark = "";
		// The token is read once here, so a command built before a new login keeps the token that
		// was stored at that time.
		mCode = AppPreferences.getLoginResult().mLoginResultData.mAccessToken;
	}

	@SerializedName(value = "DeviceId")
	public String mDeviceId;//设备id
	@SerializedName(value = "Platform")
	public String mPlatform;//平台
	@SerializedName(value = "Version")
	public String mVersion;//版本号
	@SerializedName(value = "Remark")
	public String mRemark;//备注
	@SerializedName(value = "Code")
	public String mCode;//访问令牌
	@SerializedName(value = "Data")
	public DataBean mData;//信息体

	public static class DataBean {

		public DataBean(String shopUUID, String operateStatus, int size, int curPage) {
			mShopUUID = shopUUID;
			mOperateStatus = operateStatus;
			mUserId = AppPreferences.getLoginResult().mLoginResultData.mUserID;
			mServerIP = AppPreferences.getIpPort().mIp;
			// The stored port goes through Integer.valueOf into the int that Gson writes as
			// ServerPort.
			mServerPort = Integer.valueOf(AppPreferences.getIpPort().mPort);
			mSize = size;
			mCurPage = curPage;
		}

		@SerializedName(value = "ShopUUID")
		public String mShopUUID;//门店编码
		@SerializedName(value = "OperateStatus")
		public String mOperateStatus;//列表显示筛选条件
		@SerializedName(value = "UserId")
		public String mUserId;//用户ID
		@SerializedName(value = "ServerIP")
		public String mServerIP;//服务器地址
		@SerializedName(value = "ServerPort")
		public int mServerPort;//服务器端口号
		@SerializedName(value = "Size")
		public int mSize;//每页显示的条数
		@SerializedName(value = "CurPage")
		public int mCurPage;//当前页码
	}

}
