/*
 * Fetches the app's appearance config, turns its navigation-bar section into bottom-tab items,
 * animates the tip shown after a collect action, and keeps a splash image cached on disk.
 * saveSplashImage and loadSplashImage share the preference key "sp_splash_image" and a file in the
 * app data directory named "splashImage" plus the URL's extension, so both derive the same path
 * from the same stored URL. A load can only show something after a save has written that file.
 * Blocking work runs on ThreadUtils' cached pool, and the decoded bitmap is handed back to the UI
 * thread.
 */
package com.calmevel.zubajie.page.common.manager

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.SPStaticUtils as SPUtils
import com.bumptech.glide.Glide
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.MainApplication
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.common.bean.AppThemeBean
import com.calmevel.zubajie.page.main.navigation.NavigationItemData
import com.calmevel.zubajie.page.main.navigation.NavigationUtils
import com.vallario.expand.dp
import com.vallario.expand.safetyExecute
import com.vallario.expand.toColor
import com.vallario.network.request.ApiRequest
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.jvm.JvmStatic

/**
 * 应用主题：启动页、导航栏、底部导航条
 */
object ThemeManager {
    /**
     * 拉取：应用外观配置信息
     */
    fun pullServiceConfig(callback: (AppThemeBean, List<NavigationItemData>) -> Unit) {
        val service = ApiRequest.getDefaultApiService(MainApiService::class.java)

        // The callback runs only inside onSuccess, so the caller hears nothing when the request
        // fails; toasts are turned off for this request.
        ApiRequest.safeApiRequest<AppThemeBean> {
            showToast = false
            api = { service.getAppThemeConfig() }
            onSuccess {
                // When navigationBar is null the callback still fires, with an empty list.
                // Otherwise four items are added in the order home, collect, message, mine, taken
                // from the t1, t2, t4 and t5 fields; no t3 field is read.
                val navigationItems = arrayListOf<NavigationItemData>()
                it.navigationBar?.let { navigationBar ->
                    navigationItems.add(NavigationItemData().apply {
                        id = NavigationUtils.getId(R.string.navigation_id_home)
                        name = navigationBar.t1Text ?: ""
                        uUrl = navigationBar.t1Unselect ?: ""
                        cUrl = navigationBar.t1Select ?: ""
                        // Missing text and icon URLs become empty strings and missing colors fall
                        // back to Color.WHITE; all four tabs take the same three colors.
                        uTextColor = navigationBar.unselectColor?.toColor() ?: Color.WHITE
                        cTextColor = navigationBar.selectColor?.toColor() ?: Color.WHITE
                        backgroundColor = navigationBar.backgroundColor?.toColor() ?: Color.WHITE
                    })

                    navigationItems.add(NavigationItemData().apply {
                        id = NavigationUtils.getId(R.string.navigation_id_collect)
                        name = navigationBar.t2Text ?: ""
                        uUrl = navigationBar.t2Unselect ?: ""
                        cUrl = navigationBar.t2Select ?: ""
                        uTextColor = navigationBar.unselectColor?.toColor() ?: Color.WHITE
                        cTextColor = navigationBar.selectColor?.toColor() ?: Color.WHITE
                        backgroundColor = navigationBar.backgroundColor?.toColor() ?: Color.WHITE
                    })

                    navigationItems.add(NavigationItemData().apply {
                        id = NavigationUtils.getId(R.string.navigation_id_message)
                        name = navigationBar.t4Text ?: ""
                        uUrl = navigationBar.t4Unselect ?: ""
                        cUrl = navigationBar.t4Select ?: ""
                        uTextColor = navigationBar.unselectColor?.toColor() ?: Color.WHITE
                        cTextColor = navigationBar.selectColor?.toColor() ?: Color.WHITE
                        backgroundColor = navigationBar.backgroundColor?.toColor() ?: Color.WHITE
                    })

                    navigationItems.add(NavigationItemData().apply {
                        id = NavigationUtils.getId(R.string.navigation_id_mine)
                        name = navigationBar.t5Text ?: ""
                        uUrl = navigationBar.t5Unselect ?: ""
                        cUrl = navigationBar.t5Select ?: ""
                        uTextColor = navigationBar.unselectColor?.toColor() ?: Color.WHITE
                        cTextColor = navigationBar.selectColor?.toColor() ?: Color.WHITE
                        backgroundColor = navigationBar.backgroundColor?.toColor() ?: Color.WHITE
                    })
                }

                // The whole bean goes along with the list, so the caller can also read parts of
                // the config other than navigation.
                callback.invoke(it, navigationItems)
            }
        }
    }

    /**
     * 显示：加入收藏顶部提示框
     */
    @JvmStatic
    fun showCollectSuccessTips(view: LinearLayout) {
        // Alpha starts at 0 so the view stays hidden during the 100 ms start delay of the fade-in.
        view.alpha = 0f
        // 48 dp converted to pixels; the negative value used below moves the view upward.
        val yTranslation = 48f.dp
        val animatorE = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        animatorE.duration = 300
        animatorE.startDelay = 100
        val animatorY = ObjectAnimator.ofFloat(view, "translationY", 0f, -yTranslation)
        animatorY.duration = 400

        val animatorE2 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        animatorE2.duration = 300
        animatorE2.startDelay = 3400
        val animatorY2 = ObjectAnimator.ofFloat(view, "translationY", -yTranslation, 0f)
        animatorY2.duration = 300
        animatorY2.startDelay = 3400
        // playTogether starts all four animators at once, and their start delays create the
        // sequence: slide up over 0–400 ms, fade in over 100–400 ms, hold, then fade out and slide
        // back over 3400–3700 ms, about 3.7 s in total.
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorE,animatorY,animatorE2,animatorY2)
        animatorSet.start()
    }

    /**
     * 加载：闪屏页图片
     */
    @JvmStatic
    fun loadSplashImage(image: ImageView) {
        safetyExecute {
            ThreadUtils.getCachedPool().execute {
                // The preference read, file lookup and decoding all run off the main thread.
                val netSplashUrl = SPUtils.getString("sp_splash_image", "")
                if (netSplashUrl.isNotEmpty()) {
                    val fileSuffix = netSplashUrl.substring(netSplashUrl.lastIndexOf("."))
                    val localSplashFile = File(
                        MainApplication.mContext.applicationInfo.dataDir,
                        "splashImage${fileSuffix}"
                    )
                    // If no URL is stored or the file is not there yet, the ImageView is left as
                    // it is.
                    if (localSplashFile.exists()) {
                        val fis = FileInputStream(localSplashFile)
                        val bitmap = BitmapFactory.decodeStream(fis)
                        // Views must be touched on the UI thread, so only setImageBitmap is posted
                        // back.
                        ThreadUtils.runOnUiThread { image.setImageBitmap(bitmap) }
                    }
                }
            }
        }
    }

    /**
     * 保存：闪屏页图片
     */
    @JvmStatic
    fun saveSplashImage(netSplashUrl: String) {
        safetyExecute {
            val cacheSplashUrl = SPUtils.getString("sp_splash_image", "")
            // An unchanged URL does nothing, so the image is downloaded only when the new value
            // differs from the stored one.
            if (netSplashUrl != cacheSplashUrl) {
                if (netSplashUrl.isEmpty()) {
                    // An empty new URL clears the cache: the old file is found through the old
                    // URL's extension and deleted.
                    if (cacheSplashUrl.isNotEmpty()) {
                        val fileSuffix =
                            cacheSplashUrl.substring(cacheSplashUrl.lastIndexOf("."))
                        val localSplashFile = File(
                            MainApplication.mContext.applicationInfo.dataDir,
                            "splashImage${fileSuffix}"
                        )
                        FileUtils.delete(localSplashFile)
                    }
                } else {
                    // The file name follows the new URL's extension, so a change from ".jpg" to
                    // ".png" writes a different file.
                    val fileSuffix = netSplashUrl.substring(netSplashUrl.lastIndexOf("."))

                    val localSplashFile = File(
                        MainApplication.mContext.applicationInfo.dataDir,
                        "splashImage${fileSuffix}"
                    )
                    // Glide's submit().get() blocks until the bitmap is ready, so it runs on the
                    // pool; 760x1588 is the requested target size.
                    ThreadUtils.getCachedPool().execute {
                        try {
                            val bitmap =
                                Glide.with(MainApplication.mContext).asBitmap().load(netSplashUrl).submit(760, 1588)
                                    .get()

                            // An existing file with the same name is removed before writing.
                            if (localSplashFile.exists()) {
                                localSplashFile.delete()
                            }
                            val bos = FileOutputStream(localSplashFile)
                            // The bitmap is written in PNG format whatever the file's extension;
                            // PNG ignores the quality argument 100.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
                            bos.flush()
                            bos.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // The key is written at once, before the background download ends, so a load in
                // between finds the URL but no file and changes nothing; a later call with the
                // same URL then takes the unchanged branch and downloads nothing.
                SPUtils.put("sp_splash_image", netSplashUrl)
            }
        }
    }
}
