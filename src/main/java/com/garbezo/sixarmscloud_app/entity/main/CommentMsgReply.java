/*
 * Parses the paged list of replies on a message. BaseResult supplies the shared response fields,
 * Data holds the page, and each ListBean is one reply. ListBean implements MultiItemEntity and
 * returns its MsgType as the item type, so a multi-type adapter from that library picks each row's
 * layout from the message type. String getters return "" for null, so views can bind them
 * directly.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息回复结果 <br>
 */
public class CommentMsgReply extends BaseResult {

    /**
     * Null when the response has no Data key. getData does not guard it, unlike the list and
     * String getters, so callers check it before reading the page.
     */
    @SerializedName("Data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public CommentMsgReply setData(DataBean data) {
        this.data = data;
        return this;
    }

    /**
     * Page status, page count, current page, size and total are stored exactly as sent. For
     * example, Total 45 with Size 20 fits in 3 pages, but Pages is read from the response, not
     * derived from Total and Size.
     */
    public static class DataBean {
        //        消息状态
        @SerializedName("MsgStatus")
        private int msgStatus;
        //        总页码
        @SerializedName("Pages")
        private int pages;
        //        当前页码
        @SerializedName("CurPage")
        private int curPage;
        //        评论列表
        @SerializedName("List")
        private List<ListBean> list;
        //        一页大小
        @SerializedName("Size")
        private int size;
        //        总数
        @SerializedName("Total")
        private int total;

        public int getMsgStatus() {
            return msgStatus;
        }

        public DataBean setMsgStatus(int msgStatus) {
            this.msgStatus = msgStatus;
            return this;
        }

        public int getCurPage() {
            return curPage;
        }

        public DataBean setCurPage(int curPage) {
            this.curPage = curPage;
            return this;
        }

        public int getPages() {
            return pages;
        }

        public DataBean setPages(int pages) {
            this.pages = pages;
            return this;
        }

        public int getSize() {
            return size;
        }

        public DataBean setSize(int size) {
            this.size = size;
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
         * Answers with a new, unstored empty list when list is null, so appending another page
         * must go through setList.
         */
        public List<ListBean> getList() {
            if (list == null) {
                return new ArrayList<>();
            }
            return list;
        }

        /**
         * Stores the reference unchanged. A null here makes getList fall back to an empty list
         * again.
         */
        public DataBean setList(List<ListBean> list) {
            this.list = list;
            return this;
        }

        /**
         * One reply row. Numeric fields default to 0 and Status to false when their keys are
         * absent from the JSON.
         */
        public static class ListBean implements MultiItemEntity {
            //            状态
            @SerializedName("Status")
            private boolean status;
            //            内容
            @SerializedName("Content")
            private String content;
            //            类型
            @SerializedName("MsgType")
            private int msgType;
            //            回复时间
            @SerializedName("ReplyTime")
            private String replyTime;
            //            用户ID
            @SerializedName("UserId")
            private String userId;
            //            用户名称
            @SerializedName("UserName")
            private String userName;
            //            用户头像
            @SerializedName("UserPic")
            private String userPic;
            //            编号
            @SerializedName("Id")
            private String id;
            //            用户类型
            @SerializedName("UserType")
            private int userType;
            /**
             * Int read from the Duration key; it stays 0 when the reply has no such key.
             */
            @SerializedName("Duration")
            private int duration;
            @SerializedName("UserAccount")
            private String userAccount;

            /**
             * Same null-to-empty rule as the other String getters, written without braces.
             */
            public String getUserAccount() {
                if (userAccount == null)
                    return "";
                return userAccount;
            }

            public ListBean setUserAccount(String userAccount) {
                this.userAccount = (userAccount == null ? "" : userAccount);
                return this;
            }

            public int getDuration() {
                return duration;
            }

            public ListBean setDuration(int duration) {
                this.duration = duration;
                return this;
            }

            public String getId() {
                if (id == null) {
                    return "";
                }
                return id;
            }

            public ListBean setId(String id) {
                this.id = (id == null ? "" : id);
                return this;
            }

            public boolean getStatus() {
                return status;
            }

            public ListBean setStatus(boolean status) {
                this.status = status;
                return this;
            }

            public String getContent() {
                if (content == null) {
                    return "";
                }
                return content;
            }

            /**
             * msgType is also what getItemType returns, so changing it through setMsgType changes
             * the layout the adapter picks for this row.
             */
            public int getMsgType() {
                return msgType;
            }

            public ListBean setContent(String content) {
                this.content = (content == null ? "" : content);
                return this;
            }

            public ListBean setMsgType(int msgType) {
                this.msgType = msgType;
                return this;
            }

            public String getReplyTime() {
                if (replyTime == null) {
                    return "";
                }
                return replyTime;
            }

            public ListBean setReplyTime(String replyTime) {
                this.replyTime = (replyTime == null ? "" : replyTime);
                return this;
            }

            public String getUserId() {
                if (userId == null) {
                    return "";
                }
                return userId;
            }

            public ListBean setUserId(String userId) {
                this.userId = (userId == null ? "" : userId);
                return this;
            }

            public String getUserName() {
                if (userName == null) {
                    return "";
                }
                return userName;
            }

            public ListBean setUserName(String userName) {
                this.userName = (userName == null ? "" : userName);
                return this;
            }

            public String getUserPic() {
                if (userPic == null) {
                    return "";
                }
                return userPic;
            }

            public ListBean setUserPic(String userPic) {
                this.userPic = (userPic == null ? "" : userPic);
                return this;
            }

            public int getUserType() {
                return userType;
            }

            public ListBean setUserType(int userType) {
                this.userType = userType;
                return this;
            }

            /**
             * Maps each row to its view type for the adapter. For example, a reply with MsgType 2
             * is drawn with whatever layout the adapter registered for type 2; matching types to
             * layouts happens in the adapter, not here.
             */
            @Override
            public int getItemType() {
                return this.msgType;
            }
        }
    }
}
