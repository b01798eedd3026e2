package com.garbezo.sixarmscloud_app.entity.wr;

/**
 * Common response envelope; data is untyped and must be cast by the caller.
 */
public class WrBaseResult {
    /**
     * 说明: 返回结果
     */
        public int resCode;
        /**
         * 说明: 状态描述信息
         */
        public String resMsg;
        /**
         * 说明: 扩展信息
         */
        public String extMsg;
        /**
         * 说明: 数据
         */
        public Object data;
}
