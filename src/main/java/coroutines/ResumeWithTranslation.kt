package coroutines

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// Once the notification has slid in, resumes with the translation it came from.
class ResumeWithTranslation(
    private val continuation: CancellableContinuation<Int>,
    private val translation: Int,
) : () -> Unit {
    override fun invoke() {
        if (continuation.isActive) continuation.resume(translation)
    }
}
