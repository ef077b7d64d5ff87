/*
 * Robolectric checks of the app's merged data binding. Inflating each layout of this module
 * through DataBindingUtil must produce its own binding class, tagged so that getBinding finds it
 * again. The module's mapper must answer tag, id and dependency queries as shown. It must also
 * refuse roots that lack the expected tag.
 */
package com.dorvoro.common

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorvoro.common.databinding.ActivityBidSplashBindingImpl
import com.dorvoro.common.databinding.ActivityCleanBindingImpl
import com.dorvoro.common.databinding.ActivityNotificationBindingImpl
import com.dorvoro.common.databinding.ActivityUninstallBindingImpl
import com.dorvoro.common.databinding.ActivityWechatWithdrawBindingImpl
import com.dorvoro.common.databinding.ActivityWifiBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun eachLayoutInflatesToItsBinding() {
        // Six layouts, each paired with the binding class it must inflate to.
        val layouts = mapOf(
            R.layout.activity_bid_splash to ActivityBidSplashBindingImpl::class.java,
            R.layout.activity_clean to ActivityCleanBindingImpl::class.java,
            R.layout.activity_notification to ActivityNotificationBindingImpl::class.java,
            R.layout.activity_uninstall to ActivityUninstallBindingImpl::class.java,
            R.layout.activity_wechat_withdraw to ActivityWechatWithdrawBindingImpl::class.java,
            R.layout.activity_wifi to ActivityWifiBindingImpl::class.java,
        )
        for ((layout, bindingClass) in layouts) {
            // Goes through the app-wide mapper, so a wrong registration shows up as a wrong class.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, null, false)
            assertEquals(bindingClass, binding.javaClass)
            // Holds only because NoVariableBinding tags the root.
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        }
        val mapper = DataBinderMapperImpl()
        // every hidden tag is the same empty string, so the last layout put holds it
        assertEquals(R.layout.activity_wifi, mapper.getLayoutId(""))
        // A null tag maps to no layout.
        assertEquals(0, mapper.getLayoutId(null))
        // Id 4 has an empty name, and id 5 has none at all.
        assertEquals("", mapper.convertBrIdToString(4))
        assertNull(mapper.convertBrIdToString(5))
        // Six dependency mappers are expected.
        assertEquals(6, mapper.collectDependencies().size)
    }

    @Test
    fun aRootWithoutTheExpectedTagIsRefused() {
        val mapper = DataBinderMapperImpl()
        val view = View(context)
        // An untagged root is refused with a RuntimeException.
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, R.layout.activity_clean) }
        view.tag = "layout/other_0"
        // A tag that names another layout fails with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.activity_clean) }
        // An id this mapper does not know gives null rather than an error.
        assertNull(mapper.getDataBinder(null, view, android.R.layout.simple_list_item_1))
    }
}
