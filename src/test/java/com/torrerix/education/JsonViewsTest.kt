/*
 * Robolectric tests of the JSON views and the lazy binding helpers. place() wraps a view in a
 * HostFragment and commits it into a real activity. It drains the main looper, then requires that
 * one child fragment was added with its view directly inside the JSON view, and reads that view's
 * texts. The last test counts how often the binding factories are given an inflater.
 */
package com.torrerix.education

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.torrerix.component.fragment.BestBookReaderFragment
import com.torrerix.component.fragment.BrowseBlissFragment
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.utils.bindActivity
import com.torrerix.education.utils.bindContext
import com.torrerix.education.view.BookReaderView
import com.torrerix.education.view.BrowseBlissView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JsonViewsTest {
    /** A fragment of the host app whose layout holds a JSON view. */
    class HostFragment : Fragment() {
        /**
         * Must be set before the fragment's view is created, since onCreateView adds it and
         * ViewGroup.addView throws on a null child.
         */
        var content: View? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { addView(content) }
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val json = """{"title":"Chapter 1","content":"Once upon a time"}"""

    /** Places [view] in a running fragment and gives the fragment it added, with the texts that one shows. */
    private fun place(view: JsonBaseView): Pair<Fragment, List<CharSequence>> {
        val host = HostFragment().apply { content = view }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // Runs what is queued on the main looper, so anything posted during the commit has run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // single() throws unless exactly one fragment was added, so a view that adds none, or adds
        // twice, fails the test.
        val added = host.childFragmentManager.fragments.single()
        assertSame(view, (added.requireView().parent))
        val shown = added.requireView() as LinearLayout
        // Texts in child order; a child that is not a TextView fails the cast.
        return added to (0 until shown.childCount).map { (shown.getChildAt(it) as TextView).text }
    }

    @Test
    fun bookReaderViewAddsItsFragmentWithTheData() {
        val view = BookReaderView(activity).apply { setDataJson(json) }
        val (fragment, texts) = place(view)
        assertTrue(fragment is BestBookReaderFragment)
        assertEquals(listOf("Chapter 1", "Once upon a time"), texts.map(CharSequence::toString))
    }

    @Test
    fun browseBlissViewAddsItsFragmentAndIgnoresBlankJson() {
        val view = BrowseBlissView(activity).apply {
            setDataJson(json)
            // The blank call comes last, yet the expected texts are those of the first JSON, so
            // blank input must not replace the data.
            setDataJson(" ")
        }
        val (fragment, texts) = place(view)
        assertTrue(fragment is BrowseBlissFragment)
        assertEquals(listOf("Chapter 1", "Once upon a time"), texts.map(CharSequence::toString))
    }

    @Test
    fun bindingsInflateOnFirstUseOnly() {
        var inflaters = listOf<LayoutInflater>()
        val byActivity = activity.bindActivity { inflater -> inflaters += inflater; ViewBinding { View(activity) } }
        // Declaring the delegated property runs no factory; each read goes through byActivity.
        val binding by byActivity
        assertFalse(byActivity.isInitialized())
        val first = binding
        assertSame(first, binding)
        // The factory ran once, with the activity's own layoutInflater, despite two reads.
        assertEquals(listOf(activity.layoutInflater), inflaters)

        val application = RuntimeEnvironment.getApplication()
        val byContext = application.bindContext { inflater -> inflaters += inflater; ViewBinding { View(application) } }
        byContext.value
        byContext.value
        assertEquals(2, inflaters.size)
        // Two reads of value add a single inflater, and its context is the application itself.
        assertSame(application, inflaters[1].context)
    }
}
