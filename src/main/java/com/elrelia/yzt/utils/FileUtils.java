/*
 * Deletes a file given as a path or a File and reports whether it was removed. An empty or null
 * input returns false without touching the disk.
 */
package com.elrelia.yzt.utils;

import android.text.TextUtils;

import java.io.File;

/**
 *    desc   : 文件工具类
 */
public final class FileUtils {

    /**
     * 删除路径对应的文件；空路径（如未选择的图片 ""）不做任何事
     */
    public static boolean delete(String path) {
        return !TextUtils.isEmpty(path) && delete(new File(path));
    }

    /**
     * 删除文件，返回是否删除成功
     */
    public static boolean delete(File file) {
        return file != null && file.delete();
    }
}
