package extensions

import com.dordenex.core.common.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import launching.launchCatching

/** Runs [block] on [dispatcher]; a failure goes to [onError], and [onFinally] runs either way. */
fun BaseViewModel.runWithLoading(
    onError: (Throwable) -> Unit,
    onFinally: () -> Unit,
    dispatcher: CoroutineDispatcher,
    block: suspend () -> Unit,
): Job = launchCatching(onError, onFinally) { withContext(dispatcher) { block() } }
