/*
 * Maps the JSON reply of the newer event list request: BaseResult's shared fields plus Data, which
 * holds paging metadata and a list of events. Each event carries its text, audio, shop and
 * submitter fields, a list of pictures and a list of replies. Each reply has its own picture list
 * and a child list. Getters never return null for String or List fields: a missing string comes
 * back as an empty string and a missing list as a new empty ArrayList. Setters return this so
 * calls can be chained, and String setters store an empty string in place of null.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 事件列表的结果实体
 */
public class EventListResultNew extends BaseResult {

	/**
	 * Only Data carries an explicit key. The fields of the nested classes have none, so Gson
	 * matches them to JSON keys spelled exactly like the field names, such as pageNum or audioUrl.
	 * Renaming such a field changes the key it reads.
	 */
	@SerializedName("Data")
	private DataBean data;

	/**
	 * Returns the parsed field as is, so it is null when the reply had no Data key. Check it
	 * before reaching the null-safe getters below.
	 */
	public DataBean getData() {
		return data;
	}

	public EventListResultNew setData(DataBean data) {
		this.data = data;
		return this;
	}

	/**
	 * None of these paging numbers is computed here; each is stored as read. Fields such as
	 * hasNextPage, nextPage and pages agree with each other only as far as the server sends them
	 * consistently.
	 */
	public static class DataBean {
		private int endRow;             // 当前页的结束行
		private int firstPage;
		private boolean hasNextPage;
		private boolean hasPreviousPage;
		/**
		 * Because this field is named isFirstPage, Gson reads and writes the key isFirstPage, not
		 * firstPage, which belongs to the int field above.
		 */
		private boolean isFirstPage;
		private boolean isLastPage;
		private int lastPage;
		private int navigateFirstPage;
		private int navigateLastPage;
		private int navigatePages;
		private int nextPage;           // 下一页的页码
		private int pageNum;            // 当前页码
		private int pageSize;           // 每页条数
		private int pages;              // 总页数
		private int prePage;            // 前一页的页码
		private int size;
		private int startRow;           // 当前页的开始行
		private int total;              // 当前筛选条件有多少条数据
		private ArrayList<ListBean> list;
		/**
		 * The name has a lowercase p in the middle, and Gson needs the JSON key spelled exactly
		 * that way.
		 */
		private List<Integer> navigatepageNums;

		public int getEndRow() {
			return endRow;
		}

		public DataBean setEndRow(int endRow) {
			this.endRow = endRow;
			return this;
		}

		public int getFirstPage() {
			return firstPage;
		}

		public DataBean setFirstPage(int firstPage) {
			this.firstPage = firstPage;
			return this;
		}

		public boolean isHasNextPage() {
			return hasNextPage;
		}

		public DataBean setHasNextPage(boolean hasNextPage) {
			this.hasNextPage = hasNextPage;
			return this;
		}

		public boolean isHasPreviousPage() {
			return hasPreviousPage;
		}

		public DataBean setHasPreviousPage(boolean hasPreviousPage) {
			this.hasPreviousPage = hasPreviousPage;
			return this;
		}

		public boolean isFirstPage() {
			return isFirstPage;
		}

		/**
		 * This overload shares the name setFirstPage with the int setter but writes the boolean
		 * isFirstPage. A call such as setFirstPage(1) picks the int version and leaves the flag
		 * untouched.
		 */
		public DataBean setFirstPage(boolean firstPage) {
			isFirstPage = firstPage;
			return this;
		}

		public boolean isLastPage() {
			return isLastPage;
		}

		/**
		 * As with setFirstPage, the boolean overload sets isLastPage while setLastPage(int) sets
		 * lastPage.
		 */
		public DataBean setLastPage(boolean lastPage) {
			isLastPage = lastPage;
			return this;
		}

		public int getLastPage() {
			return lastPage;
		}

		public DataBean setLastPage(int lastPage) {
			this.lastPage = lastPage;
			return this;
		}

		public int getNavigateFirstPage() {
			return navigateFirstPage;
		}

		public DataBean setNavigateFirstPage(int navigateFirstPage) {
			this.navigateFirstPage = navigateFirstPage;
			return this;
		}

		public int getNavigateLastPage() {
			return navigateLastPage;
		}

		public DataBean setNavigateLastPage(int navigateLastPage) {
			this.navigateLastPage = navigateLastPage;
			return this;
		}

		public int getNavigatePages() {
			return navigatePages;
		}

		public DataBean setNavigatePages(int navigatePages) {
			this.navigatePages = navigatePages;
			return this;
		}

		public int getNextPage() {
			return nextPage;
		}

		public DataBean setNextPage(int nextPage) {
			this.nextPage = nextPage;
			return this;
		}

		public int getPageNum() {
			return pageNum;
		}

		public DataBean setPageNum(int pageNum) {
			this.pageNum = pageNum;
			return this;
		}

		public int getPageSize() {
			return pageSize;
		}

		public DataBean setPageSize(int pageSize) {
			this.pageSize = pageSize;
			return this;
		}

		public int getPages() {
			return pages;
		}

		public DataBean setPages(int pages) {
			this.pages = pages;
			return this;
		}

		public int getPrePage() {
			return prePage;
		}

		public DataBean setPrePage(int prePage) {
			this.prePage = prePage;
			return this;
		}

		public int getSize() {
			return size;
		}

		public DataBean setSize(int size) {
			this.size = size;
			return this;
		}

		public int getStartRow() {
			return startRow;
		}

		public DataBean setStartRow(int startRow) {
			this.startRow = startRow;
			return this;
		}

		public int getTotal() {
			return total;
		}

		public DataBean setTotal(int total) {
			this.total = total;
			return this;
		}

		/**
		 * When no list was parsed, this returns a new empty ArrayList on every call, so items
		 * added to that result are not kept. Only a list passed to setList or read by Gson is
		 * stored.
		 */
		public ArrayList<ListBean> getList() {
			if (list == null) {
				return new ArrayList<>();
			}
			return list;
		}

		/**
		 * Stores the given reference without copying it, so later changes to the caller's list
		 * show through getList. Null is accepted and makes getList fall back to a fresh empty
		 * list.
		 */
		public DataBean setList(ArrayList<ListBean> list) {
			this.list = list;
			return this;
		}

		/**
		 * Uses the same fallback as getList: a fresh empty list each time navigatepageNums was
		 * absent.
		 */
		public List<Integer> getNavigatepageNums() {
			if (navigatepageNums == null) {
				return new ArrayList<>();
			}
			return navigatepageNums;
		}

		public DataBean setNavigatepageNums(List<Integer> navigatepageNums) {
			this.navigatepageNums = navigatepageNums;
			return this;
		}

		/**
		 * Like its nested beans, this class is Serializable, so an event with its pictures and
		 * replies can go through Java serialization. The list fields are declared only as List, so
		 * this depends on the runtime list type, which Gson fills as an ArrayList.
		 */
		public static class ListBean implements Serializable {

			private int audioLen;           // 音频长度
			private String audioUrl;        // 音频地址
			private String content;         // 内容
			private int eventId;            // 事件id
			private String grpId;           // 组id
			private String name;            // 名称
			private int operateStatus;      // 处理状态
			private String operateTime;     // 处理时间
			private String orgName;         // 组织门店名称
			private String submitTime;      // 提交时间
			private String submitter;       // 提交人
			private String userAccount;     // 提交人账号
			private String userName;        // 提交人名称
			private String shopId;          // 门店id

			private List<PicBean> pic;
			private List<RepliesBean> replies;

			public int getAudioLen() {
				return audioLen;
			}

			public ListBean setAudioLen(int audioLen) {
				this.audioLen = audioLen;
				return this;
			}

			/**
			 * Gson sets fields directly rather than calling setters, so a null or missing JSON
			 * value can still reach the field. This getter's own null check is what guarantees an
			 * empty string here. The same pair of checks repeats for every String field below.
			 */
			public String getAudioUrl() {
				if (audioUrl == null) {
					return "";
				}
				return audioUrl;
			}

			/**
			 * Passing null stores an empty string, so after this call the raw field and
			 * getAudioUrl agree.
			 */
			public ListBean setAudioUrl(String audioUrl) {
				this.audioUrl = audioUrl == null ? "" : audioUrl;
				return this;
			}

			public String getContent() {
				if (content == null) {
					return "";
				}
				return content;
			}

			public ListBean setContent(String content) {
				this.content = content == null ? "" : content;
				return this;
			}

			public int getEventId() {
				return eventId;
			}

			/**
			 * A missing eventId in the JSON leaves the int at 0, so 0 cannot be told apart from an
			 * absent id.
			 */
			public ListBean setEventId(int eventId) {
				this.eventId = eventId;
				return this;
			}

			public String getGrpId() {
				if (grpId == null) {
					return "";
				}
				return grpId;
			}

			public ListBean setGrpId(String grpId) {
				this.grpId = grpId == null ? "" : grpId;
				return this;
			}

			public String getShopId() {
				if (shopId == null) {
					return "";
				}
				return shopId;
			}

			public ListBean setShopId(String shopId) {
				this.shopId = shopId == null ? "" : shopId;
				return this;
			}

			public String getName() {
				if (name == null) {
					return "";
				}
				return name;
			}

			public ListBean setName(String name) {
				this.name = name == null ? "" : name;
				return this;
			}

			public int getOperateStatus() {
				return operateStatus;
			}

			/**
			 * Like eventId, an absent status reads as 0.
			 */
			public ListBean setOperateStatus(int operateStatus) {
				this.operateStatus = operateStatus;
				return this;
			}

			public String getOperateTime() {
				if (operateTime == null) {
					return "";
				}
				return operateTime;
			}

			public ListBean setOperateTime(String operateTime) {
				this.operateTime = operateTime == null ? "" : operateTime;
				return this;
			}

			public String getOrgName() {
				if (orgName == null) {
					return "";
				}
				return orgName;
			}

			public ListBean setOrgName(String orgName) {
				this.orgName = orgName == null ? "" : orgName;
				return this;
			}

			public String getSubmitTime() {
				if (submitTime == null) {
					return "";
				}
				return submitTime;
			}

			public ListBean setSubmitTime(String submitTime) {
				this.submitTime = submitTime == null ? "" : submitTime;
				return this;
			}

			public String getSubmitter() {
				if (submitter == null) {
					return "";
				}
				return submitter;
			}

			public ListBean setSubmitter(String submitter) {
				this.submitter = submitter == null ? "" : submitter;
				return this;
			}

			public String getUserAccount() {
				if (userAccount == null) {
					return "";
				}
				return userAccount;
			}

			public ListBean setUserAccount(String userAccount) {
				this.userAccount = userAccount == null ? "" : userAccount;
				return this;
			}

			public String getUserName() {
				if (userName == null) {
					return "";
				}
				return userName;
			}

			public ListBean setUserName(String userName) {
				this.userName = userName == null ? "" : userName;
				return this;
			}

			/**
			 * Returns a fresh empty list when no pictures were parsed, so adding to it has no
			 * lasting effect. Call setPic to attach a list.
			 */
			public List<PicBean> getPic() {
				if (pic == null) {
					return new ArrayList<>();
				}
				return pic;
			}

			public ListBean setPic(List<PicBean> pic) {
				this.pic = pic;
				return this;
			}

			public List<RepliesBean> getReplies() {
				if (replies == null) {
					return new ArrayList<>();
				}
				return replies;
			}

			public ListBean setReplies(List<RepliesBean> replies) {
				this.replies = replies;
				return this;
			}

			/**
			 * Each reply names its event through eventId and can point at a parent reply through
			 * parentId. The class only holds these numbers and links nothing itself.
			 */
			public static class RepliesBean implements Serializable {

				private int audioLen;               // 音频长度
				private String audioUrl;            // 音频地址
				private String createBy;            // 创建者
				private int eventId;                // 事件id
				private String fromUser;            // from用户
				private String fromUserId;          // from用户id
				private String gmtCreate;           // 创建时间
				private int parentId;               // 父id
				private String replyContent;        // 答复内容
				private int replyId;                // 答复id
				private String replyTime;           // 答复时间
				private String toUser;              // to用户
				private String toUserId;            // to用户id
				private String fromUserAccount;     // from用户账号
				private String toUserAccount;       // to用户账号
				/**
				 * The element type is left open, so Gson has no bean to map child entries into. It
				 * fills the list with its generic JSON values, such as maps for objects.
				 */
				private List<?> child;
				private List<RepliesPicBean> pic;

				public int getAudioLen() {
					return audioLen;
				}

				public RepliesBean setAudioLen(int audioLen) {
					this.audioLen = audioLen;
					return this;
				}

				public String getAudioUrl() {
					if (audioUrl == null) {
						return "";
					}
					return audioUrl;
				}

				public RepliesBean setAudioUrl(String audioUrl) {
					this.audioUrl = audioUrl == null ? "" : audioUrl;
					return this;
				}

				public String getCreateBy() {
					if (createBy == null) {
						return "";
					}
					return createBy;
				}

				public RepliesBean setCreateBy(String createBy) {
					this.createBy = createBy == null ? "" : createBy;
					return this;
				}

				public int getEventId() {
					return eventId;
				}

				public RepliesBean setEventId(int eventId) {
					this.eventId = eventId;
					return this;
				}

				public String getFromUser() {
					if (fromUser == null) {
						return "";
					}
					return fromUser;
				}

				public RepliesBean setFromUser(String fromUser) {
					this.fromUser = fromUser == null ? "" : fromUser;
					return this;
				}

				public String getFromUserId() {
					if (fromUserId == null) {
						return "";
					}
					return fromUserId;
				}

				public RepliesBean setFromUserId(String fromUserId) {
					this.fromUserId = fromUserId == null ? "" : fromUserId;
					return this;
				}

				public String getGmtCreate() {
					if (gmtCreate == null) {
						return "";
					}
					return gmtCreate;
				}

				public RepliesBean setGmtCreate(String gmtCreate) {
					this.gmtCreate = gmtCreate == null ? "" : gmtCreate;
					return this;
				}

				public int getParentId() {
					return parentId;
				}

				public RepliesBean setParentId(int parentId) {
					this.parentId = parentId;
					return this;
				}

				public String getReplyContent() {
					if (replyContent == null) {
						return "";
					}
					return replyContent;
				}

				public RepliesBean setReplyContent(String replyContent) {
					this.replyContent = replyContent == null ? "" : replyContent;
					return this;
				}

				public int getReplyId() {
					return replyId;
				}

				public RepliesBean setReplyId(int replyId) {
					this.replyId = replyId;
					return this;
				}

				public String getReplyTime() {
					if (replyTime == null) {
						return "";
					}
					return replyTime;
				}

				public RepliesBean setReplyTime(String replyTime) {
					this.replyTime = replyTime == null ? "" : replyTime;
					return this;
				}

				public String getToUser() {
					if (toUser == null) {
						return "";
					}
					return toUser;
				}

				public RepliesBean setToUser(String toUser) {
					this.toUser = toUser == null ? "" : toUser;
					return this;
				}

				public String getToUserId() {
					if (toUserId == null) {
						return "";
					}
					return toUserId;
				}

				public RepliesBean setToUserId(String toUserId) {
					this.toUserId = toUserId == null ? "" : toUserId;
					return this;
				}

				public String getFromUserAccount() {
					if (fromUserAccount == null) {
						return "";
					}
					return fromUserAccount;
				}

				public RepliesBean setFromUserAccount(String fromUserAccount) {
					this.fromUserAccount = fromUserAccount == null ? "" : fromUserAccount;
					return this;
				}

				public String getToUserAccount() {
					if (toUserAccount == null) {
						return "";
					}
					return toUserAccount;
				}

				public RepliesBean setToUserAccount(String toUserAccount) {
					this.toUserAccount = toUserAccount == null ? "" : toUserAccount;
					return this;
				}

				/**
				 * Returns a fresh empty list when child was absent. Because it is typed List<?>,
				 * elements read from it come back only as Object.
				 */
				public List<?> getChild() {
					if (child == null) {
						return new ArrayList<>();
					}
					return child;
				}

				public RepliesBean setChild(List<?> child) {
					this.child = child;
					return this;
				}

				public List<RepliesPicBean> getPic() {
					if (pic == null) {
						return new ArrayList<>();
					}
					return pic;
				}

				public RepliesBean setPic(List<RepliesPicBean> pic) {
					this.pic = pic;
					return this;
				}

				/**
				 * Holds a picture attached to a reply, tied back to it by replyId. PicBean below
				 * has the same shape for pictures attached to the event itself, keyed by eventId.
				 */
				public static class RepliesPicBean implements Serializable {
					private int replyId;
					private int resId;
					private int type;
					private String url;

					public int getReplyId() {
						return replyId;
					}

					public RepliesPicBean setReplyId(int replyId) {
						this.replyId = replyId;
						return this;
					}

					public int getResId() {
						return resId;
					}

					public RepliesPicBean setResId(int resId) {
						this.resId = resId;
						return this;
					}

					public int getType() {
						return type;
					}

					public RepliesPicBean setType(int type) {
						this.type = type;
						return this;
					}

					/**
					 * Gives the same empty-string fallback as the event fields, while resId and
					 * type stay 0 when absent.
					 */
					public String getUrl() {
						if (url == null) {
							return "";
						}
						return url;
					}

					public RepliesPicBean setUrl(String url) {
						this.url = url == null ? "" : url;
						return this;
					}
				}
			}

			public static class PicBean implements Serializable {
				private int eventId;
				private int resId;
				private int type;
				private String url;

				public int getEventId() {
					return eventId;
				}

				public PicBean setEventId(int eventId) {
					this.eventId = eventId;
					return this;
				}

				public int getResId() {
					return resId;
				}

				public PicBean setResId(int resId) {
					this.resId = resId;
					return this;
				}

				public int getType() {
					return type;
				}

				public PicBean setType(int type) {
					this.type = type;
					return this;
				}

				/**
				 * An absent url comes back as "", so callers must test for emptiness rather than
				 * null to skip a missing picture.
				 */
				public String getUrl() {
					if (url == null) {
						return "";
					}
					return url;
				}

				public PicBean setUrl(String url) {
					this.url = url == null ? "" : url;
					return this;
				}
			}
		}
	}
}
