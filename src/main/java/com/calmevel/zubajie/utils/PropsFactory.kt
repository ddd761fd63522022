/*
 * Decides how a prop image is shown for each game: padding, scale type, an optional 45-degree
 * rotation, and whether Glide loads it plainly or GlideManager loads it with rounded corners.
 * handleImageByGameId applies these settings directly to an ImageView. The other public functions
 * return matching per-game or per-item values for callers to apply themselves. An incline value of
 * 1 turns on the rotation wherever it is read.
 */
package com.calmevel.zubajie.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ddxf.c.zhzx.R
import com.calmevel.common.game.GameEnum
import com.calmevel.zubajie.page.common.widget.utils.GlideManager
import com.calmevel.zubajie.page.detail.bean.PropDetailBean
import com.vallario.expand.getDp
import com.bumptech.glide.request.RequestOptions

object PropsFactory {

    /**
     * Shows R.drawable.ic_placeholder while loading and turns off Glide's transition animation.
     * The caller's options, such as a rotation, are applied on top.
     */
    private fun loadImage(options: RequestOptions, view: ImageView, url: String) {
        Glide.with(view.context)
            .load(url).placeholder(R.drawable.ic_placeholder).apply(options).dontAnimate()
            .into(view)

    }

    /**
     * Only incline 1 adds a 45-degree RotateTransformation. Any other value gives plain options.
     */
    fun getImageTransform(item: PropDetailBean): RequestOptions {
        return when (item.incline) {
            1 -> {
                RequestOptions().transform(
                    RotateTransformation(
                        45.0f
                    )
                )
            }
            else -> {
                RequestOptions()
            }
        }
    }

    /**
     * The first three branches each set padding explicitly, while the fallback branch leaves the
     * view's existing padding as it is.
     */
    fun handleImageByGameId(gameId: String, image: ImageView, imageUrl: String, incline: Int?) {

        when (gameId) {
            GameEnum.枪战王者.id -> {
                // Zero padding clears any padding another branch set earlier on the same view.
                image.setPadding(0, 0, 0, 0)
                // incline 1 rotates the image 45 degrees, and null or any other value loads it
                // unrotated. Both keep FIT_CENTER.
                when (incline) {
                    1 -> {
                        image.scaleType = ImageView.ScaleType.FIT_CENTER
                        loadImage(
                            RequestOptions().transform(RotateTransformation(45.0f)),
                            image,
                            imageUrl
                        )
                    }
                    else -> {
                        image.scaleType = ImageView.ScaleType.FIT_CENTER
                        loadImage(
                            RequestOptions(),
                            image,
                            imageUrl
                        )
                    }
                }

            }
            GameEnum.高能英雄.id -> {

                // Same padding value that getPadding returns for this game.
                val padding = getDp(6)
                image.setPadding(padding, padding, padding, padding)
                when (incline) {
                    1 -> {
                        image.scaleType = ImageView.ScaleType.FIT_CENTER
                        loadImage(
                            RequestOptions().transform(
                                RotateTransformation(
                                    45.0f
                                )
                            ),
                            image,
                            imageUrl
                        )
                    }
                    else -> {
                        image.scaleType = ImageView.ScaleType.FIT_CENTER
                        loadImage(
                            RequestOptions(),
                            image,
                            imageUrl
                        )
                    }
                }

            }
            // Cropped to fill the view and drawn with corner radius 11 by GlideManager, falling
            // back to the placeholder on error. No rotation is applied here even when incline is
            // 1.
            GameEnum.和平精英.id -> {
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                GlideManager.loadRoundImage(
                    imageUrl,
                    image,
                    error = R.drawable.ic_placeholder,
                    radius = 11
                )
                val padding = getDp(6)
                image.setPadding(padding, padding, padding, padding)
            }
            else -> {
                // Other games also get rounded corners with radius 11 but use FIT_CENTER, and
                // their padding is not touched.
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                GlideManager.loadRoundImage(
                    imageUrl,
                    image,
                    error = R.drawable.ic_placeholder,
                    radius = 11
                )
            }
        }


    }

    /**
     * The when has only an else branch, so every game id gets getDp(4).
     */
    fun getMarginEnd(gameId: String) =
        when (gameId) {
            else -> {
                getDp(4)
            }
        }

    /**
     * One line for 王者荣耀 and two for every other game.
     */
    fun getMaxLines(gameId: String) =
        when (gameId) {
            GameEnum.王者荣耀.id -> {
                1
            }
            else -> {
                2
            }
        }

    /**
     * Matches the padding handleImageByGameId sets for 高能英雄 and 和平精英. All other ids get 0, which
     * agrees with 枪战王者 but not with the fallback branch there, which leaves padding unchanged.
     */
    fun getPadding(gameId: String) =
        when (gameId) {
            GameEnum.高能英雄.id -> {
                getDp(6)

            }
            GameEnum.和平精英.id -> {
                getDp(6)
            }
            else -> {
                0
            }

        }


}
