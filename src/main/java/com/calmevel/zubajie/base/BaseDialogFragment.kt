package com.calmevel.zubajie.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Bottom dialog of the app's sheets (share, share poster, photo source …): it shows the binding
 * that [getViewBinding] inflates, as wide as the screen, at the bottom, on a see-through window
 * without a title, [widowHeight] high; [initialize] runs once the view is created.
 */
abstract class BaseDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // theme keeps the dialog's current theme; only the title is dropped.
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null binding there is no view, and onViewCreated, and so initialize, is not
        // called.
        return getViewBinding(inflater, container)?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog and its window exist, so this layout is what the window
        // finally uses.
        dialog?.window?.apply {
            // A transparent background lets the content's own shape show instead of the default
            // dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, widowHeight())
        }
    }

    /** Height of the dialog window; wraps the content unless a subclass says otherwise. */
    open fun widowHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    /** Inflates the dialog's binding; its root becomes the dialog's content. */
    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding?

    /** Sets up the views after they are created. */
    abstract fun initialize()
}
