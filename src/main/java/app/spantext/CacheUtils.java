/*
 * Reports and clears the app's cache. getTotalCacheSize adds the recursive size of the internal
 * cache directory and, only while external storage is mounted, the size of the external cache
 * directory. It then turns the byte total into a display string with tyobiRNfUgT. clearCache
 * deletes the same two directories through FileUtils.delete, using the same mounted check.
 */
package app.spantext;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class CacheUtils {
    /**
     * 返回缓存
     */
    public static String getTotalCacheSize(Context context) {
        // 内部存储的缓存大小
        long cacheSize = getFolderSize(context.getCacheDir());
        // 外部存储的缓存大小
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return tyobiRNfUgT(cacheSize);
    }


    /**
     * Turns a byte count into the display string: under 1 KB "0K", then KB, MB, GB and TB with two
     * decimals (e.g. 1536 gives "1.50KB").
     */
    public static String tyobiRNfUgT(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        // Example: 3145728 bytes is 3072 KB, so one pass divides it to 3.0 with unit 1, giving
        // "3.00MB". The unit check stops at TB, so larger totals stay in TB with a value above
        // 1024.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Double.toString keeps the short decimal form, so BigDecimal rounds the value as written
        // rather than its binary approximation.
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }

    /**
     * 清除缓存
     */
    public static void clearCache(Context context) {
        // 删除内部存储缓存
        FileUtils.delete(context.getCacheDir().getAbsolutePath());
        // 删除外部存储缓存
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileUtils.delete(context.getExternalCacheDir().getAbsolutePath());
        }
    }

    /**
     * 获得文件夹大小
     */
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            // listFiles returns null for a path that is not a directory or cannot be read.
            // Iterating that null throws, the catch swallows it, and the method returns what it
            // has summed so far, which is 0 in that case.
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                // 如果下面还有文件
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

}
