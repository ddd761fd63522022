// Plain stand-in for Tencent Bugly crash reporting (BuglyLogLevel), which is not rebuilt here:
// constants only, nothing is reported anywhere.
package com.tencent.bugly.library;

public final class BuglyLogLevel {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;

    private BuglyLogLevel() {
    }
}
