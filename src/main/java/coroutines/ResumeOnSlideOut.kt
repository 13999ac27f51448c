package coroutines

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// Once the notification has slid out, resumes the waiting presenter.
class ResumeOnSlideOut(private val continuation: CancellableContinuation<Unit>) : () -> Unit {
    override fun invoke() {
        if (continuation.isActive) continuation.resume(Unit)
    }
}
