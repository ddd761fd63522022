// Stand-in for androidx.lifecycle:lifecycle-viewmodel-ktx (viewModelScope): only the members this project calls.
package androidx.lifecycle

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

private const val JOB_KEY = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"

/** A scope on the main thread that is cancelled when the ViewModel is cleared. */
val ViewModel.viewModelScope: CoroutineScope
    get() {
        val existing: CoroutineScope? = getTag(JOB_KEY)
        if (existing != null) return existing
        return setTagIfAbsent(JOB_KEY, CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate))
    }

internal class CloseableCoroutineScope(context: CoroutineContext) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context
    override fun close() {
        coroutineContext.cancel()
    }
}
