/*
 * The start (README): the backend stand-in on 127.0.0.1 (unless -Dbase_url names a running one), then
 * MainActivity under Robolectric with base_url pointing at it and -Dopen naming a test; prints the
 * screen's texts after the start and after the clicks. Left out of `mvn test`; run it alone with
 * `mvn -q test -Dtest=StartApp [-Dopen=ba/mock-1]`.
 */
package com.fenlelio.app

import android.content.Intent
import backend.Backend
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartApp {
    private lateinit var screen: Screen

    private fun show(title: String) = println("\n== $title ==\n" + screen.texts().joinToString(" | "))

    private fun click(label: String, shown: Boolean = false) {
        println("> click $label")
        screen.click(label)
        if (shown) show("after $label")
    }

    @Test fun start() {
        val backend = if (System.getProperty("base_url") == null) Backend.start(0) else null
        val test = System.getProperty("open")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("base_url", System.getProperty("base_url") ?: backend!!.url()).putExtra("test", test)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        screen = Screen(controller.get())
        try {
            // The quiz once its test has loaded; the passes screen once its prices are in (also when the test can't be opened).
            screen.settle { screen.texts().let { "Next" in it || it.any { t -> t.endsWith("Rs 899") } } }
            show("after start")
            assertTrue("Passes" in screen.texts() || "Next" in screen.texts())
            if (test == null || "Next" !in screen.texts()) return
            // Each question: the first option, then Next, or on a section's last question its submit and the confirmation.
            var first = true
            while ("Done" !in screen.texts()) {
                click("A", first)
                val submit = screen.texts().firstOrNull { it == "Submit section" || it == "Submit test" }
                if (submit == null) {
                    click("Next", first)
                } else {
                    click(submit, true)
                    click("Submit", submit == "Submit section")
                }
                first = false
            }
            screen.settle { screen.texts().any { it.startsWith("#") } } // the rank arrives after the upload
            show("result")
            click("Done")
            screen.settle { screen.texts().any { it.endsWith("Rs 899") } }
            show("after Done")
        } finally {
            controller.pause().stop().destroy()
            backend?.stop()
        }
    }
}
