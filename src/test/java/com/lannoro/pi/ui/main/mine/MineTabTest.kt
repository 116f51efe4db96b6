/*
 * Exercises the main screen's tab at index 3 for a freshly signed-in user. It covers the four
 * profile labels that page through follows, fans, posts and footprints, the bound-car list with
 * its rename and unbind card, the settings screen's back arrow, and the QR-code and share screens.
 * openMineTab builds MainActivity and stores it in main, which the later helpers use to find
 * fragments and started screens, so it must run first in each test. rows waits for the resumed
 * page of a given fragment class and returns its first shown list that has rows; openCarCard
 * builds on it to reach a car's card.
 */
package com.lannoro.pi.ui.main.mine

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.device.DeviceApi
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.lannoro.pi.App
import com.lannoro.pi.R
import com.lannoro.pi.ui.car.CarTestEnv
import com.lannoro.pi.ui.main.MainActivity
import com.lannoro.pi.ui.user.AccountTestSupport.assertToast
import com.lannoro.pi.ui.user.AccountTestSupport.openStarted
import com.lannoro.pi.ui.user.AccountTestSupport.lastToast
import com.lannoro.pi.ui.user.AccountTestSupport.views
import com.lannoro.pi.ui.user.AccountTestSupport.waitFor
import device.cache.CarDeviceCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The mine tab (tab 3 of the main screen): its four lists, bound cars, my QR code, share. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    /**
     * Set by openMineTab and read by openCarCard, confirmUnbind and each openStarted lookup.
     */
    private lateinit var main: MainActivity

    private fun openMineTab(): MineFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selects the tab at index 3. The fragment and its view only show up after this, hence the
        // wait below.
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        waitFor { main.supportFragmentManager.fragments.any { it is MineFragment && it.view != null } }
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
    }

    /** The visible page's list once it holds rows (pages keep their own lists). */
    private inline fun <reified F : Fragment> rows(tab: MineFragment): RecyclerView {
        var rv: RecyclerView? = null
        waitFor {
            // isResumed picks the page in front over one that has merely been created.
            val page = tab.childFragmentManager.fragments.firstOrNull { it is F && it.isResumed }
            val lists = page?.view?.let { views(it, RecyclerView::class.java) }.orEmpty()
            // A list counts only once it is shown and its adapter holds at least one item, so an
            // empty or hidden list keeps the wait going.
            rv = lists.map { it as RecyclerView }.firstOrNull { it.isShown && it.adapter != null && it.adapter!!.itemCount > 0 }
            rv != null
        }
        return rv!!
    }

    /** The four labels (follows, fans, posts, footprints), which stand under the avatar, name and id. */
    private fun labels(tab: MineFragment) = (tab.binding.root as ViewGroup).let { r -> (4..7).map { r.getChildAt(it) } }

    /**
     * Clicks the first text view under root whose text matches exactly; first() throws if nothing
     * matches.
     */
    private fun click(root: View, text: String) =
        views(root, TextView::class.java).first { (it as TextView).text.toString() == text }.performClick()

    @Test
    fun followsFansPostsAndFootprintsShowFromTheLabels() {
        CarTestEnv.login()
        val tab = openMineTab()
        val labels = labels(tab)
        labels[0].performClick()
        // 20 follows and fans, and 8 posts and footprints, are the counts expected for a new
        // account.
        assertEquals(20, rows<MineFollowFragment>(tab).adapter!!.itemCount)
        labels[1].performClick()
        assertEquals(20, rows<MineFansFragment>(tab).adapter!!.itemCount)
        labels[2].performClick()
        assertEquals(8, rows<MinePostFragment>(tab).adapter!!.itemCount)
        labels[3].performClick()
        assertEquals(8, rows<MineFootFragment>(tab).adapter!!.itemCount)
        // A page's back arrow returns to the settings page.
        tab.childFragmentManager.fragments.first { it is MineFootFragment }.requireView()
            .findViewById<View>(R.id.fragmentBackIv).performClick()
        waitFor { tab.binding.viewPager.currentItem == MineViewModel.PAGE_INDEX_SET }
    }

    @Test
    fun footprintsAreNotRepeatedWhenThePageIsShownAgain() {
        CarTestEnv.login()
        val tab = openMineTab()
        val labels = labels(tab)
        labels[3].performClick()
        assertEquals(8, rows<MineFootFragment>(tab).adapter!!.itemCount)
        // The other pages push the footprints page out of the pager, which builds its view again.
        labels[0].performClick()
        // Each rows call waits until that page shows its list, so the pager has really moved
        // before the next label is tapped.
        rows<MineFollowFragment>(tab)
        labels[1].performClick()
        rows<MineFansFragment>(tab)
        labels[2].performClick()
        rows<MinePostFragment>(tab)
        labels[3].performClick()
        // Still 8 after the view is rebuilt, so the reloaded footprints replace the list; an
        // appended second load would give 16.
        assertEquals(8, rows<MineFootFragment>(tab).adapter!!.itemCount)
    }

    /** Opens the bound-cars page from its row and the card of its only car. */
    private fun openCarCard(tab: MineFragment, name: String): MyBindCarFragment {
        tab.binding.lLMyBindCar.performClick()
        val rv = rows<MineBindingFragment>(tab)
        // The test draws no frames, so the list is laid out here to have rows to tap; the page
        // reads the list again in the background, so the name may still be the old one at first.
        waitFor {
            // Measures and lays out inside the wait, so view holders exist for each new adapter
            // state.
            rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 320, 400)
            // On a missing holder, toString on the null text gives the string "null", which does
            // not match the name, so the wait goes on.
            rv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_alias)?.text.toString() == name
        }
        // Exactly one row: a car the user only follows is not listed.
        assertEquals(1, rv.adapter!!.itemCount)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the row opens the card as a fragment on the main activity's manager.
        waitFor { main.supportFragmentManager.fragments.any { it is MyBindCarFragment && it.view != null } }
        return main.supportFragmentManager.fragments.filterIsInstance<MyBindCarFragment>().first()
    }

    private fun confirmUnbind(card: MyBindCarFragment) {
        card.requireView().findViewById<View>(R.id.remove_bind_ll).performClick()
        // Unbinding asks for confirmation, and the confirm label is then found by its text in the
        // dialog's window.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        click(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.confirm))
    }

    @Test
    fun boundCarIsListedRenamedAndUnbound() {
        // Someone else's car that this user follows is not one of the bound cars.
        CarTestEnv.login()
        CarTestEnv.bindCar("MINE-OTHER", "Theirs")
        // The first login binds MINE-OTHER; the second makes a new user who only follows it
        // through addDevice.
        CarTestEnv.login()
        val follow = CarTestEnv.Answer()
        DeviceApi.getInstance().addDevice("MINE-OTHER", "Theirs", follow)
        follow.await("follow")
        // bindCar also stores MINE-CAR as the default car, which the last assertion relies on.
        val car = CarTestEnv.bindCar("MINE-CAR", "Red")
        val tab = openMineTab()
        var card = openCarCard(tab, "Red")
        // The card fills in its name separately, so the name is awaited.
        waitFor { card.requireView().findViewById<TextView>(R.id.tv_car_name).text.toString() == "Red" }

        card.requireView().findViewById<View>(R.id.modify_nick_ll).performClick()
        val rename = openStarted(main, SetNickNameActivity::class.java).get()
        rename.findViewById<EditText>(R.id.nameEt).setText("Green")
        rename.findViewById<View>(R.id.saveNickNameTv).performClick()
        // After saving, the card shows the new name without being reopened.
        waitFor { card.requireView().findViewById<TextView>(R.id.tv_car_name).text.toString() == "Green" }
        card.requireView().findViewById<View>(R.id.backIv).performClick()
        // The list is read again when the page comes back.
        tab.binding.viewPager.setCurrentItem(MineViewModel.PAGE_INDEX_SET, false)
        card = openCarCard(tab, "Green")

        confirmUnbind(card)
        assertToast(main.getString(R.string.unbound))
        // The bound page's own list empties once the unbind is done.
        waitFor { tab.childFragmentManager.fragments.filterIsInstance<MineBindingFragment>().first().autoDeviceEtyList.isEmpty() }
        // The unbound car was the default one, which is cleared.
        assertNotEquals(car.id, CarDeviceCache.getInstance().getDefaultDevice(App.context).id)
    }

    @Test
    fun carUnboundElsewhereRefusesRenameAndUnbind() {
        CarTestEnv.login()
        val car = CarTestEnv.bindCar("MINE-GONE", "Blue")
        val tab = openMineTab()
        val card = openCarCard(tab, "Blue")
        // Another phone of the same user unbinds the car meanwhile.
        val gone = CarTestEnv.Answer()
        DeviceApi.getInstance().deleteDevice(car.id, 1, gone)
        // Removes the car's binding on the back-end while its card stays open with the old data.
        gone.await("unbind elsewhere")

        card.requireView().findViewById<View>(R.id.modify_nick_ll).performClick()
        val rename = openStarted(main, SetNickNameActivity::class.java).get()
        rename.findViewById<EditText>(R.id.nameEt).setText("Grey")
        rename.findViewById<View>(R.id.saveNickNameTv).performClick()
        // The rename is refused because the car is no longer bound to this user.
        assertToast(main.getString(R.string.modification_failed))

        confirmUnbind(card)
        CarTestEnv.settle()
        // After settle lets the answer arrive, no "unbound" toast has appeared, and the stored
        // default car is still the one bound here.
        assertNotEquals(main.getString(R.string.unbound), lastToast())
        assertEquals(car.id, CarDeviceCache.getInstance().getDefaultDevice(App.context).id)
    }

    @Test
    fun settingsScreenClosesFromItsBackArrow() {
        CarTestEnv.login()
        openMineTab()
        main.findViewById<View>(R.id.modifyPhoneLl).performClick()
        val phone = openStarted(main, ModifyPhoneActivity::class.java).get()
        phone.findViewById<View>(R.id.iv_back).performClick()
        // The back arrow finishes the screen directly.
        assertTrue(phone.isFinishing)
    }

    @Test
    fun myQrCodeShowsACodeAndOffersSharing() {
        CarTestEnv.login()
        val tab = openMineTab()
        tab.binding.llQrCode.performClick()
        val qr = openStarted(main, MyQrCodeActivity::class.java).get()
        val bitmap = (qr.findViewById<ImageView>(R.id.ivQrCode).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // Reads the shown bitmap's pixels and decodes them with ZXing, which proves the image is a
        // readable code.
        val text = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals("www.baidu.com", text)

        qr.findViewById<View>(R.id.share_ll).performClick()
        waitFor { qr.supportFragmentManager.fragments.any { it is MineShareFragment && it.view != null } }
        val share = qr.supportFragmentManager.fragments.first { it is MineShareFragment }
        share.requireView().findViewById<View>(R.id.shareWxLl).performClick()
        // The share item's tap is checked by the toast it leaves.
        assertToast(qr.getString(R.string.share_to_wechat))
        share.requireView().findViewById<View>(R.id.closeIv).performClick()
        // Closing removes the share fragment from the QR screen's manager, which the wait
        // confirms.
        waitFor { qr.supportFragmentManager.fragments.none { it is MineShareFragment } }
    }
}
