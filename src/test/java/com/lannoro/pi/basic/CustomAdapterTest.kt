/*
 * Robolectric tests of CustomAdapter and of data-binding layouts that create one. The first test
 * fills a RecyclerView from MusicViewHolder rows and checks the text each row shows after
 * refreshItems, addItems and removeItem. It also checks the position a row tap reports. layOut()
 * measures and lays out the list at a fixed size, and texts() collects every TextView string in a
 * row depth-first. The second test checks that two bound layouts set their views and adapter
 * holder classes from their view models.
 */
package com.lannoro.pi.basic

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scope.setOnItemClickListener
import com.lannoro.pi.bean.MusicBean
import com.lannoro.pi.databinding.ActivityMusicSearchBinding
import com.lannoro.pi.databinding.FragmentAddressBookListBinding
import com.lannoro.pi.ui.address.book.list.AddressBookViewHolder
import com.lannoro.pi.ui.address.book.list.AddressBookViewModel
import com.lannoro.pi.ui.music.MusicViewHolder
import com.lannoro.pi.ui.music.search.MusicSearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The list framework: rows built from a holder's @LayoutId and bound to their items; bindings that set views from a view model. */
@RunWith(RobolectricTestRunner::class)
class CustomAdapterTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun song(fileName: String, artist: String) = MusicBean().apply {
        this.fileName = fileName
        this.artist = artist
    }

    private fun layOut(rv: RecyclerView) {
        // 4000 px of exact height leaves room for every test row, so childCount matches the item
        // count.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        // Bindings write their views on the next frame.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    }

    private fun texts(row: View): List<String> {
        val found = ArrayList<String>()
        fun walk(v: View) {
            // Nested groups are walked recursively, so text in any depth of a row's layout is
            // found.
            if (v is TextView) found += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(row)
        return found
    }

    @Test
    fun bindsRefreshesAndReportsTaps() {
        // Bindings write their views once the rows are attached to a window.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rv = RecyclerView(activity)
        // Made the content view so the list and its rows are attached to a window, which the
        // bindings need.
        activity.setContentView(rv)
        rv.layoutManager = LinearLayoutManager(activity)
        val adapter = CustomAdapter(activity, MusicViewHolder::class.java)
        rv.adapter = adapter

        // The assertions expect the file name without its ".mp3" suffix, e.g. "Blue.mp3" shows as
        // "Blue", alongside the artist.
        adapter.refreshItems(listOf(song("Blue.mp3", "Ann"), song("Red.mp3", "Bob")))
        layOut(rv)
        assertEquals(2, rv.childCount)
        assertTrue(texts(rv.getChildAt(0)).containsAll(listOf("Blue", "Ann")))
        assertTrue(texts(rv.getChildAt(1)).containsAll(listOf("Red", "Bob")))

        // A refresh replaces the rows; added rows come after them; a removed row is gone.
        adapter.refreshItems(listOf(song("Green.mp3", "Cy")))
        // addItems appends after the refreshed list: one refreshed plus one added gives itemCount
        // 2, with Green at 0 and Gold at 1.
        adapter.addItems(listOf(song("Gold.mp3", "Di")))
        layOut(rv)
        assertEquals(2, adapter.itemCount)
        assertTrue(texts(rv.getChildAt(0)).contains("Green"))
        assertTrue(texts(rv.getChildAt(1)).contains("Gold"))
        // Removing position 0 leaves only Gold, so the tap below lands on Gold's row at position
        // 0.
        adapter.removeItem(0)
        assertEquals(1, adapter.itemCount)

        // A tap reports the row's position.
        var tapped = -1
        rv.setOnItemClickListener { tapped = it }
        ShadowLooper.idleMainLooper()
        // Idled and laid out again after the listener is set, so the row tapped is a freshly
        // laid-out child.
        layOut(rv)
        rv.getChildAt(0).performClick()
        assertEquals(0, tapped)
    }

    @Test
    fun bindingSetsViewsFromItsViewModel() {
        val search = ActivityMusicSearchBinding.inflate(LayoutInflater.from(context))
        val model = MusicSearchViewModel()
        model.data.value = "Blue"
        search.viewModel = model
        // Applies the bindings at once rather than on the next frame, so the asserts below see the
        // view model's values.
        search.executePendingBindings()
        assertEquals("Blue", search.songSearchEt.text.toString())
        // The layout's binding created the list's adapter; holderClass shows which holder it
        // builds rows from.
        assertEquals(MusicViewHolder::class.java, (search.rv.adapter as CustomAdapter).holderClass)

        val list = FragmentAddressBookListBinding.inflate(LayoutInflater.from(context))
        list.viewModel = AddressBookViewModel()
        list.executePendingBindings()
        assertEquals(AddressBookViewHolder::class.java, (list.rv.adapter as CustomAdapter).holderClass)
    }
}
