/*
 * A ComposeHostView's screen under Robolectric, for the tests and the start: its texts (the content
 * and any dialog windows over it), views and clicks by label; the main looper runs until it settles.
 */
package com.fenlelio.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import unnamed.ComposeHostView

class Screen(private val hostOf: () -> ComposeHostView) {
    constructor(host: ComposeHostView) : this({ host })

    /** MainActivity's screen: the host its content view holds now. */
    constructor(activity: MainActivity) :
        this({ activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView })

    val host get() = hostOf()

    /** The dialog window's root when one (and only one) is open over the host, else null. */
    fun window(): View? = host.windows.singleOrNull()?.window?.decorView

    fun views(root: View = host): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The texts of the host and of any dialog windows over it. */
    fun texts() = (listOf<View>(host) + host.windows.map { it.window!!.decorView }).flatMap { texts(it) }

    /** The texts under root: the host or a dialog window. */
    fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }

    /** The one TextView under root showing the label. */
    fun view(label: String, root: View = host) = views(root).filterIsInstance<TextView>().single { it.text.toString() == label }

    /** The view's right edge in its window. */
    fun right(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[0] + view.width

    /** Clicks the one view under root (the open dialog's, else the host) showing the label, or its nearest clickable parent. */
    fun click(label: String, root: View = window() ?: host) {
        var view: View = view(label, root)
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
