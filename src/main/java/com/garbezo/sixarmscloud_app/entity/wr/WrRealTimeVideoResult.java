/*
 * Response envelope with resCode, resMsg and extMsg. Its data gives a stream's RTMP, m3u8 and FLV
 * URLs, along with its task id, heartbeat, camera guid and current time.
 */
package com.garbezo.sixarmscloud_app.entity.wr;

public class WrRealTimeVideoResult {

    public int resCode;
    public String resMsg;
    public Object extMsg;
    public DataBean data;

    public static class DataBean {

        public String cmrGuid;
        public String currentTime;
        public int heartbeat;
        public String rtmpUrl;
        public int taskId;
        public String m3u8Url;
        public String flvUrl;
    }
}
