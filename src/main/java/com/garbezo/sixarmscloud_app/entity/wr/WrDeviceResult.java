/*
 * Response envelope with resCode, resMsg and extMsg. Its data lists devices, each with a device id
 * and name, a camera uuid and name, and an isSelected flag that starts false.
 */
package com.garbezo.sixarmscloud_app.entity.wr;

import java.util.List;

public class WrDeviceResult {

    public int resCode;
    public String resMsg;
    public Object extMsg;
    public List<DataBean> data;

    public static class DataBean {

        public String deviceId;
        public String cmrUuid;
        public String cmrName;
        public String deviceName;

        public boolean isSelected = false;
    }
}
