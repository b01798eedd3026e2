/*
 * Maps the event statistics response: Code, Message and Remark beside a Data object whose
 * Frequencys part pairs one page of per-event rows with a Ranks list of counts. Gson fills the
 * public fields by their annotated keys. There are no accessors, so any string or list may be null
 * when the server leaves a key out.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 事件统计分析
 */
public class EventAnalysisResult {

    @SerializedName("Code")
    public  int         Code;
    /**
     * The Java name mData differs from the JSON key Data; the field can be renamed freely as long
     * as the annotation stays.
     */
    @SerializedName("Data")
    public  DataEntity1 mData;
    @SerializedName("Message")
    public  String      Message;
    @SerializedName("Remark")
    public  String      Remark;

    public static class DataEntity1 {

        @SerializedName("Frequencys")
        public FrequencysEntity Frequencys;

        public static class FrequencysEntity {

            @SerializedName("Data")
            public DataEntity             Data;
            @SerializedName("Ranks")
            public List<RanksEntity> Ranks;

            public static class DataEntity {

                @SerializedName("CurPage")
                public int                CurPage;
                @SerializedName("Pages")
                public int                Pages;
                @SerializedName("Size")
                public int                Size;
                /**
                 * The field is named List, the same as its type; Java keeps type and variable
                 * names apart, so both resolve here.
                 */
                @SerializedName("List")
                public List<ListEntity> List;

                public static class ListEntity {

                    @SerializedName("DeviceName")
                    public String DeviceName;
                    @SerializedName("EventID")
                    public String EventID;
                    @SerializedName("EventName")
                    public String EventName;
                    @SerializedName("Numb")
                    public int    Numb;
                    /**
                     * Percentage arrives as text, while the count in Numb is an int.
                     */
                    @SerializedName("Percentage")
                    public String Percentage;
                }
            }

            public static class RanksEntity {

                @SerializedName("EventID")
                public String EventID;
                @SerializedName("EventName")
                public String EventName;
                @SerializedName("Numb")
                public int    Numb;
            }
        }
    }
}
