/*
 * Helpers for request signing: parse JSON into a map, drop empty and signature fields, and hash
 * the text with a key appended as lowercase hex MD5.
 */
package com.garbezo.sixarmscloud_app.base.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignUtils {

    /**
     * 转化JSON字符串为MAP
     */
    public static Map<String, Object> parseJsonToMap(String jsonStr) {
        // Each value is stored in its string form through getString, so {"a":1} gives "a" mapped
        // to "1". Malformed JSON is printed and yields the empty map.
        Map<String, Object> data = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator it = jsonObject.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                String value = jsonObject.getString(key);
                data.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 去掉空值参数，去掉签名和base64参数
     */
    public static Map<String, Object> filterSignParams(Map<String, Object> sArray) {
        // Builds a new map and leaves the input unchanged. "sign" and "base64" are dropped in any
        // letter case, such as "SIGN". Values that are null or empty after toString are skipped,
        // and the rest are stored as strings.
        Map<String, Object> result = new HashMap<>();

        if ((sArray == null) || (sArray.size() <= 0)) {
            return result;
        }

        for (String key : sArray.keySet()) {
            String value = sArray.get(key) == null ? null : sArray.get(key).toString();
            if ((value == null) || value.equals("")
                    || key.equalsIgnoreCase("sign")
                    || key.equalsIgnoreCase("base64")) {
                continue;
            }
            result.put(key, value);
        }
        return result;
    }

    /**
     * 签名字符串
     *
     * @param text         需要签名的字符串
     * @param key          密钥
     * @param input_charset 编码格式
     * @return 签名结果
     * @throws Exception 签名异常
     */
    public static String md5Sign(String text, String key, String input_charset)
            throws Exception {
        try {
            // The key is simply appended, so the digest is MD5 of text followed by key, encoded
            // with input_charset.
            text = text + key;
            MessageDigest md = MessageDigest.getInstance("md5");
            byte[] in = text.getBytes(input_charset);
            byte[] out = md.digest(in);
            StringBuilder result = new StringBuilder();
            for (byte anOut : out) {
                // & 0xFF maps a negative byte into 0 to 255 before the hex conversion, and a
                // single digit gets a leading zero, so 0x0A gives "0a" and the result is always 32
                // characters.
                String hex = Integer.toHexString(anOut & 0xFF);
                if (hex.length() == 1) {
                    result.append("0").append(hex);
                } else {
                    result.append(hex);
                }
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
