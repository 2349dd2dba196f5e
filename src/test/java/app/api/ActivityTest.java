/*
 * Exercises the shelf, comment, message and task repositories against the backend from
 * BackendTest. The tests check both the replies and what the backend recorded.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.store.comic.mvvm.model.bean.Comic;
import com.store.comic.mvvm.model.bean.message.SystemMessage;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** Shelf, comments, messages, tasks and daily sign-in. */
public class ActivityTest extends BackendTest {

    @Test
    public void keepsAShelf() {
        login();
        ShelfModel shelf = new ShelfModel();
        // Following three comics lists them in order. getImageUrl removes one id and getChapterUrl
        // removes a comma-separated list, which leaves the shelf empty.
        for (String id : new String[]{"1", "2", "3"}) ok(shelf.getToken(id));
        assertEquals(List.of("1", "2", "3"), ids(shelf));
        ok(shelf.getImageUrl("1"));
        assertEquals(List.of("2", "3"), ids(shelf));
        ok(shelf.getChapterUrl("2,3"));
        assertTrue(ids(shelf).isEmpty());
    }

    @Test
    public void commentsRepliesAndLikes() {
        CommentRepository comments = new CommentRepository();
        ok(comments.reportComment("1", "1", "hi"));
        // The reported comment is the one listed for comic "1". The reply to "7" and the like are
        // checked through the backend's recorded replies and comments, and the like raises likes
        // to 1.
        assertEquals(1, ok(comments.getComments("1", 0, 1, 20)).size());
        ok(comments.getCommentDetails("1"));
        ok(comments.postComment("1", "", "7", "re"));
        ok(comments.getReplies("1", "", 1, 20));
        assertEquals("7", backend.replies.get(0).get("toId"));
        assertEquals("re", backend.replies.get(0).get("content"));
        ok(comments.likeComment("1", true));
        assertEquals(1, backend.comments.get(0).get("likes"));
    }

    @Test
    public void readsAndClearsMessages() {
        login();
        MessageRepository messages = new MessageRepository();
        List<SystemMessage> system = ok(messages.getSystemMessages(1, 20)).getList();
        assertEquals("Welcome", system.get(0).getTitle());
        assertEquals(1, ok(messages.getInteractMessages(1, 20)).getList().size());
        // After the first system message is marked read, one system message remains listed and the
        // message count drops from 3 to 2.
        assertEquals(3, ok(new TaskRepository().fetchMyInfo()).getMessageCount());
        ok(messages.markMessagesRead(system.get(0).getId()));
        assertEquals(1, ok(messages.getSystemMessages(1, 20)).getList().size());
        assertEquals(2, ok(new TaskRepository().fetchMyInfo()).getMessageCount());
    }

    @Test
    public void doesTasksAndSignsIn() {
        login();
        TaskRepository tasks = new TaskRepository();
        ok(tasks.fetchTask());
        ok(tasks.finishTask("22"));
        // Finishing task 22 makes its count 20, and the sign-in calls bring the score to 25. After
        // submitSignIn, fetchTask answers 20021, the same code seen after account deletion.
        assertEquals(20, (int) ok(tasks.fetchTaskCount("22", "1")));
        ok(tasks.fetchSignInStatus("0"));
        ok(tasks.fetchSignInRecord());
        assertEquals(25, ok(new UserRepository().getUserInfo()).getScore());
        ok(tasks.removeItem("1"));
        ok(tasks.bindAccount("text", "a@b"));
        assertEquals("a@b", backend.feedback.get(0).get("email"));
        ok(tasks.submitSignIn());
        assertEquals(20021, code(tasks.fetchTask()));
    }

    private static List<String> ids(ShelfModel shelf) {
        return ok(shelf.getPages(1, 20)).getList().stream().map(Comic::getId).collect(Collectors.toList());
    }
}
