// Stand-in for com.blankj:utilcode (ProcessUtils): only the members this project calls.
package com.blankj.utilcode.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.List;

/** Facts about the running process. */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    /** Name of the current process ("" when unknown). */
    public static String getCurrentProcessName() {
        String name = Application.getProcessName();
        if (name != null && !name.isEmpty()) return name;
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return "";
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        if (infos == null) return "";
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid && info.processName != null) return info.processName;
        }
        return "";
    }
}
