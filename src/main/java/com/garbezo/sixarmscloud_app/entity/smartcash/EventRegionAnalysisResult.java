/*
 * Maps the region statistics response, which bundles three breakdowns under Data: Devices, Persons
 * and Areas. Each breakdown has the same shape, a Data page (CurPage, Pages, Size and a List of
 * rows) plus a Ranks list, but with its own row types and identifying fields. Gson fills each
 * field by its annotated key, so a breakdown missing from the reply stays null and must be checked
 * before its page or ranks are read.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventRegionAnalysisResult {

    @SerializedName("Code")
    public int         Code;
    /**
     * Unlike the other response classes here, the inner type holds the three breakdowns directly
     * rather than a page.
     */
    @SerializedName("Data")
    public DataEntity Data;
    @SerializedName("Message")
    public String      Message;
    @SerializedName("Remark")
    public String      Remark;

    public static class DataEntity {

        /**
         * Java names such as deviceEntity differ from the keys Devices, Persons and Areas; code
         * reads the Java name while the JSON uses the key, so keep both in mind when tracing data.
         */
        @SerializedName("Devices")
        public DevicesEntity deviceEntity;
        @SerializedName("Persons")
        public PersonsEntity personsEntity;
        @SerializedName("Areas")
        public AreasEntity   areasEntity;

        public static class DevicesEntity {

            @SerializedName("Data")
            public DevicesDataEntity            devicesDataEntity;
            @SerializedName("Ranks")
            public List<DevicesRanksEntity> devicesRanksList;

            public static class DevicesDataEntity {

                @SerializedName("CurPage")
                public int                         CurPage;
                @SerializedName("Pages")
                public int                         Pages;
                @SerializedName("Size")
                public int                         Size;
                /**
                 * Page rows sit under the key List but in the Java field devicesDataList; the
                 * persons and areas pages follow the same pattern.
                 */
                @SerializedName("List")
                public List<DevicesDataList> devicesDataList;

                /**
                 * A device row names its device and shop, with DeviceID as its identifier, the
                 * count Numb, and Percentage as text.
                 */
                public static class DevicesDataList {

                    @SerializedName("DeviceName")
                    public String DeviceName;
                    @SerializedName("Numb")
                    public int    Numb;
                    @SerializedName("Percentage")
                    public String Percentage;
                    @SerializedName("ShopAlias")
                    public String ShopAlias;
                    @SerializedName("DeviceID")
                    public String DeviceID;
                }
            }

            /**
             * Device ranks carry no DeviceID, only the names and the count.
             */
            public static class DevicesRanksEntity {

                @SerializedName("Numb")
                public int    Numb;
                @SerializedName("DeviceName")
                public String DeviceName;
                @SerializedName("ShopAlias")
                public String ShopAlias;
            }
        }

        public static class PersonsEntity {

            @SerializedName("Data")
            public PersonsDataEntity            personsDataEntity;
            @SerializedName("Ranks")
            public List<PersonsRanksEntity> personsRanksList;

            public static class PersonsDataEntity {

                @SerializedName("CurPage")
                public int                         CurPage;
                @SerializedName("Pages")
                public int                         Pages;
                @SerializedName("Size")
                public int                         Size;
                @SerializedName("List")
                public List<PersonsDataList> personsDataList;

                /**
                 * A person row ties an operator, by OperatorID, to a device name with its count
                 * and percentage.
                 */
                public static class PersonsDataList {

                    @SerializedName("DeviceName")
                    public String DeviceName;
                    @SerializedName("Numb")
                    public int    Numb;
                    @SerializedName("Operator")
                    public String Operator;
                    @SerializedName("Percentage")
                    public String Percentage;
                    @SerializedName("OperatorID")
                    public String OperatorID;
                }
            }

            /**
             * Person ranks keep OperatorID, so they can be matched to rows of personsDataList.
             */
            public static class PersonsRanksEntity {

                @SerializedName("Numb")
                public int    Numb;
                @SerializedName("Operator")
                public String Operator;
                @SerializedName("OperatorID")
                public String OperatorID;
            }
        }

        public static class AreasEntity {

            @SerializedName("Data")
            public AreasDataEntity            areasDataEntity;
            @SerializedName("Ranks")
            public List<AreasRanksEntity> areasRanksList;

            public static class AreasDataEntity {

                @SerializedName("CurPage")
                public int                       CurPage;
                @SerializedName("Pages")
                public int                       Pages;
                @SerializedName("Size")
                public int                       Size;
                @SerializedName("List")
                public List<AreasDataList> areasDataList;

                /**
                 * An area row identifies its group by GrpID and GrpName, alongside a device name,
                 * the count and the percentage text.
                 */
                public static class AreasDataList {

                    @SerializedName("DeviceName")
                    public String DeviceName;
                    @SerializedName("Numb")
                    public int    Numb;
                    @SerializedName("GrpID")
                    public String GrpID;
                    @SerializedName("GrpName")
                    public String GrpName;
                    @SerializedName("Percentage")
                    public String Percentage;
                }
            }

            /**
             * Area ranks pair GrpID and GrpName with Numb; GrpID is the link from a rank to an
             * area row.
             */
            public static class AreasRanksEntity {

                @SerializedName("GrpID")
                public String GrpID;
                @SerializedName("GrpName")
                public String GrpName;
                @SerializedName("Numb")
                public int    Numb;
            }
        }
    }
}
