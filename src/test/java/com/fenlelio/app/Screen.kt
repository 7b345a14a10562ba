/*
 * MainActivity's screen under Robolectric, for the tests and the start: its texts (the content and
 * any dialog windows over it) and clicks by label; the main looper runs until the screen settles.
 */
package com.fenlelio.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import unnamed.ComposeHostView

class Screen(private val activity: MainActivity) {
    val host get() = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    private fun shown() = (listOf<View>(host) + host.windows.map { it.window!!.decorView }).flatMap(::views).filterIsInstance<TextView>()

    fun texts() = shown().map { it.text.toString() }

    /** Clicks the view showing the label (a dialog's before the screen's), or its nearest clickable parent. */
    fun click(label: String) {
        var view: View = shown().last { it.text.toString() == label }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        settle()
    }

    /** Runs the main looper (the view models' coroutines, recomposition) until done holds, at most 10 s. */
    fun settle(done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            check(System.currentTimeMillis() < end) { "timed out on " + texts() }
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
