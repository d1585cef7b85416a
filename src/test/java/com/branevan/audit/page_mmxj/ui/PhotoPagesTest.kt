/*
 * Drives the photo pages end to end under Robolectric. Home buttons go through the storage
 * permission request and the album picker to the decorate or sticker page, and those pages save a
 * product. The catalogue and picture pages open and save pictures, while the mine and products
 * pages pass their items on. Helpers replay the system's answers through shadowOf, and each step
 * that posts work is followed by idle() or waitUntil before anything is checked.
 */
package com.branevan.audit.page_mmxj.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.branevan.audit.page_mmxj.R
import com.branevan.audit.page_mmxj.data.DataManager
import com.branevan.audit.page_mmxj.data.ProductBean
import miaoyongjun.stickerview.StickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoPagesTest {

    /** The storage permission as the app names it. */
    private val permission = ""
    /**
     * Read on each use, so it is always the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * DataManager keeps products in a process-wide list that outlives a test, so it is emptied
     * first; the cast works because getProductData returns the backing mutable list.
     */
    @Before
    fun clearProducts() {
        (DataManager.getProductData() as MutableList).clear()
    }

    @Test
    fun decoratePicksAFrameSavesAndCloses() {
        // With the permission already held, the tap goes straight to the album request that
        // pickThroughHome answers.
        shadowOf(app).grantPermissions(permission)
        val photo = makePhoto()
        val intent = pickThroughHome(R.id.btn_decorate, photo)
        assertEquals(DecorateActivity::class.java.name, intent.component?.className)
        // The picked photo's path is expected unchanged in the extra, since FileUtils.getPath
        // returns a file URI's own path.
        assertEquals(photo.path, intent.getStringExtra(""))

        val activity = Robolectric.buildActivity(DecorateActivity::class.java, intent).setup().get()
        val picture = activity.findViewById<ImageView>(R.id.iv_picture)
        // The picture loads asynchronously, so the test polls rather than checking once.
        waitUntil { picture.drawable != null }
        val decorate = activity.findViewById<ImageView>(R.id.iv_decorate)
        // Item 2 puts a frame on and item 0 takes it off again, so position 0 works as the
        // no-frame choice.
        clickItem(activity.findViewById(R.id.rcy_view), 2)
        assertNotNull(decorate.drawable)
        clickItem(activity.findViewById(R.id.rcy_view), 0)
        assertNull(decorate.drawable)

        // A frame is chosen again before saving, so the saved picture carries one.
        clickItem(activity.findViewById(R.id.rcy_view), 1)
        assertSaved(activity)
        activity.findViewById<View>(R.id.btn_close).performClick()
        // Robolectric does not destroy the activity itself, so closing is checked through
        // isFinishing.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun stickerAddsStickersOverThePhotoAndSaves() {
        shadowOf(app).grantPermissions(permission)
        val intent = pickThroughHome(R.id.btn_sticker, makePhoto())
        assertEquals(StickerActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(StickerActivity::class.java, intent).setup().get()
        val stickers = activity.findViewById<StickerView>(R.id.sticker_view)
        // clickItem scrolls first, so the far item 26 is bound before it is clicked; each click is
        // expected to add one child to the StickerView.
        clickItem(activity.findViewById(R.id.rcy_view), 0)
        clickItem(activity.findViewById(R.id.rcy_view), 26)
        assertEquals(2, stickers.childCount)
        assertSaved(activity)
    }

    @Test
    fun permissionGrantedWhenAskedLetsTheActionGoOn() {
        // Without a grant, the tap shows PermissionRequestDialog, which is searched for among
        // nested child fragments too.
        val main = tapOnHome(R.id.btn_decorate)
        assertTrue(fragments(main).any { it is PermissionRequestDialog })
        // After the grant, the album request follows, and the picked photo opens the decorate
        // page.
        answerPermissionRequest(main, PackageManager.PERMISSION_GRANTED)
        assertEquals(DecorateActivity::class.java.name, answerAlbum(main, makePhoto()).component?.className)
    }

    @Test
    fun permissionDeniedForGoodAsksToOpenSettingsAndGoesOnOnReturn() {
        // denyForGood leaves the page with the ask dialog showing after a permanent denial.
        val (main, ask) = denyForGood(R.id.btn_sticker)
        assertTrue(ask.isShowing)

        // Confirm is expected to open the app's detail settings page for a result.
        ask.findViewById<View>(R.id.btn_confirm)!!.performClick()
        idle()
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // The permission is granted while the user is away, yet the settings page returns
        // CANCELED; the page must go on because of the grant, not the result code.
        shadowOf(app).grantPermissions(permission)
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertFalse(ask.isShowing)
        assertEquals(StickerActivity::class.java.name, answerAlbum(main, makePhoto()).component?.className)
    }

    @Test
    fun permissionAskCancelledDismissesBothDialogs() {
        val (main, ask) = denyForGood(R.id.btn_decorate)
        // Cancel should close the ask dialog and the request fragment and start nothing else.
        ask.findViewById<View>(R.id.btn_cancel)!!.performClick()
        idle()
        assertFalse(ask.isShowing)
        assertTrue(fragments(main).none { it is PermissionRequestDialog })
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }

    @Test
    fun permissionDeniedOnceClosesTheRequest() {
        // A rationale flag of true marks the denial as not permanent, so no ask dialog follows and
        // the request just closes.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(permission, true)
        val main = tapOnHome(R.id.btn_decorate)
        answerPermissionRequest(main, PackageManager.PERMISSION_DENIED)
        assertTrue(fragments(main).none { it is PermissionRequestDialog })
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }

    @Test
    fun recreatedPagesKeepTheCatalogueAndThePermissionRequest() {
        // The controller is kept so that recreate can stand in for a configuration change on the
        // same activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // The tap starts a permission request that is left unanswered, so its dialog must survive
        // recreation.
        controller.get().findViewById<View>(R.id.btn_decorate).performClick()
        controller.get().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        idle()
        controller.recreate()
        idle()
        val main = controller.get()
        assertTrue(fragments(main).any { it is PermissionRequestDialog })
        val grid = fragments(main).filterIsInstance<PictureFragment>().first().requireView().findViewById<RecyclerView>(R.id.rcy_view)
        // After recreation the catalogue grid still holds the same 15 entries that a fresh start
        // gives.
        assertEquals(15, grid.adapter!!.itemCount)
    }

    @Test
    fun catalogueFillsItsGridAndOpensAPicture() {
        val main = startMain()
        main.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        idle()
        val grid = fragments(main).filterIsInstance<PictureFragment>().first().requireView().findViewById<RecyclerView>(R.id.rcy_view)
        assertEquals(15, grid.adapter!!.itemCount)
        // Item 4 is scrolled into view and clicked; PictureActivity is expected next, carrying its
        // extra.
        clickItem(grid, 4)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(PictureActivity::class.java.name, opened.component?.className)
        assertTrue(opened.hasExtra(""))
    }

    @Test
    fun pictureShowsItsCoverSavesItAndGoesBack() {
        shadowOf(app).grantPermissions(permission)
        val photo = makePhoto()
        // The picture page is started directly with a file path as its extra, skipping the
        // catalogue.
        val intent = Intent(app, PictureActivity::class.java).putExtra("", photo.path)
        val activity = Robolectric.buildActivity(PictureActivity::class.java, intent).setup().get()
        // The path itself is shown as the picture's name.
        assertEquals(photo.path, activity.findViewById<TextView>(R.id.tv_name).text.toString())
        waitUntil { activity.findViewById<ImageView>(R.id.iv_cover).drawable != null }

        activity.findViewById<View>(R.id.btn_save).performClick()
        // The product is recorded some time after the click returns, so the test polls for it.
        waitUntil { DataManager.getProductData().isNotEmpty() }
        assertTrue(File(DataManager.getProductData()[0].coverUrl).length() > 0)
        // One save should make exactly one content-resolver insert and one toast.
        assertEquals(1, shadowOf(app.contentResolver).insertStatements.size)
        assertEquals(1, ShadowToast.shownToastCount())
        activity.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mineShowsTheVersionAndHandsItsItemsOn() {
        val main = startMain()
        main.findViewById<ViewPager2>(R.id.view_pager).currentItem = 3
        idle()
        assertEquals("1.0", main.findViewById<TextView>(R.id.tv_version).text.toString())
        // Each item is checked by the next intent started: the system settings, a share chooser,
        // then the products page.
        main.findViewById<View>(R.id.item_setting).performClick()
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(main).nextStartedActivity.action)
        main.findViewById<View>(R.id.item_feedback).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
        main.findViewById<View>(R.id.item_products).performClick()
        assertEquals(ProductActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun productsShowTheRecordedOnesOrTheEmptyImage() {
        val empty = Robolectric.buildActivity(ProductActivity::class.java).setup().get()
        // With DataManager empty, the empty image shows; a second activity is built after adding a
        // product, so the list is read afresh.
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.iv_empty).visibility)

        DataManager.addProduct(ProductBean(makePhoto().path))
        val activity = Robolectric.buildActivity(ProductActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_empty).visibility)
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rcy_view).adapter!!.itemCount)
        activity.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * setup runs the activity to resumed and visible, and idle then runs posted work such as
     * fragment commits.
     */
    private fun startMain(): FragmentActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main
    }

    /** Taps a home button, answers the album request with the photo and returns the page it opens. */
    private fun pickThroughHome(buttonId: Int, photo: File) = answerAlbum(tapOnHome(buttonId), photo)

    private fun tapOnHome(buttonId: Int): FragmentActivity {
        val main = startMain()
        main.findViewById<View>(buttonId).performClick()
        idle()
        return main
    }

    /** Taps a home button and denies the permission for good; returns the page and the dialog that asks again. */
    private fun denyForGood(buttonId: Int): Pair<FragmentActivity, PermissionAskDialog> {
        // The denial comes with no rationale flag set, which the app reads as denied for good; the
        // dialog it then shows is taken as the latest one.
        val main = tapOnHome(buttonId)
        answerPermissionRequest(main, PackageManager.PERMISSION_DENIED)
        return main to ShadowDialog.getLatestDialog() as PermissionAskDialog
    }

    private fun answerAlbum(main: Activity, photo: File): Intent {
        // Takes the album request the tap started, answers it with a file URI for the photo, and
        // returns whatever activity that opened.
        val album = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        return shadowOf(main).nextStartedActivity
    }

    /** Answers Android's permission request the way the system's permission page does. */
    private fun answerPermissionRequest(activity: Activity, result: Int) {
        // The request must name exactly one permission, the storage one.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.action)
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        assertEquals(listOf(permission), names.toList())
        // The answer arrives as the system's request activity sends it, with name and result
        // extras, so the normal permission callback runs.
        shadowOf(activity).receiveResult(
            request, Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(result))
        )
        idle()
    }

    /**
     * Walks every manager depth-first, so dialogs and pages held as child fragments are found too.
     */
    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun below(manager: FragmentManager): List<Fragment> =
            manager.fragments.flatMap { listOf(it) + below(it.childFragmentManager) }
        return below(activity.supportFragmentManager)
    }

    /**
     * single() fails if saving recorded anything other than one product, and the file must sit
     * directly in filesDir with some bytes in it.
     */
    private fun assertSaved(activity: Activity) {
        activity.findViewById<View>(R.id.btn_save).performClick()
        idle()
        val product = DataManager.getProductData().single()
        val file = File(product.coverUrl)
        assertEquals(activity.filesDir, file.parentFile)
        assertTrue(file.length() > 0)
        assertEquals(1, shadowOf(activity.contentResolver).insertStatements.size)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    private fun clickItem(recyclerView: RecyclerView, position: Int) {
        // RecyclerView binds only positions near the screen; without this scroll,
        // findViewHolderForAdapterPosition would return null for a far item.
        recyclerView.scrollToPosition(position)
        idle()
        recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun makePhoto(): File {
        // A small solid-colour PNG in the cache dir gives the pages a real, decodable image file.
        val file = File.createTempFile("photo", ".png", app.cacheDir)
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.MAGENTA)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 500 times, 10 ms apart (about 5 seconds), running the looper each time so posted
     * callbacks can meet the condition.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met in time")
    }
}
