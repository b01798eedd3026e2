/*
 * Keeps one file's device number, device name, file name, path and creation time, plus a selection
 * flag, and is Serializable so it can be written with Java serialization. Setters turn null into
 * an empty string and return this for chaining. Getters also turn null into an empty string, which
 * covers values that came in through the constructor or through the public fields without that
 * normalization.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import java.io.Serializable;

public class FileBean implements Serializable{
    public  String deviceNo;  // 设备编号
    public  String deviceName;  // 设备名称
    public  String fileName;  // 文件名
    public  String filePath;  // 文件路径
    public  String createTime;  // 创建时间
    public boolean isSelected = false; // 是否被选中

    /**
     * Stores the arguments as given, including null; getDeviceNo() still returns "" for a null
     * deviceNo, but reading the public field directly gives null.
     */
    public FileBean(String deviceNo, String deviceName, String fileName, String filePath, String createTime) {
        this.deviceNo = deviceNo;
        this.deviceName = deviceName;
        this.fileName = fileName;
        this.filePath = filePath;
        this.createTime = createTime;
    }

    public String getDeviceNo() {
        return deviceNo == null ? "" : deviceNo;
    }

    public FileBean setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo == null ? "" : deviceNo;
        return this;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public FileBean setDeviceName(String deviceName) {
        this.deviceName = deviceName == null ? "" : deviceName;
        return this;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public FileBean setFileName(String fileName) {
        this.fileName = fileName == null ? "" : fileName;
        return this;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public FileBean setFilePath(String filePath) {
        this.filePath = filePath == null ? "" : filePath;
        return this;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public FileBean setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
        return this;
    }


    /**
     * isSelected starts false and the constructor never touches it, so only setSelected or a
     * direct write to the field changes it.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public FileBean setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }
}
