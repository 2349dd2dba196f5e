/*
 * Tests search, search history, comic details, chapter selection and following against the backend
 * ScreenTest provides. row forces a fixed 1080×1920 layout on a RecyclerView before fetching a
 * holder, so rows exist even when the list was never laid out. details builds the details screen
 * for an id, which may be null. Follow state is read back from the shelf through ShelfModel. A
 * second SearchActivity is built whenever a test must show that history was stored beyond the
 * current screen.
 */
package com.store.comic.mvvm.view.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ShelfModel
import app.config.AppConfig
import com.store.comic.R
import com.store.comic.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchDetailsTest : ScreenTest() {
    private fun RecyclerView.row(i: Int): View {
        // Measures and lays out at an exact 1080×1920 so the adapter binds the rows in view.
        // findViewHolderForAdapterPosition returns null for a row that is not bound, and the !!
        // then fails.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun RecyclerView.title(i: Int) = row(i).findViewById<TextView>(R.id.item_title_view).text.toString()

    private fun search(activity: SearchActivity, word: String) {
        SearchActivity.getBinding(activity).etSearch.setText(word)
        SearchActivity.getBinding(activity).etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun details(id: String?) =
        buildActivity(ComicDetailsActivity::class.java, Intent(app, ComicDetailsActivity::class.java).putExtra("id", id)).setup()

    /**
     * The ids on the first shelf page of up to 20 comics, read from the backend by blocking.
     */
    private fun followed() = ShelfModel().getPages(1, 20).blockingFirst().data.list.map { it.id }

    @Test
    fun searchListsMatchesKeepsTheWordOpensDetailsAndClearsHistory() {
        val search = buildActivity(SearchActivity::class.java).setup().get()
        val binding = SearchActivity.getBinding(search)
        assertEquals(View.GONE, binding.llHistory.visibility)
        // The surrounding spaces are trimmed, so history stores "star". The search matches two
        // comics, the second of them with id 3.
        search(search, " star ")
        await { binding.rvResult.adapter!!.itemCount == 2 }
        assertEquals("Star Ranger", binding.rvResult.row(1).findViewById<TextView>(R.id.title_view).text.toString())
        assertEquals(listOf("star"), binding.historyView.words)
        assertEquals(View.VISIBLE, binding.llHistory.visibility)

        // Tapping a result opens the details screen with that comic's id.
        binding.rvResult.row(1).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ComicDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals("3", opened.getStringExtra("id"))

        binding.ivClear.performClick()
        assertEquals(0, binding.historyView.childCount)
        assertEquals(View.GONE, binding.llHistory.visibility)
        // A new screen still shows no history, so clearing removed the stored words and did not
        // only hide them.
        assertEquals(View.GONE, SearchActivity.getBinding(buildActivity(SearchActivity::class.java).setup().get()).llHistory.visibility)
    }

    @Test
    fun historyKeepsEachWordOnceNewestFirstAndSkipsBlankSearches() {
        val search = buildActivity(SearchActivity::class.java).setup().get()
        // The blank "  " is skipped, and the repeated "sea" moves to the front instead of
        // appearing twice, giving sea then star.
        listOf("sea", "star", "  ", "sea").forEach { search(search, it) }
        val again = SearchActivity.getBinding(buildActivity(SearchActivity::class.java).setup().get())
        assertEquals(listOf("sea", "star"), again.historyView.words)
        assertEquals(View.VISIBLE, again.llHistory.visibility)
    }

    @Test
    fun detailsShowChaptersSelectFreeOnesAskLoggedOutReadersToLogInAndFollow() {
        val controller = details("1")
        val screen = controller.get()
        val chapters = screen.findViewById<RecyclerView>(R.id.rv_chapter)
        await { chapters.adapter!!.itemCount == 3 && screen.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() }
        assertEquals("Star Garden", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        // Row 2 is a locked chapter, and its price label shows the locked string.
        assertEquals(app.getString(R.string.chapter_locked), chapters.row(2).findViewById<TextView>(R.id.price_view).text.toString())

        // A free chapter becomes selected and launches the reader with chapterId 2. The screen
        // also shares its chapter list through AppConfig as the same instance.
        chapters.row(1).performClick()
        assertTrue(chapters.row(1).isSelected)
        assertEquals("2", shadowOf(app).nextStartedActivity.getStringExtra("chapterId"))
        assertSame(screen.component!!.chapters, AppConfig.chapterList)

        // A locked chapter while logged out shows the login dialog, and the selection stays at
        // index 1.
        chapters.row(2).performClick()
        val login = screen.presenter!!
        assertTrue(login.isReady())
        assertEquals(1, screen.component!!.index)
        // The first child of the dialog opens SMS login but leaves the dialog showing.
        login.binding.container.getChildAt(0).performClick()
        assertEquals(LoginSmsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(login.isReady())

        login()
        // Pausing and resuming makes the screen notice the login and close the dialog, and the
        // locked row then becomes selectable.
        controller.pause().resume()
        assertFalse(login.isReady())
        chapters.row(2).performClick()
        assertEquals(2, screen.component!!.index)

        screen.findViewById<View>(R.id.tv_follow).performClick()
        // tv_follow turns selected only once the backend confirms the follow.
        await { screen.findViewById<View>(R.id.tv_follow).isSelected }
        assertEquals(listOf("1"), followed())
    }

    @Test
    fun withoutIdNothingLoadsAndFollowSendsNothing() {
        // The user is logged in, so an empty shelf here means the follow without an id was never
        // sent.
        login()
        val screen = details(null).get()
        screen.findViewById<View>(R.id.tv_follow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.rv_chapter).adapter!!.itemCount)
        assertTrue(followed().isEmpty())
    }

    @Test
    fun followWhileLoggedOutSaysSoAndStaysUnfollowed() {
        val screen = details("2").get()
        screen.findViewById<View>(R.id.tv_follow).performClick()
        await { ShadowToast.getTextOfLatestToast() != null }
        // A logged-out follow is refused, its toast shows the backend's code as text, and the
        // button stays unselected.
        assertEquals("20021", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.findViewById<View>(R.id.tv_follow).isSelected)
    }

    @Test
    fun chapterListDialogFollowsTheSelection() {
        val screen = details("2").get()
        // component exists only once the details have loaded, and the catalogue dialog is reached
        // through it.
        await { screen.component != null }
        screen.findViewById<View>(R.id.tv_catalogue).performClick()
        // The dialog's list shares the selection with the screen: picking row 1 moves index to 1
        // and marks that row.
        val dialog = screen.component!!.presenter!!
        assertTrue(dialog.isReady())
        val listed = dialog.binding.container.getChildAt(0) as RecyclerView
        listed.row(1).performClick()
        assertEquals(1, screen.component!!.index)
        assertTrue(listed.row(1).isSelected)
        assertEquals("Chapter 2", listed.title(1))
    }

    @Test
    fun failedInterstitialsLeaveBothScreensWorking() {
        val search = buildActivity(SearchActivity::class.java).setup().get()
        val screen = details("3").get()
        // Idling lets both screens' interstitials fail. Neither screen closes, no dialog appears,
        // and both still load their results.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(search.isFinishing || screen.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
        search(search, "sea")
        await { SearchActivity.getBinding(search).rvResult.adapter!!.itemCount == 1 }
        await { screen.findViewById<RecyclerView>(R.id.rv_chapter).adapter!!.itemCount == 3 }
    }
}
