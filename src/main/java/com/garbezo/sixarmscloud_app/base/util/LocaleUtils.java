/*
 * Reads and normalizes the app-wide locale through App's Resources, mapping every language to
 * Chinese or English. It also derives a numeric code and a suffix from the current language.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.garbezo.sixarmscloud_app.App;

import java.util.Locale;

/**
 * Description：多语言切换工具类
 */
public final class LocaleUtils {

    /**
     * 应用多语言，默认使用中文方式
     */
    public static void applyLocale() {
        // The Configuration is edited in place and pushed back with updateConfiguration, which
        // changes the shared app Resources.
        Configuration config = App.getAppResources().getConfiguration();
        DisplayMetrics dm = App.getAppResources().getDisplayMetrics();
        String lang = config.locale.getLanguage();
        String country = config.locale.getCountry();
        // Any Chinese variant becomes language-only Locale.CHINESE, so a country such as TW is
        // dropped. en_US and en_GB stay as they are, and any other English country becomes en_US.
        // Every other language falls back to Chinese.
        switch (lang) {
            case "zh":
                //中文简体
                config.locale = Locale.CHINESE;
                break;
            case "en":
                switch (country) {
                    case "US":
                        config.locale = Locale.US;
                        break;
                    case "GB":
                        config.locale = Locale.UK;
                        break;
                    default:
                        config.locale = Locale.US;
                        break;
                }
                break;
            default:
                //默认中文简体
                config.locale = Locale.CHINESE;
                break;
        }
        App.getAppResources().updateConfiguration(config, dm);
    }

    /**
     * 根据当前的语言类型，获得语言的值
     *
     * @return 语言的值（1代表中文，2代表：英文）
     */
    public static int getLanguageCode() {
        // Only "en" maps to 2. Every other language, including unsupported ones, counts as Chinese
        // (1).
        String lang = App.getAppResources().getConfiguration().locale.getLanguage();
        switch (lang) {
            case "zh":
                //中文
                return 1;
            case "en":
                //英文
                return 2;
            default:
                //默认为中文
                return 1;
        }
    }

    /**
     * 当前使用的语言是否为不英文，目前区分为中文和英文
     *
     * @return 当前使用的语言是否为不英文
     */
    public static boolean isNotEnglish() {
        String lang = App.getAppResources().getConfiguration().locale.getLanguage();
        // Reads the current language code directly, so anything other than "en" counts as not
        // English, whether or not applyLocale has run.
        return !lang.equals("en");
    }

    /**
     * 获取当前语言对应的后缀，比如：CH、EN
     *
     * @return 当前语言对应的后缀
     */
    public static String getLanguageSuffix() {
        String suffix;
        //通过语言方式过去后缀
        int languageCode = LocaleUtils.getLanguageCode();
        // Follows getLanguageCode, so an unrecognized language also gets "CH".
        if (languageCode == 1)
            suffix = "CH";
        else
            suffix = "EN";
        return suffix;
    }

}
