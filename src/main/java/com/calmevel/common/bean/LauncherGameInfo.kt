/*
 * Holds a game's metadata read through Gson, where the JSON "downloadUrl" field fills the raw URL
 * and a separate derived download URL is built from that raw URL, the mutable version and the
 * package-name check.
 */
package com.calmevel.common.bean

import androidx.annotation.Keep
import com.calmevel.common.expand.formatDownloadUrl
import com.calmevel.common.expand.isLauncher
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class LauncherGameInfo(
    val appSign: String?,
    val gameIcon: String?,
    val gameId: String?,
    val longSize: Long?,
    val name: String?,
    var version: String?,
    val packageName: String?,
    val size: String?,
    @SerializedName("downloadUrl")
    val originalDownloadUrl: String?,
    val route: String?,
    val desc: String?,
    val agreement: String?,
    val developer: String?,
) : Serializable {


    /**
     * Has no backing field, so it is recomputed on each read: a later change to version shows up,
     * and a null raw URL is passed on as empty text.
     */
    val downloadUrl: String
        get() = (originalDownloadUrl ?: "").formatDownloadUrl(version, isLauncher)


    /**
     * Evaluated on each read from packageName, which may itself be null.
     */
    val isLauncher get() = packageName.isLauncher()
}
