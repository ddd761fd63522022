package com.vallario.base.internal

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.vallario.base.BaseLibrary
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * Finds the class a subclass of [base] binds to the type parameter at [index], following the
 * parameters through intermediate generic bases (e.g. BaseEditManageFragment<VM, VB>).
 */
internal fun resolveTypeArgument(concrete: Class<*>, base: Class<*>, index: Int): Class<*> {
    // Maps each type variable of every generic superclass to the argument bound to it. For A :
    // Mid<MyVM, MyVB> and Mid<VM, VB> : BaseFragment<VM, VB>, BaseFragment.VM maps to Mid.VM,
    // which maps to MyVM.
    val bindings = HashMap<TypeVariable<*>, Type>()
    var cls: Class<*>? = concrete
    // Stops at base. If concrete does not extend base, the walk ends at null and base's variables
    // stay unbound.
    while (cls != null && cls != base) {
        val superType = cls.genericSuperclass
        if (superType is ParameterizedType) {
            val raw = superType.rawType as Class<*>
            raw.typeParameters.forEachIndexed { i, variable ->
                bindings[variable] = superType.actualTypeArguments[i]
            }
        }
        cls = cls.superclass
    }
    var type: Type = base.typeParameters[index]
    // Follows the chain of variables until a class or parameterized type is reached.
    while (type is TypeVariable<*>) {
        val bound = bindings[type]
        if (bound == null) {
            // Raw use: fall back to the declared upper bound.
            type = type.bounds[0]
            break
        }
        type = bound
    }
    return when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as Class<*>
        else -> throw IllegalStateException("Cannot resolve type argument $index of ${base.name} for ${concrete.name}")
    }
}

/** Calls the generated binding class's static inflate(LayoutInflater, ViewGroup, boolean). */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(
    bindingClass: Class<*>, inflater: LayoutInflater, parent: ViewGroup?
): VB {
    // With no parent the one-argument inflate is used. With a parent, attachToParent is false, so
    // the caller adds the root itself.
    return if (parent == null) {
        bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
    } else {
        bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, parent, false) as VB
    }
}

/** Shows [msg] through the configured toast model, or a plain Toast; empty text shows nothing. */
internal fun showToastMessage(context: Context, msg: String?) {
    // Null and "" show nothing, so msg is non-null past this line.
    if (TextUtils.isEmpty(msg)) return
    val model = BaseLibrary.getConfig()?.getToastModelImp()
    if (model != null) {
        model.toast(context, msg!!)
    } else {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}

/**
 * The loading dialog of one page: built from the configured BaseLoadingModel's layout, or, with no
 * model, a small progress bar with the message under it.
 */
internal class LoadingDialogHelper(private val context: Context) {

    private var dialog: Dialog? = null

    private var contentView: View? = null

    private var messageView: TextView? = null

    fun show(msg: String?) {
        // No dialog is shown for an activity that is finishing or destroyed, since its window can
        // no longer take one.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val model = BaseLibrary.getConfig()?.getLoadingModelImp()
        // One dialog per helper, built on first show and reused for every later message.
        val current = dialog ?: createDialog().also { dialog = it }
        val text = msg ?: ""
        if (model != null) {
            // The model gets "" for a null message and updates its own view.
            model.updateUIData(contentView, text)
        } else {
            messageView?.text = text
            // An empty message hides the text, leaving only the progress bar.
            messageView?.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }
        if (!current.isShowing) current.show()
    }

    fun dismiss() {
        dialog?.let { if (it.isShowing) it.dismiss() }
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    private fun createDialog(): Dialog {
        val model = BaseLibrary.getConfig()?.getLoadingModelImp()
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (model != null) {
            // Inflated without a parent, so the layout's root layout params are not applied.
            contentView = LayoutInflater.from(context).inflate(model.getLayoutResId(), null)
            dialog.setCancelable(model.isCancelableDismiss())
            dialog.setCanceledOnTouchOutside(model.isTouchOutsideDismiss())
        } else {
            val density = context.resources.displayMetrics.density
            val padding = (16 * density).toInt()
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                // 0xCC alpha is 204 of 255, about 80% opaque black.
                setBackgroundColor(0xCC000000.toInt())
            }
            layout.addView(ProgressBar(context))
            messageView = TextView(context).apply {
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            }
            layout.addView(messageView)
            contentView = layout
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
        dialog.setContentView(contentView!!)
        // Transparent window background, so only the content view's own background is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
}
