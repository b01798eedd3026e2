/*
 * Describes one colour choice in the image editor: a colour string, a resource id, a type code and
 * whether it is the selected entry. With no constructor, a new instance starts with a null value,
 * 0 resource, 0 type and unselected until the chainable setters fill it in.
 */
package com.garbezo.sixarmscloud_app.entity.custom_album;

/**
 * description: 编辑图片的相关Bean类
 */
public class EditColorBean {
    private String colorValue;//颜色色值
    private int colorRes;//颜色res资源
    private int colorType;//颜色类型
    private boolean isSelect;//是否选择

    /**
     * Returns an empty string when no value was set, so code that parses it as a colour has to
     * handle that case.
     */
    public String getColorValue() {
        return colorValue == null ? "" : colorValue;
    }

    public EditColorBean setColorValue(String colorValue) {
        this.colorValue = colorValue == null ? "" : colorValue;
        return this;
    }

    public int getColorRes() {
        return colorRes;
    }

    public EditColorBean setColorRes(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public int getColorType() {
        return colorType;
    }

    public EditColorBean setColorType(int colorType) {
        this.colorType = colorType;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public EditColorBean setSelect(boolean select) {
        isSelect = select;
        return this;
    }
}
