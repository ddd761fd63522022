package com.calmevel.zhwmodule.bean

import androidx.annotation.Keep
import com.calmevel.safety.check.bean.AppSignBean
import java.io.Serializable

/**
 * Safety-check parameters of a scan login (decrypted from `/api/plug/v`): the packages (with their
 * expected signatures) whose installed copies must be genuine before the game is started.
 */
@Keep
data class ScanLoginCheckParams(
    var packageName: String? = null,
    var appSignArray: ArrayList<AppSignBean>? = null
) : Serializable
