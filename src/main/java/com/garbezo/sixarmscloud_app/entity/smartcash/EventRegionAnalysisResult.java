package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.a.a.c_2;

import java.util.List;

/**
 * Region analysis: one response holds three independent breakdowns (devices, persons, areas), each
 * with its own paging and ranks.
 */
public class EventRegionAnalysisResult {

    @c_2(a = "Code")
    public int         Code;
    @c_2(a = "Data")
    public DataEntity Data;
    @c_2(a = "Message")
    public String      Message;
    @c_2(a = "Remark")
    public String      Remark;

    /**
     * Java names differ from annotation keys: deviceEntity is keyed "Devices", personsEntity
     * "Persons" and areasEntity "Areas". Renaming a field does not rename its key.
     */
    public static class DataEntity {

        @c_2(a = "Devices")
        public DevicesEntity deviceEntity;
        @c_2(a = "Persons")
        public PersonsEntity personsEntity;
        @c_2(a = "Areas")
        public AreasEntity   areasEntity;

        /**
         * Each block has its own CurPage, Pages and Size, so paging through devices does not move
         * the person or area pages.
         */
        public static class DevicesEntity {

            @c_2(a = "Data")
            public DevicesDataEntity            devicesDataEntity;
            @c_2(a = "Ranks")
            public List<DevicesRanksEntity> devicesRanksList;

            public static class DevicesDataEntity {

                @c_2(a = "CurPage")
                public int                         CurPage;
                @c_2(a = "Pages")
                public int                         Pages;
                @c_2(a = "Size")
                public int                         Size;
                /**
                 * The field devicesDataList sits under the key "List"; the class of the same name
                 * is its element type.
                 */
                @c_2(a = "List")
                public List<DevicesDataList> devicesDataList;

                public static class DevicesDataList {

                    @c_2(a = "DeviceName")
                    public String DeviceName;
                    @c_2(a = "Numb")
                    public int    Numb;
                    @c_2(a = "Percentage")
                    public String Percentage;
                    @c_2(a = "ShopAlias")
                    public String ShopAlias;
                    @c_2(a = "DeviceID")
                    public String DeviceID;
                }
            }

            /**
             * Device rank rows have no DeviceID, unlike the list rows above.
             */
            public static class DevicesRanksEntity {

                @c_2(a = "Numb")
                public int    Numb;
                @c_2(a = "DeviceName")
                public String DeviceName;
                @c_2(a = "ShopAlias")
                public String ShopAlias;
            }
        }

        public static class PersonsEntity {

            @c_2(a = "Data")
            public PersonsDataEntity            personsDataEntity;
            @c_2(a = "Ranks")
            public List<PersonsRanksEntity> personsRanksList;

            /**
             * Person rows carry both Operator and OperatorID, plus the DeviceName they were
             * counted on.
             */
            public static class PersonsDataEntity {

                @c_2(a = "CurPage")
                public int                         CurPage;
                @c_2(a = "Pages")
                public int                         Pages;
                @c_2(a = "Size")
                public int                         Size;
                @c_2(a = "List")
                public List<PersonsDataList> personsDataList;

                public static class PersonsDataList {

                    @c_2(a = "DeviceName")
                    public String DeviceName;
                    @c_2(a = "Numb")
                    public int    Numb;
                    @c_2(a = "Operator")
                    public String Operator;
                    @c_2(a = "Percentage")
                    public String Percentage;
                    @c_2(a = "OperatorID")
                    public String OperatorID;
                }
            }

            /**
             * OperatorID links a rank row to the matching PersonsDataList row.
             */
            public static class PersonsRanksEntity {

                @c_2(a = "Numb")
                public int    Numb;
                @c_2(a = "Operator")
                public String Operator;
                @c_2(a = "OperatorID")
                public String OperatorID;
            }
        }

        public static class AreasEntity {

            @c_2(a = "Data")
            public AreasDataEntity            areasDataEntity;
            @c_2(a = "Ranks")
            public List<AreasRanksEntity> areasRanksList;

            /**
             * Areas are groups identified by GrpID, with GrpName for display.
             */
            public static class AreasDataEntity {

                @c_2(a = "CurPage")
                public int                       CurPage;
                @c_2(a = "Pages")
                public int                       Pages;
                @c_2(a = "Size")
                public int                       Size;
                @c_2(a = "List")
                public List<AreasDataList> areasDataList;

                public static class AreasDataList {

                    @c_2(a = "DeviceName")
                    public String DeviceName;
                    @c_2(a = "Numb")
                    public int    Numb;
                    @c_2(a = "GrpID")
                    public String GrpID;
                    @c_2(a = "GrpName")
                    public String GrpName;
                    @c_2(a = "Percentage")
                    public String Percentage;
                }
            }

            /**
             * Rank rows match AreasDataList rows by GrpID.
             */
            public static class AreasRanksEntity {

                @c_2(a = "GrpID")
                public String GrpID;
                @c_2(a = "GrpName")
                public String GrpName;
                @c_2(a = "Numb")
                public int    Numb;
            }
        }
    }
}
