/*
 * Immutable grid cell model: a title, an int image id and a permission flag, all set once by the
 * constructor and exposed only through getters.
 */
package com.garbezo.sixarmscloud_app.entity.common;

public class GridViewBean {
    private String title;
    private int imageId;
    private boolean isPermission;

    public GridViewBean(String title, int imageId, boolean isPermission) {
        this.title = title;
        this.imageId = imageId;
        this.isPermission = isPermission;
    }

    public String getTitle() {
        return title;
    }

    public int getImageId() {
        return imageId;
    }

    public boolean getIsPermission() {
        return isPermission;
    }
}
