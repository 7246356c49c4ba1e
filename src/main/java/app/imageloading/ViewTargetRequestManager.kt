package app.imageloading

import android.view.View
import androidx.annotation.MainThread
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import utils.Utils

class ViewTargetRequestManager(private val view: View) : View.OnAttachStateChangeListener {

    private var target: ViewTargetDisposable? = null
    private var job: Job? = null
    private var delegate: ViewTargetRequestDelegate? = null
    /**
     * Set only when the view attaches while a delegate exists. The next bindJob clears it, so a
     * target is reused at most once per attach.
     */
    private var isAttached = false

    /**
     * Cancel the pending [job], clear the current delegate on the main thread and reset [target]
     * so that the next call to [bindJob] creates a new [ViewTargetDisposable].
     * */
    @Synchronized
    fun resetJob() {
        job?.cancel()
        // Main.immediate runs inline when already on the main thread and posts otherwise. bindJob
        // cancels this job if it replaces the target first.
        job = GlobalScope.launch(Dispatchers.Main.immediate) {
            setDelegate(null)
        }
        target = null
    }

    /**
     * Attach a new [job] to this request manager.
     */
    @Synchronized
    fun bindJob(job: Deferred<ImageResult>): ViewTargetDisposable {
        // Reuse the previous target if possible.
        val target = target
        // Reuse needs an existing target, Utils.canReuseTarget(), and an attach since the last
        // bind. Otherwise the pending job is cancelled and a fresh target replaces it.
        return if (target != null &&
            Utils.canReuseTarget() && isAttached
        ) {
            isAttached = false
            target.setJob(job)
            target
        } else {
            // Cancel the existing job.
            this.job?.cancel()
            this.job = null

            // Create a new target.
            val newTarget = ViewTargetDisposable(view, job)
            this.target = newTarget
            newTarget
        }
    }

    @MainThread
    fun setDelegate(delegate: ViewTargetRequestDelegate?) {
        // The old delegate is disposed before being replaced, so at most one delegate is live.
        this.delegate?.dispose()
        this.delegate = delegate
    }

    @MainThread
    override fun onViewAttachedToWindow(v: View) {
        // Without a delegate the attach is ignored and isAttached keeps its value.
        val delegate = delegate ?: return
        isAttached = true
        delegate.restart()
    }

    @MainThread
    override fun onViewDetachedFromWindow(v: View) {
        delegate?.dispose()
    }
}
