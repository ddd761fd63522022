package com.calmevel.zubajie.page.common.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.vallario.expand.getDp

/**
 * Full-screen viewer of a list of pictures (e.g. the photos of a complaint): swipe between them,
 * the counter shows "n/total", a tap on a picture closes the viewer.
 */
class ViewBigPictureActivity : AppCompatActivity() {

    companion object {
        private const val KEY_IMAGES = "images"
        private const val KEY_POSITION = "position"

        fun startActivity(context: Context, images: ArrayList<String>, position: Int) {
            val intent = Intent(context, ViewBigPictureActivity::class.java)
                .putStringArrayListExtra(KEY_IMAGES, images)
                .putExtra(KEY_POSITION, position)
            // A non-Activity context has no task to start into, so without FLAG_ACTIVITY_NEW_TASK
            // startActivity throws.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * A missing extra gives an empty list, so the pager shows no pages.
     */
    private val images by lazy { intent.getStringArrayListExtra(KEY_IMAGES) ?: arrayListOf() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        val pager = ViewPager2(this)
        val counter = TextView(this).apply {
            setTextColor(Color.WHITE)
            textSize = 15f
        }
        root.addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(counter, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply { topMargin = 40.getDp() })
        setContentView(root)

        pager.adapter = PictureAdapter()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                counter.text = "${position + 1}/${images.size}"
            }
        })
        // The start is clamped to the list, e.g. 5 images and position 9 give 4. coerceAtLeast(0)
        // keeps the upper bound from being -1 on an empty list, which would make coerceIn throw.
        val start = intent.getIntExtra(KEY_POSITION, 0).coerceIn(0, (images.size - 1).coerceAtLeast(0))
        pager.setCurrentItem(start, false)
        // Set directly so the counter is right before any page callback arrives. An empty list
        // shows nothing rather than "1/0".
        counter.text = if (images.isEmpty()) "" else "${start + 1}/${images.size}"
    }

    private inner class PictureAdapter : RecyclerView.Adapter<PictureAdapter.Holder>() {

        inner class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val imageView = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
                setOnClickListener { finish() }
            }
            return Holder(imageView)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Glide.with(view) ties the load to the view's lifecycle; into() cancels an earlier
            // load on a recycled holder.
            Glide.with(holder.imageView).load(images[position]).into(holder.imageView)
        }

        override fun getItemCount(): Int = images.size
    }
}
