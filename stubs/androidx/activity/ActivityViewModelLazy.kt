// Stand-in for androidx.activity:activity-ktx (viewModels): only the members this project calls.
package androidx.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A lazy ViewModel scoped to this activity, created on first access. */
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    // With no factory this uses NewInstanceFactory, unlike the library, which falls back to the
    // activity's default factory.
    val factory = factoryProducer?.invoke() ?: ViewModelProvider.NewInstanceFactory.getInstance()
    ViewModelProvider(this, factory)[VM::class.java]
}
