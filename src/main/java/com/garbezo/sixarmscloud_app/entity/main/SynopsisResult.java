/*
 * Holds a result made of an event name and info text, one VideoData block with content, times and
 * a CrmUUId, and a list of VideoDetail entries, each with content, a title and an order number.
 * String getters in all three classes return an empty string for null, and the matching setters
 * store null as empty. getVideoDetailList returns a fresh empty list when none is set. The nested
 * classes map their fields to JSON keys through @SerializedName, while the outer fields have no
 * annotations.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SynopsisResult {
    private String eventInfo;
    private String eventName;
    private VideoData videoData;
    private List<VideoDetail> videoDetailList;

    public String getEventInfo() {
        if (null == eventInfo) {
            return "";
        }
        return eventInfo;
    }

    public SynopsisResult setEventInfo(String eventInfo) {
        this.eventInfo = eventInfo == null ? "" : eventInfo;
        return this;
    }

    public String getEventName() {
        if (null == eventName) {
            return "";
        }
        return eventName;
    }

    public SynopsisResult setEventName(String eventName) {
        this.eventName = eventName == null ? "" : eventName;
        return this;
    }

    /**
     * Unlike the other getters, this returns the field as it is, so callers must check for null
     * before reading its times or CrmUUId.
     */
    public VideoData getVideoData() {
        return videoData;
    }

    public SynopsisResult setVideoData(VideoData videoData) {
        this.videoData = videoData;
        return this;
    }

    /**
     * A null list reads as a new empty list that is not stored, so adding to the result attaches
     * no details; setVideoDetailList is the way to attach them.
     */
    public List<VideoDetail> getVideoDetailList() {
        if (null == videoDetailList) {
            return new ArrayList<>();
        }
        return videoDetailList;
    }

    public SynopsisResult setVideoDetailList(List<VideoDetail> videoDetailList) {
        this.videoDetailList = videoDetailList;
        return this;
    }

    /**
     * Its keys match the ones PushData uses for the same fields: Content, EventTime, StartTime,
     * EndTime and CrmUUId.
     */
    public static class VideoData {
        @SerializedName("Content")
        private String content;
        @SerializedName("EventTime")
        private String eventTime;
        @SerializedName("StartTime")
        private String startTime; //视频开始时间
        @SerializedName("EndTime")
        private String endTime;   //视频结束时间
        @SerializedName("CrmUUId")
        private String crmUUId;   //视频CrmUUId

        public String getContent() {
            if (null == content) {
                return "";
            }
            return content;
        }

        public VideoData setContent(String content) {
            this.content = content == null ? "" : content;
            return this;
        }

        public String getEventTime() {
            if (null == eventTime) {
                return "";
            }
            return eventTime;
        }

        public VideoData setEventTime(String eventTime) {
            this.eventTime = eventTime == null ? "" : eventTime;
            return this;
        }

        /**
         * Returns the raw stored text with no parsing, so the format and the ordering against
         * getEndTime are left to callers.
         */
        public String getStartTime() {
            if (null == startTime) {
                return "";
            }
            return startTime;
        }

        public VideoData setStartTime(String startTime) {
            this.startTime = startTime == null ? "" : startTime;
            return this;
        }

        public String getEndTime() {
            if (null == endTime) {
                return "";
            }
            return endTime;
        }

        public VideoData setEndTime(String endTime) {
            this.endTime = endTime == null ? "" : endTime;
            return this;
        }

        public String getCrmUUId() {
            if (null == crmUUId) {
                return "";
            }
            return crmUUId;
        }

        public VideoData setCrmUUId(String crmUUId) {
            this.crmUUId = crmUUId == null ? "" : crmUUId;
            return this;
        }
    }

    /**
     * Its title key is lowercase title while Content and Order are capitalized, so the JSON must
     * use exactly those spellings.
     */
    public static class VideoDetail {

        @SerializedName("Content")
        private String content;
        @SerializedName("title")
        private String title;
        /**
         * Stays 0 when the Order key is absent; nothing here sorts the list by this value.
         */
        @SerializedName("Order")
        private int order;

        public String getContent() {
            if (null == content) {
                return "";
            }
            return content;
        }

        public VideoDetail setContent(String content) {
            this.content = content == null ? "" : content;
            return this;
        }

        public String getTitle() {
            if (null == title) {
                return "";
            }
            return title;
        }

        public VideoDetail setTitle(String title) {
            this.title = title == null ? "" : title;
            return this;
        }

        public int getOrder() {
            return order;
        }

        public VideoDetail setOrder(int order) {
            this.order = order;
            return this;
        }
    }
}
