package extensions

import com.dordenex.core.common.viewmodel.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] on [dispatcher]; a failure goes to [onError], and [onFinally] runs either way. */
fun BaseViewModel.runWithLoading(
    onError: (Throwable) -> Unit,
    onFinally: () -> Unit,
    dispatcher: CoroutineDispatcher,
    block: suspend () -> Unit,
): Job = launch(dispatcher) {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(e)
    } finally {
        onFinally()
    }
}
