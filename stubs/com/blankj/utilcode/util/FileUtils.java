// Stand-in for com.blankj:utilcode (FileUtils): only the members this project calls.
package com.blankj.utilcode.util;

import java.io.File;

/** File deletion (files and whole directories). */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean delete(String filePath) {
        if (filePath == null || filePath.trim().isEmpty()) return false;
        return delete(new File(filePath));
    }

    /** Deletes a file, or a directory with everything in it; true when nothing is left. */
    public static boolean delete(File file) {
        if (file == null) return false;
        if (!file.exists()) return true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!delete(child)) return false;
                }
            }
        }
        return file.delete();
    }
}
