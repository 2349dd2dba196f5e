package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.comic.mvvm.model.bean.ChapterDetails;
import com.store.comic.mvvm.model.bean.ChapterList;
import com.store.comic.mvvm.model.bean.Comic;
import com.store.comic.mvvm.model.bean.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.Test;

/** App config and ads, the catalogue, reading. */
public class CatalogueTest extends BackendTest {

    @Test
    public void loadsConfigAndAds() {
        Config config = ok(new AboutModel().getConfig());
        assertEquals("0", config.getCoMember());
        assertEquals(0, (int) config.getAdDisplay().getFloatingAd());
        AdRepository ads = new AdRepository();
        assertTrue(ok(ads.fetchAds("16")).get(0).getIcon().startsWith(backend.url()));
        ok(ads.fetchPopSwitch());
        ok(ads.fetchPopContent());
    }

    @Test
    public void anImageItDoesNotNameIsNotFound() throws Exception {
        // A path under static/ that the backend has no file for answers 404.
        HttpURLConnection get = (HttpURLConnection) new URL(backend.url() + "static/nothing.png").openConnection();
        assertEquals(404, get.getResponseCode());
    }

    @Test
    public void browsesTheCatalogue() {
        HomeRepository home = new HomeRepository();
        assertEquals(3, ok(home.getBanners(1)).size());
        assertEquals(1, ok(home.getRecommends(1)).size());
        assertEquals(1, ok(home.getLeaderboards()).size());
        assertEquals(3, ok(home.getBannersByType("1")).size());
        assertEquals(1, ok(home.getCategories()).size());
        assertEquals(3, ok(home.getFilteredPage(1, 0, 0, 0, 1, 20)).getList().size());
        // An id the backend does not know, 77 here, comes back as a Bean with code 404 rather than
        // as an error in the stream.
        assertEquals(404, code(home.getFilteredPage(77, 0, 0, 0, 1, 20)));
        assertEquals("2", ok(home.getPage(1, 20)).getList().get(0).getId());
        assertEquals(2, ok(home.getBannerGroup("1", 1, 2)).size());
        ComicRepository comics = new ComicRepository();
        List<Comic> found = ok(comics.getPageList("sea", 1, 20)).getList();
        assertEquals(1, found.size());
        assertEquals("2", found.get(0).getId());
        assertEquals(3, ok(comics.getBanners("1")).size());
        assertEquals("1", ok(comics.getComic("1")).getId());
        assertEquals(3, ok(comics.getComics()).size());
    }

    @Test
    public void readsAChapterAfterAnAdUnlock() {
        ComicRepository comics = new ComicRepository();
        List<ChapterList> chapters = chapters(comics);
        assertEquals("1", chapters.get(0).getWork_id());
        assertEquals(1, chapters.get(2).getStatus());
        // While the third chapter has status 1, fetching it answers 20021 instead of 200.
        assertEquals(20021, code(comics.getChapters("1", chapters.get(2).getChapter_id())));
        assertEquals(404, code(comics.getRating("999", 1)));
        // getRating("3", 1) answers 1, and afterwards a fresh chapter list shows the third chapter
        // with status 0, so these lines must stay in this order.
        assertEquals(1, (int) ok(comics.getRating("3", 1)));
        assertEquals(0, chapters(comics).get(2).getStatus());
        // Once unlocked, chapter 3 answers a JSON string that must parse as ChapterDetails.
        new Gson().fromJson(ok(comics.getChapters("1", "3")), ChapterDetails.class);
        ok(comics.getDownloadInfo(1));
    }

    private static List<ChapterList> chapters(ComicRepository comics) {
        // The TypeToken keeps the element type List<ChapterList>, which a plain class literal
        // would lose to erasure.
        return new Gson().fromJson(ok(comics.getCover("1")), new TypeToken<List<ChapterList>>() {}.getType());
    }
}
