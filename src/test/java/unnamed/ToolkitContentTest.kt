/*
 * ProgressIndicatorContent and IconButtonContent composed in a ComposeHostView: the indicator in a
 * sized row or directly, the toggle button's content colour by enabled and toggled.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.fenlelio.app.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolkitContentTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val host = ComposeHostView(activity).also { activity.setContentView(it) }
    private val screen = Screen(host)

    private fun compose(block: (UiComposer) -> Unit) =
        host.setContent(ComposableContent(7, true, Callback2 { c, _ -> block(c as UiComposer); UnitValue.INSTANCE }))

    @Test fun progressIndicatorInSizedRowOrDirect() {
        var reads = 0
        val progress = ContentSource { reads++; 0.5f }
        val size = (48f.toRawBits().toLong() shl 32) or (20f.toRawBits().toLong() and 0xFFFFFFFFL)
        compose {
            ProgressIndicatorContent(size, true, Modifiers.paddingAll(BaseModifier.INSTANCE, 2f), progress).render(it, 0)
            ProgressIndicatorContent(0x7FC000007FC00000L, false, FillModifiers.fillWidth(BaseModifier.INSTANCE), progress).render(it, 0)
        }
        val row = host.getChildAt(0) as LinearLayout
        assertEquals(LinearLayout.HORIZONTAL, row.orientation)
        assertEquals(48 to 20, row.minimumWidth to row.minimumHeight)
        assertEquals(2, (row.layoutParams as FrameLayout.LayoutParams).topMargin)
        val inRow = row.getChildAt(0)
        assertEquals(240 to 4, inRow.layoutParams.width to inRow.layoutParams.height)
        val direct = host.getChildAt(1)
        assertFalse(direct is LinearLayout)
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, direct.layoutParams.width)
        direct.layout(0, 0, 100, 4)
        direct.draw(Canvas(Bitmap.createBitmap(100, 4, Bitmap.Config.ARGB_8888)))
        assertEquals(1, reads)
    }

    @Test fun iconButtonContentColourFollowsEnabledAndToggled() {
        val toggled = States.of(false)
        val enabled = States.of(true)
        val colors = ToggleColors(0xFF999999, 0xFF00AA00, 0xFF222222)
        val icon = ContentBlock { c, _ -> TextBlocks.text("\u2605", null, 0L, 0L, null, null, c as UiComposer); UnitValue.INSTANCE }
        val onClick = ContentBlock { _, _ -> UnitValue.INSTANCE }
        compose {
            IconButtonContent(colors, toggled.value as Boolean, enabled.value as Boolean, TransitionSpec(100), onClick, false, icon).render(it, 0)
        }
        fun star() = host.getChildAt(0).let { (it as FrameLayout).getChildAt(0) as TextView }
        assertEquals(0xFF222222.toInt(), star().currentTextColor)
        assertFalse(host.getChildAt(0).isSelected)
        toggled.value = true
        screen.settle()
        assertEquals(0xFF00AA00.toInt(), star().currentTextColor)
        assertTrue(host.getChildAt(0).isSelected)
        enabled.value = false
        screen.settle()
        assertEquals(0xFF999999.toInt(), star().currentTextColor)
    }
}
