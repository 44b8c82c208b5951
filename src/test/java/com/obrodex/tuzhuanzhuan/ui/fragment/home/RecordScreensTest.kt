/*
 * Exercises the record screens against the app's local repository. Helpers save records through
 * the repository, host a fragment in a bare ContainerActivity, and keep idling the main looper so
 * results from the repository's threads reach the views. Views are checked by collecting every
 * TextView string under them. Rows are found by scrolling one position at a time, because records
 * saved by other tests stay in the same database, which is also why each test uses its own
 * distinct names. Each test taps through bindings, dialogs and popups, then checks both the
 * visible list and what the repository returns.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.home

import android.content.ComponentName
import android.os.Looper
import androidx.room.MultiInstanceInvalidationService
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.obrodex.tuzhuanzhuan.AppComponent
import com.obrodex.tuzhuanzhuan.AppPreferences
import com.obrodex.tuzhuanzhuan.R
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrResultBean
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.RCFileManagerFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.RCSearchFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.RCSearchPDFFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.ScanFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.RCManagerRecordFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.RCCopyAndMoveRecordFragment
import com.obrodex.tuzhuanzhuan.FolderDialogBinding
import com.obrodex.tuzhuanzhuan.RenameDialog
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordType
import com.obrodex.tuzhuanzhuan.model.bean.RCRecordConstant
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import org.robolectric.shadows.ShadowDialog
import com.obrodex.tuzhuanzhuan.model.bean.RCOcrType
import android.os.Bundle
import java.time.Duration
import com.obrodex.tuzhuanzhuan.utils.FileUtils
import android.os.Environment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Files tab and the record search, each hosted by the app's ContainerActivity, over the app's own ocr.db. */
@RunWith(RobolectricTestRunner::class)
class RecordScreensTest {
    /**
     * The application Robolectric creates; shadows, strings and the component lookup all go
     * through it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the component is only fetched inside a test body, after noInvalidationService has
     * made the invalidation service unbindable.
     */
    private val repo by lazy { AppComponent.get(app).localRepository }

    @Before
    fun noInvalidationService() {
        // ocr.db binds Room's multi-instance invalidation service as it is built; Robolectric runs no service
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MultiInstanceInvalidationService::class.java))
    }

    /** the saved query outlives the test (the MMKV stand-in keeps one store per process) */
    @After
    fun clearQuery() {
        // Cleared so a later search screen does not open with this test's query.
        AppPreferences.homeSearchText = ""
        RCRecordConstant.CURRENT_PARENT_ID = "" // an opened folder sets it; its screen is never closed here
    }

    /** the row that shows [name], scrolled into view (records of other tests stay in ocr.db) */
    private fun row(list: androidx.recyclerview.widget.RecyclerView, name: String): View {
        // Tries each adapter position in turn. The scroll and an explicit layout pass attach that
        // position's view, and only attached children can be searched. For example, with 40
        // records left by earlier tests, a row at position 35 is found once the list has scrolled
        // there.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            list.layout(list.left, list.top, list.right, list.bottom)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in texts(it) }?.let { return it }
        }
        // Reached only when no position shows the name, so a missing row fails the test with its
        // name.
        throw AssertionError("no row shows $name")
    }

    /**
     * runBlocking makes every save finish before a screen is opened. Each record gets one result
     * whose smart text, such as text of contract, later appears on its text page.
     */
    private fun save(vararg names: String) = runBlocking {
        for (name in names) repo.saveRecord(RCOcrRecordBean(recordName = name, uid = "u"),
            listOf(RCOcrResultBean(originalFile = "/a/$name.jpg", txtContentSmart = "text of $name", taskTag = "task-$name")))
    }

    private fun <F : Fragment> show(fragment: F): F {
        // A container built without an intent only hosts the fragment. Replacing
        // android.R.id.content with commitNow attaches the view at once, and idle then lets the
        // first query's results arrive.
        val activity = Robolectric.buildActivity(ContainerActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /** the store answers on its own threads: lets them post to the main looper */
    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * Depth-first, in child order: a TextView adds its text, a group adds its children's texts,
     * and any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theFilesTabListsTheSavedRecords() {
        save("contract", "invoice")
        val list = show(HomeFilesFragment()).binding.recyclerView
        // row throws when a name never appears, so this loop is itself the assertion.
        for (name in listOf("contract", "invoice")) row(list, name)
    }

    @Test
    fun searchListsTheMatchesAndShowsTheEmptyStateWithoutOne() {
        save("contract", "invoice")
        // The search screen starts from the stored query, so it is set before the fragment is
        // shown; voice matches invoice but not contract.
        AppPreferences.homeSearchText = "voice"
        val binding = show(RCSearchFragment()).binding
        val list = binding.recyclerView
        assertEquals(true, "invoice" in texts(list))
        assertEquals(false, "contract" in texts(list))

        // Typing replaces the query; after idling, the list's only text is the empty-state string.
        binding.etSearch.setText("nothing like it")
        idle()
        assertEquals(listOf(app.getString(R.string.search_record_empty)), texts(list))
    }

    @Test
    fun theFileManagerOpensFoldersAndItsRootButtonGoesBack() {
        // Robolectric backs external storage with a plain directory; the file is written with its
        // parent, so the root holds a Docs folder.
        val root = Environment.getExternalStorageDirectory()
        File(root, "Docs/letter.txt").apply { parentFile!!.mkdirs(); writeText("hi") }
        val fragment = show(RCFileManagerFragment())
        val list = fragment.binding.recyclerView
        // Folders show with a trailing slash and files by bare name, as the asserts here rely on.
        assertEquals(true, "Docs/" in texts(list))

        // Using the index in texts as a child index holds only while each row shows exactly one
        // text.
        list.getChildAt(texts(list).indexOf("Docs/")).performClick()
        idle()
        assertEquals(listOf("letter.txt"), texts(list))
        // The radio group holds one entry per folder opened below the root: one here, and none
        // after the root button.
        assertEquals(listOf("Docs"), texts(fragment.binding.radioGroup))

        fragment.binding.btnRoot.performClick()
        idle()
        assertEquals(true, "Docs/" in texts(list))
        assertEquals(0, fragment.binding.radioGroup.childCount)
    }

    @Test
    fun thePdfSearchFiltersTheLocalFilesAndShowsTheEmptyStateWithoutAMatch() {
        // Each file's content is just its name, since only names are listed.
        for (name in listOf("report.pdf", "notes.pdf")) File(FileUtils.getImportsDir(), name).writeText(name)
        val binding = show(RCSearchPDFFragment()).binding
        // A lambda, so each call reads the list afresh after the query changes; the filter keeps
        // only .pdf names.
        val names = { texts(binding.recyclerView).filter { it.endsWith(".pdf") } }
        assertEquals(setOf("report.pdf", "notes.pdf"), names().toSet())

        binding.searchEditText.setText("rep")
        idle()
        // rep matches report.pdf only.
        assertEquals(listOf("report.pdf"), names())

        binding.searchEditText.setText("zzz")
        idle()
        // With no match, the no-file block is shown and the list is hidden instead of being left
        // empty.
        assertEquals(View.VISIBLE, binding.llNoFile.visibility)
        assertEquals(View.GONE, binding.recyclerView.visibility)
    }

    @Test
    fun theFilePickerListsTheFilesOfItsToolAndCountsThemPerSource() {
        File(FileUtils.getImportsDir(), "report.pdf").apply { parentFile!!.mkdirs(); writeText("x") }
        File(FileUtils.getImportsDir(), "notes.docx").writeText("x")
        // The tool type goes in under paramTwo; with PdfCompress the picker counts and lists the
        // PDF but not the docx.
        val fragment = show(ScanFragment().apply { arguments = Bundle().apply { putSerializable("paramTwo", RCOcrType.PdfCompress) } })
        // Advances the clock by 100 ms so delayed posts run, then idles while the file scan
        // results come in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        idle()
        // allTabText counts the one matching file, and wechatTabText counts none.
        assertEquals("全部(1)", fragment.allTabText!!.text.toString())
        assertEquals("微信(0)", fragment.wechatTabText!!.text.toString())
        // Keeping texts that contain a dot leaves only file names.
        assertEquals(listOf("report.pdf"), texts(fragment.allListFragment!!.binding.recyclerView).filter { "." in it })
    }

    @Test
    fun theManagerDeletesTheSelectedRecordOnConfirm() {
        save("contract", "invoice")
        // Every record this query returns is passed to the manager as a parcelable list under
        // recordList.
        val records = runBlocking { repo.queryRecord("") }
        val fragment = show(RCManagerRecordFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList("recordList", ArrayList(records)) }
        })
        val list = fragment.binding.recyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { "invoice" in texts(it) }.performClick()
        fragment.binding.btnDelete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Expects contract to be the only record left.
        assertEquals(listOf("contract"), runBlocking { repo.queryRecord("") }.map { it.recordName })
    }

    /** a row's menu of the Files tab: the record's row, its menu button, the popup's action */
    private fun menuAction(fragment: HomeFilesFragment, name: String, action: (com.obrodex.tuzhuanzhuan.FileMenuBinding) -> View) {
        // The row's menu button opens the file menu dialog that the record view model holds.
        row(fragment.binding.recyclerView, name).findViewById<View>(R.id.btn_menu)!!.performClick()
        // Resetting lastClickTime here lets the popup's action click through right after the menu
        // click.
        com.obrodex.tuzhuanzhuan.AppUtils.lastClickTime = 0 // the popup drops clicks within 600 ms of the last one (any test's)
        // The dialog's binding is cast to FileMenuBinding, and the caller picks which action view
        // is tapped.
        action(fragment.recordVm.mFileMenuDialog.binding as com.obrodex.tuzhuanzhuan.FileMenuBinding).performClick()
        idle()
    }

    @Test
    fun aRecordRenamedFromItsMenuIsListedUnderTheNewName() {
        save("draft-r1")
        val fragment = show(HomeFilesFragment())
        menuAction(fragment, "draft-r1") { it.renameView }
        // The rename dialog is a popup window, so it is reached as the latest popup rather than
        // the latest dialog.
        val rename = (shadowOf(app).latestPopupWindow as RenameDialog).dataBinding
        // Blank input of two spaces is refused, and the rename tip is shown as the field
        // container's error.
        rename.etFolderName.setText("  ")
        rename.btnConfirm.performClick()
        assertEquals(app.getString(R.string.rename_tip), rename.etFolderNameContainer.error)

        rename.etFolderName.setText("final-r1")
        rename.btnConfirm.performClick()
        idle()
        row(fragment.binding.recyclerView, "final-r1")
        // The old name is gone from the view model's items, and the repository holds the new one.
        assertEquals(false, fragment.recordVm.items.any { it.recordName == "draft-r1" })
        assertEquals(true, runBlocking { repo.queryRecord("") }.any { it.recordName == "final-r1" })
    }

    @Test
    fun aRecordMovedFromItsMenuLeavesTheListAndStandsInTheChosenFolder() {
        save("memo-m1")
        // createFolderRecord returns the stored folder, whose id is used later to list its
        // contents.
        val folder = runBlocking { repo.createFolderRecord(RCOcrRecordBean(recordName = "box-m1", recordType = RCRecordType.FOLDER, uid = "u")) }
        val files = show(HomeFilesFragment())
        menuAction(files, "memo-m1") { it.moveView }
        // The move action starts a new screen, so it is built from the started intent.
        val routed = shadowOf(app).nextStartedActivity
        val container = Robolectric.buildActivity(ContainerActivity::class.java, routed).setup().get()
        idle()
        val move = container.supportFragmentManager.fragments.filterIsInstance<RCCopyAndMoveRecordFragment>().single()
        val list = move.binding.recyclerView
        row(list, "box-m1").performClick()
        idle()
        // Tapping a folder enters it, so the title shows the folder's name.
        assertEquals("box-m1", move.binding.tvTitle.text.toString())
        move.binding.btnConfirm.performClick()
        idle()
        // Querying by the folder id lists its children, and the moved record is the only one.
        assertEquals(listOf("memo-m1"), runBlocking { repo.queryRecord(folder.id) }.map { it.recordName })

        // onResume is called directly so the tab reloads, after which the moved record is no
        // longer among the root items.
        files.onResume()
        idle()
        assertEquals(false, files.recordVm.items.any { it.recordName == "memo-m1" })
    }

    /** taps the row that shows [name] and builds the screen it routes to */
    private fun open(list: androidx.recyclerview.widget.RecyclerView, name: String): ContainerActivity {
        row(list, name).performClick()
        // The intent is read right after the tap, so it is the one this tap started; this helper
        // does not clear older ones.
        val container = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        return container
    }

    @Test
    fun aTappedRecordOpensItsTextAndATappedFolderListsItsRecords() {
        save("letter-o1")
        val folder = runBlocking { repo.createFolderRecord(RCOcrRecordBean(recordName = "box-o1", recordType = RCRecordType.FOLDER, uid = "u")) }
        // The inner record's parentId puts it under the folder rather than in the root list.
        runBlocking { repo.saveRecord(RCOcrRecordBean(recordName = "inner-o1", uid = "u", parentId = folder.id), listOf(RCOcrResultBean(originalFile = "/a/i.jpg"))) }
        val list = show(HomeFilesFragment()).binding.recyclerView
        // A record opens its text page showing the saved result text, and a folder opens a list of
        // its children.
        assertEquals(true, "text of letter-o1" in texts(open(list, "letter-o1").window.decorView))
        assertEquals(true, "inner-o1" in texts(open(list, "box-o1").window.decorView))
    }

    @Test
    fun aTextRecordSharedFromItsMenuIsSentAsItsText() {
        save("words-s1")
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // FileProvider keeps each authority's roots for the process: an earlier test's files dir is gone
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        menuAction(show(HomeFilesFragment()), "words-s1") { it.shareView }
        // The share starts a chooser, and the real send intent sits in its EXTRA_INTENT extra.
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM)!!
        // The stream's content, read through the content resolver, must equal the record's saved
        // text.
        assertEquals("text of words-s1", app.contentResolver.openInputStream(uri)!!.bufferedReader().readText())
    }
}
