// Stand-in for com.blankj:utilcode (FragmentUtils): only the members this project calls.
package com.blankj.utilcode.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Fragment transactions in one call. */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /** Adds fragment to the container view containerId, tagged with its class name, and commits. */
    public static void add(FragmentManager fm, Fragment add, int containerId) {
        fm.beginTransaction()
                .add(containerId, add, add.getClass().getName())
                .commitAllowingStateLoss();
    }
}
