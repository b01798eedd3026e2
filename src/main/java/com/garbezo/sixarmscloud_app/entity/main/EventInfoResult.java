/*
 * Holds the Gson-mapped reply for a paged event detail request: BaseResult's shared fields plus
 * Data, which carries page counters and a List of pages. Each page has a title, body text, a list
 * of key/text items and an optional video clip description. Every field is public and is set
 * directly by Gson from the JSON key named in its annotation.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @功能描述 页面事件详情结果实体
 */
public class EventInfoResult extends BaseResult {
	@SerializedName(value = "Data")
	public DataBean Data;//页面数据

	public static class DataBean {
		@SerializedName(value = "CurPage")
		public int CurPage;//当前页
		@SerializedName(value = "Pages")
		public int Pages;//总页数
		@SerializedName(value = "Size")
		public int Size;//每页显示结果数
		@SerializedName(value = "Total")
		public int Total;//总数
		@SerializedName(value = "List")
		public List<ListBean> List;

		public static class ListBean {
			@SerializedName(value = "Name")
			public String Name;//页面标题
			@SerializedName(value = "Content")
			public String Content;//页面内容

			@SerializedName(value = "Items")
			public List<ItemsBean> Items;//文本列表

			public static class ItemsBean {
				/**
				 * Order arrives as a number, but nothing here sorts Items by it; the list keeps
				 * the order of the JSON array.
				 */
				@SerializedName(value = "Order")
				public int Order;//序号
				@SerializedName(value = "Content")
				public String Content;//文本
				@SerializedName(value = "Title")
				public String Title;//键
			}

			@SerializedName(value = "Video")
			public VideoBean Video;//视频

			public static class VideoBean {
				@SerializedName(value = "CrmUUId")
				public String CrmUUId;
				@SerializedName(value = "StartTime")
				public String StartTime;//开始时间
				@SerializedName(value = "EndTime")
				public String EndTime;//结束时间
				@SerializedName(value = "EventTime")
				public String EventTime;//事件发生时间
				@SerializedName(value = "OverType")
				public int OverType;//完结类型
			}
		}
	}
}
