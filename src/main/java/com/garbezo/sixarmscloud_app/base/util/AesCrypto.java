/*
 * Converts strings to and from Base64 text using AES in ECB mode with PKCS5 padding and a fixed
 * key taken from a string literal. encryptAes encodes the string as UTF-8, encrypts it and
 * Base64-encodes the result, and decryptAes reverses those steps. Failures inside either method
 * return the empty string instead of throwing.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密工具类
 * */
public final class AesCrypto {
    /**
     * 解密字符串
     */
    public static String decryptAes(String encrypt) {
        try {
            if (com.blankj.utilcode.util.StringUtils.isEmpty((CharSequence) encrypt)) {
                // Null or empty input returns null, while every other failure returns the empty
                // string. HuaweiObsUploader passes either result straight on as a credential.
                return null;
            }
            byte[] byteMi = null;
            if (!com.blankj.utilcode.util.StringUtils.isEmpty((CharSequence) encrypt)) {
                byteMi = Base64.decode(encrypt, 0);
            }
            KeyGenerator kgen = KeyGenerator.getInstance("AES");
            kgen.init(128);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Both methods must build the same key bytes, otherwise doFinal fails and the empty
            // string is returned.
            byte[] enCodeFormat = "AES_KEY_16_BYTES".getBytes();
            SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] result = cipher.doFinal(byteMi);
            // The bytes are decoded with the platform default charset, while encryptAes encodes
            // with UTF-8. On Android the default is UTF-8, so the round trip holds.
            return new String(result);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 加密字符串
     */
    public static String encryptAes(String token) {
        try {
            KeyGenerator kgen = KeyGenerator.getInstance("AES");
            kgen.init(128);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] enCodeFormat = "AES_KEY_16_BYTES".getBytes();
            SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] result = cipher.doFinal(token.getBytes("utf-8"));
            // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output. decryptAes
            // decodes with the same flag.
            return Base64.encodeToString(result, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
