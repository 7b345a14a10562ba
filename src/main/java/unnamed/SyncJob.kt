/*
 * Detects a long press once per gesture. A touch or stylus down is timed against the platform
 * long-press timeout. A release before the timeout ends the gesture with nothing else done. When
 * the timeout passes, onHold is launched in the outer scope so it runs outside the pointer-input
 * block. The same pressed flow is set true at the down, handed to onHold and forced to false in
 * finally, so a handler watching it sees the gesture end.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * For each touch or stylus gesture: a press held past the long-press timeout
 * launches [onHold] in [scope] and consumes the following release. The pressed
 * flow handed to [onHold] is reset to false when the gesture ends.
 */
internal suspend fun PointerInputScope.syncJob(
    scope: CoroutineScope,
    onHold: suspend (MutableStateFlow<Boolean>) -> Unit,
) = awaitEachGesture {
    // A fresh flow per gesture, so a handler from an earlier hold never shares state with a later
    // gesture.
    val pressed = MutableStateFlow(false)
    val longPressTimeout = viewConfiguration.longPressTimeoutMillis
    // The Initial pass lets this handler see and consume the release before children handling the
    // Main pass do.
    val pass = PointerEventPass.Initial

    val down = awaitFirstDown()
    // Mouse and other pointer types return at once, so only finger or pen holds reach onHold.
    if (down.type != PointerType.Touch && down.type != PointerType.Stylus)
        return@awaitEachGesture

    try {
        pressed.value = true
        try {
            // Released before the timeout: not a long press.
            withTimeout(longPressTimeout) {
                waitForUpOrCancellation(pass)
            }
        } catch (e: PointerEventTimeoutCancellationException) {
            // Launched rather than awaited, so onHold runs while this block keeps waiting for the
            // release.
            scope.launch { onHold(pressed) }
            // Consuming the up keeps click handlers from also firing after a long press; a null
            // result means the gesture was cancelled.
            waitForUpOrCancellation(pass)?.consume()
        }
    } finally {
        // Runs after a quick release, a long-press release, a pointer cancel or coroutine
        // cancellation.
        pressed.value = false
    }
}
