package com.garbezo.sixarmscloud_app.base.util.helper.tree_organize;

/**
 * Node of the device-status tree (DeviceTreeHelper): the device counts of the organisation or
 * shop, and the expand icons (an arrow on roots, a triangle on the other rows).
 */
public class DeviceNode extends BaseTreeNode<DeviceNode> {
    private final int allDevice;
    /**
     * Included in allDevice, so the online count is their difference: 10 devices with 3 offline
     * leaves 7 online.
     */
    private final int offlineDevice;
    /**
     * Both icon fields stay 0 until they are set.
     */
    private int icArrow;
    private int icTriangle;

    /**
     * @param allDevice     number of devices, online and offline
     * @param offlineDevice number of offline devices
     */
    public DeviceNode(String id, String pId, String name, int isShop, int allDevice, int offlineDevice) {
        super(id, pId, name, isShop);
        this.allDevice = allDevice;
        this.offlineDevice = offlineDevice;
    }

    public int getAllDevice() {
        return allDevice;
    }

    public int getOfflineDevice() {
        return offlineDevice;
    }

    public int getIcArrow() {
        return icArrow;
    }

    public void setIcArrow(int icArrow) {
        this.icArrow = icArrow;
    }

    public int getIcTriangle() {
        return icTriangle;
    }

    public void setIcTriangle(int icTriangle) {
        this.icTriangle = icTriangle;
    }
}
