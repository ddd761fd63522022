/*
 * Turns a File into a Uri, through FileProvider with the package name as authority on API 24 and
 * up, otherwise as a plain file Uri.
 */
package com.calmevel.zubajie.page.user.extend

import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import java.io.File

fun File.toUri(): Uri =
     if (Build.VERSION.SDK_INT >= 24){
         FileProvider.getUriForFile(
             Utils.getApp(),
             AppUtils.getAppPackageName(),
             this
         )
     }else{
         Uri.fromFile(this)
     }
