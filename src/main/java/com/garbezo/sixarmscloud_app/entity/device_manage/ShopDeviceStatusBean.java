/*
 * Holds a result that extends BaseResult with one ContentBean, which groups three lists of device
 * records: DevListBean, NvrListBean and IpcListBean entries. Data goes in through the chained
 * setters, or any code that fills the fields directly. It comes out through the getters, which
 * turn a missing list into an empty ArrayList and a missing String into "", so readers can loop
 * and compare without null checks. Every setter returns its own object, so a record can be built
 * in one expression. The int fields id and status have no guard and read 0 until set.
 * NvrListBean's children is an untyped Object that can be null.
 */
package com.garbezo.sixarmscloud_app.entity.device_manage;

import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a single ContentBean to whatever BaseResult carries; beyond storing and returning it, the
 * class has no logic of its own.
 */
public class ShopDeviceStatusBean extends BaseResult {

    /**
     * Null until setContent runs or the field is filled some other way. Unlike the list getters
     * below, getContent has no null guard, so getContent().getDevList() throws
     * NullPointerException when content is missing.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * Stores the reference as given, null included, and returns this, so new
     * ShopDeviceStatusBean().setContent(c).getContent() yields c itself, not a copy.
     */
    public ShopDeviceStatusBean setContent(ContentBean content) {
        this.content = content;
        return this;
    }

    /**
     * Container for the three device lists; each list is independent and the class keeps no link
     * between entries of different lists.
     */
    public static class ContentBean {
        /**
         * Null until set; like the other two list fields, it is guarded by its getter, not by its
         * setter.
         */
        private List<DevListBean> devList;

        private List<NvrListBean> nvrList;

        private List<IpcListBean> ipcList;

        /**
         * When devList is null, this builds a fresh empty ArrayList on each call and does not keep
         * it. So getDevList().add(x) on an empty bean is lost, and a second call again returns
         * size 0; to store entries, pass a list to setDevList. When the field is set, the stored
         * list itself is returned and changes made through it stay in the bean.
         */
        public List<DevListBean> getDevList() {
            if (devList == null) {
                return new ArrayList<>();
            }
            return devList;
        }

        /**
         * Keeps the caller's list object, so later edits to that list show through getDevList.
         * Passing null is allowed and makes the getter fall back to a new empty list.
         */
        public ContentBean setDevList(List<DevListBean> devList) {
            this.devList = devList;
            return this;
        }

        /**
         * Same fallback as getDevList: an unset nvrList yields an empty list, so a loop over it
         * runs zero times instead of throwing.
         */
        public List<NvrListBean> getNvrList() {
            if (nvrList == null) {
                return new ArrayList<>();
            }
            return nvrList;
        }

        /**
         * Null is stored as null here rather than replaced, which differs from the String setters
         * in the nested beans; the getter covers the gap.
         */
        public ContentBean setNvrList(List<NvrListBean> nvrList) {
            this.nvrList = nvrList;
            return this;
        }

        /**
         * Returns the stored ipcList, or a new unstored empty list when it is null, e.g.
         * setIpcList(null).getIpcList().size() is 0.
         */
        public List<IpcListBean> getIpcList() {
            if (ipcList == null) {
                return new ArrayList<>();
            }
            return ipcList;
        }

        /**
         * Returns this, so content.setDevList(a).setNvrList(b).setIpcList(c) fills all three lists
         * in one chain.
         */
        public ContentBean setIpcList(List<IpcListBean> ipcList) {
            this.ipcList = ipcList;
            return this;
        }

        /**
         * One NVR entry. Its fields and its getter and setter behavior match IpcListBean field for
         * field, with children as the one extra member.
         */
        public static class NvrListBean {
            /**
             * Primitive int, so an entry that was never given an id reads 0 rather than null; an
             * unset id cannot be told apart from a real 0.
             */
            private int id;
            private String dgSerial; //店铺编号
            private String deviceId; //NVR设备ID编号
            private String parentDeviceId; //父节点ID
            private String deviceName; //NVR设备名称
            private String deviceType; //设备类型
            private String deviceIp; //设备IP地址
            private String deviceModel; //设备型号
            private String deviceSerial; //设备序列号
            /**
             * Uncommented string fields such as this one follow the same null-to-empty rule
             * through their accessors as the commented ones.
             */
            private String softwareVersion;
            /**
             * Held as text, not a boolean, so checks against it must compare strings; an unset
             * value reads as "" through getOnline.
             */
            private String online;
            private String regTime; //设备注册时间
            private String firmwareVersion;
            private String serialNumber;
            private String extrnalIP;
            private String intranetIp;
            /**
             * Plain int whose values are given no meaning in this class; it defaults to 0.
             */
            private int status;
            private String orgName;
            private String area;
            private String company;
            private String companyId;
            private String remark;

            /**
             * Declared as Object with no element type and no null guard, so getChildren can return
             * null and callers must cast to whatever type was stored.
             */
            private Object children;

            public int getId() {
                return id;
            }

            public NvrListBean setId(int id) {
                this.id = id;
                return this;
            }

            /**
             * Getter pattern used for every String field in the nested beans: a null field, as on
             * a freshly built entry, comes back as "", so the result is never null.
             */
            public String getDgSerial() {
                if (dgSerial == null) {
                    return "";
                }
                return dgSerial;
            }

            /**
             * Setter pattern for every String field: null is stored as "", so after this call the
             * field is non-null. The getter's own check still matters for fields that never passed
             * through a setter.
             */
            public NvrListBean setDgSerial(String dgSerial) {
                this.dgSerial = (dgSerial == null ? "" : dgSerial);
                return this;
            }

            public String getDeviceId() {
                if (deviceId == null) {
                    return "";
                }
                return deviceId;
            }

            /**
             * For example, setDeviceId(null).getDeviceId() gives "", and
             * setDeviceId("A1").getDeviceId() gives "A1" unchanged; no trimming or validation is
             * done.
             */
            public NvrListBean setDeviceId(String deviceId) {
                this.deviceId = (deviceId == null ? "" : deviceId);
                return this;
            }

            public String getParentDeviceId() {
                if (parentDeviceId == null) {
                    return "";
                }
                return parentDeviceId;
            }

            /**
             * Stored as plain text; nothing here checks that it matches the deviceId of another
             * entry.
             */
            public NvrListBean setParentDeviceId(String parentDeviceId) {
                this.parentDeviceId = (parentDeviceId == null ? "" : parentDeviceId);
                return this;
            }

            public String getDeviceName() {
                if (deviceName == null) {
                    return "";
                }
                return deviceName;
            }

            public NvrListBean setDeviceName(String deviceName) {
                this.deviceName = (deviceName == null ? "" : deviceName);
                return this;
            }

            public String getDeviceType() {
                if (deviceType == null) {
                    return "";
                }
                return deviceType;
            }

            public NvrListBean setDeviceType(String deviceType) {
                this.deviceType = (deviceType == null ? "" : deviceType);
                return this;
            }

            /**
             * The address is kept as an unparsed string, so an empty result can mean it was never
             * set or was set to null.
             */
            public String getDeviceIp() {
                if (deviceIp == null) {
                    return "";
                }
                return deviceIp;
            }

            public NvrListBean setDeviceIp(String deviceIp) {
                this.deviceIp = (deviceIp == null ? "" : deviceIp);
                return this;
            }

            public String getDeviceModel() {
                if (deviceModel == null) {
                    return "";
                }
                return deviceModel;
            }

            public NvrListBean setDeviceModel(String deviceModel) {
                this.deviceModel = (deviceModel == null ? "" : deviceModel);
                return this;
            }

            public String getDeviceSerial() {
                if (deviceSerial == null) {
                    return "";
                }
                return deviceSerial;
            }

            public NvrListBean setDeviceSerial(String deviceSerial) {
                this.deviceSerial = (deviceSerial == null ? "" : deviceSerial);
                return this;
            }

            public String getSoftwareVersion() {
                if (softwareVersion == null) {
                    return "";
                }
                return softwareVersion;
            }

            public NvrListBean setSoftwareVersion(String softwareVersion) {
                this.softwareVersion = (softwareVersion == null ? "" : softwareVersion);
                return this;
            }

            /**
             * Returns "" rather than null when online was never set, so getOnline().equals(x) can
             * be called on any entry without a null check.
             */
            public String getOnline() {
                if (online == null) {
                    return "";
                }
                return online;
            }

            public NvrListBean setOnline(String online) {
                this.online = (online == null ? "" : online);
                return this;
            }

            /**
             * The registration time is an unparsed string and no date format is enforced, so
             * callers that parse it get "" from unset entries.
             */
            public String getRegTime() {
                if (regTime == null) {
                    return "";
                }
                return regTime;
            }

            public NvrListBean setRegTime(String regTime) {
                this.regTime = (regTime == null ? "" : regTime);
                return this;
            }

            public String getFirmwareVersion() {
                if (firmwareVersion == null) {
                    return "";
                }
                return firmwareVersion;
            }

            public NvrListBean setFirmwareVersion(String firmwareVersion) {
                this.firmwareVersion = (firmwareVersion == null ? "" : firmwareVersion);
                return this;
            }

            public String getSerialNumber() {
                if (serialNumber == null) {
                    return "";
                }
                return serialNumber;
            }

            public NvrListBean setSerialNumber(String serialNumber) {
                this.serialNumber = (serialNumber == null ? "" : serialNumber);
                return this;
            }

            /**
             * Same null-to-empty rule as the other address fields; extrnalIP and intranetIp are
             * stored separately and neither is derived from deviceIp.
             */
            public String getExtrnalIP() {
                if (extrnalIP == null) {
                    return "";
                }
                return extrnalIP;
            }

            public NvrListBean setExtrnalIP(String extrnalIP) {
                this.extrnalIP = (extrnalIP == null ? "" : extrnalIP);
                return this;
            }

            public String getIntranetIp() {
                if (intranetIp == null) {
                    return "";
                }
                return intranetIp;
            }

            public NvrListBean setIntranetIp(String intranetIp) {
                this.intranetIp = (intranetIp == null ? "" : intranetIp);
                return this;
            }

            /**
             * Returns the raw int with no range check; an entry that never had setStatus called
             * yields 0.
             */
            public int getStatus() {
                return status;
            }

            /**
             * Accepts any int, negative values included, and returns this for chaining.
             */
            public NvrListBean setStatus(int status) {
                this.status = status;
                return this;
            }

            public String getOrgName() {
                if (orgName == null) {
                    return "";
                }
                return orgName;
            }

            public NvrListBean setOrgName(String orgName) {
                this.orgName = (orgName == null ? "" : orgName);
                return this;
            }

            public String getArea() {
                if (area == null) {
                    return "";
                }
                return area;
            }

            public NvrListBean setArea(String area) {
                this.area = (area == null ? "" : area);
                return this;
            }

            public String getCompany() {
                if (company == null) {
                    return "";
                }
                return company;
            }

            public NvrListBean setCompany(String company) {
                this.company = (company == null ? "" : company);
                return this;
            }

            public String getCompanyId() {
                if (companyId == null) {
                    return "";
                }
                return companyId;
            }

            public NvrListBean setCompanyId(String companyId) {
                this.companyId = (companyId == null ? "" : companyId);
                return this;
            }

            public String getRemark() {
                if (remark == null) {
                    return "";
                }
                return remark;
            }

            public NvrListBean setRemark(String remark) {
                this.remark = (remark == null ? "" : remark);
                return this;
            }

            /**
             * Unlike the String getters, this has no fallback, so a missing value comes back as
             * null.
             */
            public Object getChildren() {
                return children;
            }

            /**
             * Stores any object, null included, with no type check; the getter returns that same
             * reference.
             */
            public NvrListBean setChildren(Object children) {
                this.children = children;
                return this;
            }
        }

        /**
         * One IPC entry with the same fields as NvrListBean but no children member, so children
         * can only be read through NvrListBean.
         */
        public static class IpcListBean {
            private int id;
            private String dgSerial; //店铺编号
            private String deviceId; //IPC设备ID编号
            private String parentDeviceId; //父节点ID
            private String deviceName; //IPC设备名称
            private String deviceType; //设备类型
            private String deviceIp; //设备IP
            private String deviceModel; //设备型号
            private String deviceSerial; //设备序列号
            private String softwareVersion;
            private String online; //设备是否在线
            private String regTime; //设备注册时间
            private String firmwareVersion;
            private String serialNumber;
            private String extrnalIP;
            private String intranetIp;
            private int status;
            private String orgName;
            private String area;
            private String company;
            private String companyId;
            private String remark;

            /**
             * Int id, 0 when unset, exactly as in NvrListBean.
             */
            public int getId() {
                return id;
            }

            public IpcListBean setId(int id) {
                this.id = id;
                return this;
            }

            /**
             * Same pattern as NvrListBean: a null dgSerial reads as "".
             */
            public String getDgSerial() {
                if (dgSerial == null) {
                    return "";
                }
                return dgSerial;
            }

            /**
             * Replaces null with "" before storing, so getDgSerial after this call returns the
             * stored text or "".
             */
            public IpcListBean setDgSerial(String dgSerial) {
                this.dgSerial = (dgSerial == null ? "" : dgSerial);
                return this;
            }

            public String getDeviceId() {
                if (deviceId == null) {
                    return "";
                }
                return deviceId;
            }

            public IpcListBean setDeviceId(String deviceId) {
                this.deviceId = (deviceId == null ? "" : deviceId);
                return this;
            }

            public String getParentDeviceId() {
                if (parentDeviceId == null) {
                    return "";
                }
                return parentDeviceId;
            }

            /**
             * The parent id is held as text and never checked against any other entry in the
             * lists.
             */
            public IpcListBean setParentDeviceId(String parentDeviceId) {
                this.parentDeviceId = (parentDeviceId == null ? "" : parentDeviceId);
                return this;
            }

            public String getDeviceName() {
                if (deviceName == null) {
                    return "";
                }
                return deviceName;
            }

            public IpcListBean setDeviceName(String deviceName) {
                this.deviceName = (deviceName == null ? "" : deviceName);
                return this;
            }

            public String getDeviceType() {
                if (deviceType == null) {
                    return "";
                }
                return deviceType;
            }

            public IpcListBean setDeviceType(String deviceType) {
                this.deviceType = (deviceType == null ? "" : deviceType);
                return this;
            }

            /**
             * Returns the stored IP text, or "" when it was never set.
             */
            public String getDeviceIp() {
                if (deviceIp == null) {
                    return "";
                }
                return deviceIp;
            }

            public IpcListBean setDeviceIp(String deviceIp) {
                this.deviceIp = (deviceIp == null ? "" : deviceIp);
                return this;
            }

            public String getDeviceModel() {
                if (deviceModel == null) {
                    return "";
                }
                return deviceModel;
            }

            public IpcListBean setDeviceModel(String deviceModel) {
                this.deviceModel = (deviceModel == null ? "" : deviceModel);
                return this;
            }

            public String getDeviceSerial() {
                if (deviceSerial == null) {
                    return "";
                }
                return deviceSerial;
            }

            public IpcListBean setDeviceSerial(String deviceSerial) {
                this.deviceSerial = (deviceSerial == null ? "" : deviceSerial);
                return this;
            }

            public String getSoftwareVersion() {
                if (softwareVersion == null) {
                    return "";
                }
                return softwareVersion;
            }

            public IpcListBean setSoftwareVersion(String softwareVersion) {
                this.softwareVersion = (softwareVersion == null ? "" : softwareVersion);
                return this;
            }

            /**
             * The online value is text, and an unset entry reads "" here, so a comparison against
             * any non-empty value is false for it.
             */
            public String getOnline() {
                if (online == null) {
                    return "";
                }
                return online;
            }

            /**
             * Maps null to "" and returns this, e.g. new IpcListBean().setOnline(null).getOnline()
             * is "".
             */
            public IpcListBean setOnline(String online) {
                this.online = (online == null ? "" : online);
                return this;
            }

            public String getRegTime() {
                if (regTime == null) {
                    return "";
                }
                return regTime;
            }

            public IpcListBean setRegTime(String regTime) {
                this.regTime = (regTime == null ? "" : regTime);
                return this;
            }

            public String getFirmwareVersion() {
                if (firmwareVersion == null) {
                    return "";
                }
                return firmwareVersion;
            }

            public IpcListBean setFirmwareVersion(String firmwareVersion) {
                this.firmwareVersion = (firmwareVersion == null ? "" : firmwareVersion);
                return this;
            }

            public String getSerialNumber() {
                if (serialNumber == null) {
                    return "";
                }
                return serialNumber;
            }

            public IpcListBean setSerialNumber(String serialNumber) {
                this.serialNumber = (serialNumber == null ? "" : serialNumber);
                return this;
            }

            /**
             * External address text, "" when unset; nothing here keeps it in step with intranetIp
             * or deviceIp.
             */
            public String getExtrnalIP() {
                if (extrnalIP == null) {
                    return "";
                }
                return extrnalIP;
            }

            public IpcListBean setExtrnalIP(String extrnalIP) {
                this.extrnalIP = (extrnalIP == null ? "" : extrnalIP);
                return this;
            }

            public String getIntranetIp() {
                if (intranetIp == null) {
                    return "";
                }
                return intranetIp;
            }

            public IpcListBean setIntranetIp(String intranetIp) {
                this.intranetIp = (intranetIp == null ? "" : intranetIp);
                return this;
            }

            /**
             * Raw int status with no range check; 0 when never set.
             */
            public int getStatus() {
                return status;
            }

            public IpcListBean setStatus(int status) {
                this.status = status;
                return this;
            }

            public String getOrgName() {
                if (orgName == null) {
                    return "";
                }
                return orgName;
            }

            public IpcListBean setOrgName(String orgName) {
                this.orgName = (orgName == null ? "" : orgName);
                return this;
            }

            public String getArea() {
                if (area == null) {
                    return "";
                }
                return area;
            }

            public IpcListBean setArea(String area) {
                this.area = (area == null ? "" : area);
                return this;
            }

            public String getCompany() {
                if (company == null) {
                    return "";
                }
                return company;
            }

            public IpcListBean setCompany(String company) {
                this.company = (company == null ? "" : company);
                return this;
            }

            public String getCompanyId() {
                if (companyId == null) {
                    return "";
                }
                return companyId;
            }

            public IpcListBean setCompanyId(String companyId) {
                this.companyId = (companyId == null ? "" : companyId);
                return this;
            }

            /**
             * Free-text remark; "" when unset.
             */
            public String getRemark() {
                if (remark == null) {
                    return "";
                }
                return remark;
            }

            /**
             * Last setter of IpcListBean; like the others, it turns null into "" and returns this.
             */
            public IpcListBean setRemark(String remark) {
                this.remark = (remark == null ? "" : remark);
                return this;
            }
        }

        /**
         * One entry of the general device list. Its fields differ from the NVR and IPC beans: it
         * adds orgId, shopId and shopName, and it lacks deviceId, dgSerial, parentDeviceId,
         * deviceIp, deviceSerial, online, regTime and remark.
         */
        public static class DevListBean {
            private int id;
            private String deviceName; //设备名称
            private String firmwareVersion;
            private String softwareVersion;
            private String serialNumber;
            private String extrnalIP;
            private String intranetIp;
            private String deviceModel; //设备型号
            private String deviceType; //设备类型
            /**
             * Int whose values are given no meaning here, 0 when unset, as in the other two beans.
             */
            private int status;
            private String orgName; //组织名称
            private String orgId; //组织ID
            private String area;
            private String company; //公司名称
            private String companyId; //公司ID
            /**
             * Shop id and shop name are separate strings, and nothing in this class keeps them
             * consistent with each other.
             */
            private String shopId; //终端店铺ID
            private String shopName; //终端店铺名称

            /**
             * Returns the int id, 0 if setId was never called.
             */
            public int getId() {
                return id;
            }

            public DevListBean setId(int id) {
                this.id = id;
                return this;
            }

            public String getDeviceName() {
                if (deviceName == null) {
                    return "";
                }
                return deviceName;
            }

            /**
             * Null becomes "", so setDeviceName(null).getDeviceName() returns "" rather than null.
             */
            public DevListBean setDeviceName(String deviceName) {
                this.deviceName = (deviceName == null ? "" : deviceName);
                return this;
            }

            public String getFirmwareVersion() {
                if (firmwareVersion == null) {
                    return "";
                }
                return firmwareVersion;
            }

            public DevListBean setFirmwareVersion(String firmwareVersion) {
                this.firmwareVersion = (firmwareVersion == null ? "" : firmwareVersion);
                return this;
            }

            public String getSoftwareVersion() {
                if (softwareVersion == null) {
                    return "";
                }
                return softwareVersion;
            }

            public DevListBean setSoftwareVersion(String softwareVersion) {
                this.softwareVersion = (softwareVersion == null ? "" : softwareVersion);
                return this;
            }

            public String getSerialNumber() {
                if (serialNumber == null) {
                    return "";
                }
                return serialNumber;
            }

            public DevListBean setSerialNumber(String serialNumber) {
                this.serialNumber = (serialNumber == null ? "" : serialNumber);
                return this;
            }

            public String getExtrnalIP() {
                if (extrnalIP == null) {
                    return "";
                }
                return extrnalIP;
            }

            public DevListBean setExtrnalIP(String extrnalIP) {
                this.extrnalIP = (extrnalIP == null ? "" : extrnalIP);
                return this;
            }

            public String getIntranetIp() {
                if (intranetIp == null) {
                    return "";
                }
                return intranetIp;
            }

            public DevListBean setIntranetIp(String intranetIp) {
                this.intranetIp = (intranetIp == null ? "" : intranetIp);
                return this;
            }

            public String getDeviceModel() {
                if (deviceModel == null) {
                    return "";
                }
                return deviceModel;
            }

            public DevListBean setDeviceModel(String deviceModel) {
                this.deviceModel = (deviceModel == null ? "" : deviceModel);
                return this;
            }

            public String getDeviceType() {
                if (deviceType == null) {
                    return "";
                }
                return deviceType;
            }

            public DevListBean setDeviceType(String deviceType) {
                this.deviceType = (deviceType == null ? "" : deviceType);
                return this;
            }

            public int getStatus() {
                return status;
            }

            public DevListBean setStatus(int status) {
                this.status = status;
                return this;
            }

            public String getOrgName() {
                if (orgName == null) {
                    return "";
                }
                return orgName;
            }

            public DevListBean setOrgName(String orgName) {
                this.orgName = (orgName == null ? "" : orgName);
                return this;
            }

            /**
             * Returns the organization id text, or "" when it was never set.
             */
            public String getOrgId() {
                if (orgId == null) {
                    return "";
                }
                return orgId;
            }

            /**
             * orgId and orgName are set independently; setting one leaves the other unchanged.
             */
            public DevListBean setOrgId(String orgId) {
                this.orgId = (orgId == null ? "" : orgId);
                return this;
            }

            public String getArea() {
                if (area == null) {
                    return "";
                }
                return area;
            }

            public DevListBean setArea(String area) {
                this.area = (area == null ? "" : area);
                return this;
            }

            public String getCompany() {
                if (company == null) {
                    return "";
                }
                return company;
            }

            public DevListBean setCompany(String company) {
                this.company = (company == null ? "" : company);
                return this;
            }

            public String getCompanyId() {
                if (companyId == null) {
                    return "";
                }
                return companyId;
            }

            public DevListBean setCompanyId(String companyId) {
                this.companyId = (companyId == null ? "" : companyId);
                return this;
            }

            /**
             * Shop id as text; an empty result can mean it was never set or was set to null, not
             * an id of zero.
             */
            public String getShopId() {
                if (shopId == null) {
                    return "";
                }
                return shopId;
            }

            public DevListBean setShopId(String shopId) {
                this.shopId = (shopId == null ? "" : shopId);
                return this;
            }

            /**
             * Returns the shop name, or "" when unset.
             */
            public String getShopName() {
                if (shopName == null) {
                    return "";
                }
                return shopName;
            }

            /**
             * Last setter of DevListBean; like every String setter here, it stores "" for null and
             * returns this.
             */
            public DevListBean setShopName(String shopName) {
                this.shopName = (shopName == null ? "" : shopName);
                return this;
            }
        }
    }
}
