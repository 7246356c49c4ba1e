package app.imageloading

import android.view.View
import kotlinx.coroutines.Deferred

class ViewTargetDisposable(
    private val view: View,
    job: Deferred<ImageResult>
) : ViewTarget {

    /**
     * Volatile so a job swapped in by setJob is seen by other threads without locking.
     */
    @Volatile
    private var job = job

    fun setJob(job: Deferred<ImageResult>) {
        this.job = job
    }
}
