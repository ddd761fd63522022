/*
 * Compares two dot-separated numeric version strings part by part and returns 1, -1 or 0. Parts
 * missing from the shorter string count as zero, so 1.2 equals 1.2.0. Any exception, such as a
 * non-numeric part or a null argument, yields 0.
 */
package com.calmevel.zubajie.utils;

/**
 * 版本号对比
 */
public class VersionComparator {
    public static int compareVersions(String version1, String version2) {
        try {
            if (version1.equals(version2)) {
                return 0;
            }

            String[] version1Array = version1.split("\\.");
            String[] version2Array = version2.split("\\.");

            int minLen = Math.min(version1Array.length, version2Array.length);
            int diff = 0;

            for (int i = 0; i < minLen; i++) {
                // Example: 1.10 against 1.9 gives 1 - 1 = 0, then 10 - 9 = 1, so the result is 1.
                // The parts are compared as numbers, not as text.
                diff = Integer.parseInt(version1Array[i]) - Integer.parseInt(version2Array[i]);
                if (diff != 0) {
                    break; // 如果有差值，直接跳出循环
                }
            }

            // Example: 1.2.1 against 1.2 ties on the shared parts; then the extra part 1 is above
            // zero, so 1 is returned.
            if (diff == 0) {
                // 如果还需要比较剩余部分，应该从minLen开始检查对应数组
                for (int i = minLen; i < version1Array.length; i++) {
                    if (Integer.parseInt(version1Array[i]) > 0) {
                        return 1; // version1 > version2
                    }
                }
                for (int i = minLen; i < version2Array.length; i++) {
                    if (Integer.parseInt(version2Array[i]) > 0) {
                        return -1; // version1 < version2
                    }
                }
                return 0; // version1 == version2
            } else {
                return diff > 0 ? 1 : -1; // version1 > version2 or version1 < version2
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
