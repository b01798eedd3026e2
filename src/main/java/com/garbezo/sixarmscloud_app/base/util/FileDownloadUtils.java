/*
 * Writes a downloaded HTTP response body to a file path, and checks file names against an
 * extension.
 */
package com.garbezo.sixarmscloud_app.base.util;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Description：下载结果保存工具类
 */
public final class FileDownloadUtils {

    /**
     * 将ResponseBody转换为文件对象保存
     * @param body 下载结果对象
     * @param filePath 要保存到的文件路径
     * @return 保存成功时返回文件，否则返回null
     */
    public static File saveResponseBody(ResponseBody body, String filePath) {
        File file = null;
        try {
            //读取服务返回的文件流数据
            byte buffer[] = body.bytes();
            //指定生成文件
            file = new File(filePath);
            //将文件流数据写到file中
            if (com.blankj.utilcode.util.FileIOUtils.writeFileFromBytesByStream(file, buffer)) {
                //如果写入数据成功，则返回把这个写好数据的文件返回
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据指定数据文件名判断文件是否为特定类型
     * @param fileName 文件名称
     * @param checkFalg 要比较的扩展名
     * @return 是否为指定类型文件
     */
    public static Boolean isFileExtension(String fileName, String checkFalg) {
        // Takes the text after the last dot and compares it case-sensitively, without the dot:
        // "a.PDF" with "pdf" gives false. A name with no dot gives index -1 + 1 = 0, so the whole
        // name is compared.
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        if (checkFalg.equals(extension))
            return true;
        else
            return false;
    }


}
