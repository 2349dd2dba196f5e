/*
 * Checks that repository arguments arrive under the intended form fields by asking for answers
 * only the right mapping produces.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Arguments reach the server under the right form keys, in the right order and encoding. */
public class FormFieldTest extends BackendTest {

    @Test
    public void pageAndLimitKeepTheirOrder() {
        // Page 2 with limit 1 yields the second search hit, id 3; swapped values would ask for a
        // different slice.
        assertEquals("3", ok(new ComicRepository().getPageList("star", 2, 1)).getList().get(0).getId());
        assertEquals("2", ok(new HomeRepository().getFilteredPage(1, 1, 0, 0, 1, 20)).getList().get(0).getId());
        login();
        assertEquals("s2", ok(new MessageRepository().getSystemMessages(2, 1)).getList().get(0).getId());
    }

    @Test
    public void likeFlagIsSentAsABoolean() {
        CommentRepository comments = new CommentRepository();
        ok(comments.reportComment("1", "1", "hi"));
        ok(comments.likeComment("1", true));
        ok(comments.likeComment("1", true));
        ok(comments.likeComment("1", false));
        // Two likes and one unlike leave the stored comment with 1 like.
        assertEquals(1, backend.comments.get(0).get("likes"));
    }
}
