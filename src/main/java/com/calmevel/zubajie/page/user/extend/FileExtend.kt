package com.calmevel.zubajie.page.user.extend

import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.CMBOVDM_2
import com.blankj.utilcode.util.DyHjv_2
import java.io.File

fun File.toUri(): Uri =
     if (Build.VERSION.SDK_INT >= 24){
         FileProvider.getUriForFile(
             CMBOVDM_2.SsmLqTWEZrg(),
             DyHjv_2.BWuRYZeEmoGx(),
             this
         )
     }else{
         Uri.fromFile(this)
     }
