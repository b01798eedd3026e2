/*
 * Holds overlay text grouped by record time: each Data entry has a RecTime and a list of text
 * lines, each with its own font colour and line number.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import java.util.List;

public class ScOverlayBean {

    public List<DataEntity> Data;

    public class DataEntity {

        public String RecTime;
        public List<ListEntity> List;

        public class ListEntity {

            public String OverText;
            public int FontColor;
            public int LineNum;
        }
    }
}
