/*
 * Drives the article screens against the stub server and checks both what the screen shows and
 * what the server keeps. open(id) looks up the article's title in the server's data, starts
 * BookInfoAct through actionStart so its real Intent is used, and waits until the author field is
 * filled. Each like, collect or comment test logs in a different mobile by SMS code, and
 * interaction() matches only the logged-in user's records. A typical check taps, waits for the
 * toast, compares the counter text with the value before and looks the record up on the server.
 */
package com.jm.jy.ui.find.act;

import static com.jm.jy.AppTestSupport.html;
import static com.jm.jy.AppTestSupport.interaction;
import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.text;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitFor;
import static com.jm.jy.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.jm.jy.AppTestSupport;
import com.jm.jy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** An article: its body and comments; liking, collecting and commenting, each kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class BookInfoActTest {
    /**
     * Kept so tests can read the server's tables directly.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    @Test
    public void searchArticles() {
        SearchBookAct search = Robolectric.buildActivity(SearchBookAct.class).setup().get();
        search.findViewById(R.id.tv_search).performClick();
        // An empty query is rejected on the spot, before any request.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // One looper pass lets the debounced search button accept the next click.
        waitFor(() -> true);

        ((EditText) search.findViewById(R.id.edit_search)).setText("游泳");
        search.findViewById(R.id.tv_search).performClick();
        ViewGroup rows = search.findViewById(R.id.recyclerView_article);
        // Rows appear only once the server's answer is handled.
        waitFor(() -> rows.getChildCount() > 0);
        // Only one article in the stub data matches "游泳".
        assertEquals(1, rows.getChildCount());
        assertTrue(visibleText(rows), visibleText(rows).contains("夏季游泳安全须知"));
        rows.getChildAt(0).performClick();
        // The tapped row passes its title as the "title" extra.
        assertEquals("夏季游泳安全须知", startNext(BookInfoAct.class).getIntent().getExtras().getString("title"));
    }

    @Test
    public void readAnArticleWithItsComments() {
        BookInfoAct book = open("1").get();
        // Comments come in after the article, so the test waits for the rows.
        waitFor(() -> book.recyclerView.getChildCount() > 0);
        assertEquals("如何培养孩子的绘画兴趣", text(book, R.id.tv_name));
        // Author and time sit in separate views; the test joins them with a space.
        assertEquals("晨星美术学校 2024-05-01 10:00:00", text(book, R.id.tv_author) + " " + text(book, R.id.tv_time));
        assertTrue(html(book).contains("多观察、多动手"));
        String comments = visibleText(book.recyclerView);
        assertTrue(comments, comments.contains("乐乐爸爸") && comments.contains("写得很实用"));
        int count = 0;
        // The counter must match the server's total for article "1", not the number of rows shown.
        for (JsonElement c : server.db.getAsJsonArray("comments")) {
            if (c.getAsJsonObject().get("ids").getAsString().equals("1")) count++;
        }
        assertEquals(count + "", text(book, R.id.tv_comment));
    }

    @Test
    public void likeItAndLikeAComment() throws Exception {
        AppTestSupport.loginByCode("13714000001");
        BookInfoAct book = open("1").get();
        int likes = Integer.parseInt(book.tvZan.getText().toString());
        book.tvZan.performClick();
        waitForToast("赞成功");
        assertEquals(likes + 1 + "", book.tvZan.getText().toString());
        // Interaction type 1 is a like, here of thing type 1 with ids "1".
        assertNotNull(interaction(1, 1, "1"));

        waitFor(() -> book.recyclerView.getChildCount() > 0);
        TextView commentLikes = null;
        for (int i = 0; i < book.recyclerView.getChildCount(); i++) {
            View row = book.recyclerView.getChildAt(i);
            // Picks the row by its comment text; if several rows match, the last one wins.
            if (visibleText(row).contains("写得很实用")) commentLikes = row.findViewById(R.id.tv_zan);
        }
        int before = Integer.parseInt(commentLikes.getText().toString());
        // Without the reset, the earlier "赞成功" is still the latest toast and the next wait would
        // pass at once.
        ShadowToast.reset();
        commentLikes.performClick();
        waitForToast("赞成功");
        assertEquals(before + 1 + "", commentLikes.getText().toString());
        // The comment like is stored under thing type 5.
        assertNotNull(interaction(1, 5, "1"));

        // One looper pass first, so the debounced article button takes the next tap.
        waitFor(() -> true);
        book.tvZan.performClick();
        // A second tap on a liked article takes the like back, and the count returns to its first
        // value.
        waitForToast("取消赞成功");
        assertEquals(likes + "", book.tvZan.getText().toString());
        assertNull(interaction(1, 1, "1"));
    }

    @Test
    public void collectIt() throws Exception {
        AppTestSupport.loginByCode("13714000002");
        BookInfoAct book = open("2").get();
        int collects = Integer.parseInt(text(book, R.id.tv_collect));
        // The resource id of the left drawable in its uncollected state, to compare after
        // collecting is undone.
        int off = shadowOf(book.tvCollect.getCompoundDrawables()[0]).getCreatedFromResId();
        book.tvCollect.performClick();
        waitForToast("收藏成功");
        assertEquals(collects + 1 + "", text(book, R.id.tv_collect));
        // The collected state shows btn_star_big_on.
        assertEquals(android.R.drawable.btn_star_big_on, shadowOf(book.tvCollect.getCompoundDrawables()[0]).getCreatedFromResId());
        assertNotNull(interaction(0, 1, "2"));

        // waitForToast already ran the looper, so this second click is not debounced.
        book.tvCollect.performClick();
        waitForToast("取消收藏成功");
        assertEquals(collects + "", text(book, R.id.tv_collect));
        assertEquals(off, shadowOf(book.tvCollect.getCompoundDrawables()[0]).getCreatedFromResId());
        assertNull(interaction(0, 1, "2"));
    }

    @Test
    public void likeAndCollectWaitForTheArticle() throws Exception {
        AppTestSupport.loginByCode("13714000005");
        // Article "999" is absent and its title empty; open() is not used because the author field
        // never fills.
        BookInfoAct.actionStart(RuntimeEnvironment.getApplication(), "999", "");
        BookInfoAct book = Robolectric.buildActivity(BookInfoAct.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The server answers that the article does not exist.
        waitForToast("文章不存在");
        book.tvZan.performClick();
        waitFor(() -> true);
        book.tvCollect.performClick();
        // 300 ms of real time lets any request sent on OkHttp's threads reach the server before
        // the looper handles answers; neither record may exist afterwards.
        Thread.sleep(300);
        waitFor(() -> true);
        assertNull(interaction(1, 1, "999"));
        assertNull(interaction(0, 1, "999"));
    }

    @Test
    public void commentOnItAndSeeTheComment() throws Exception {
        AppTestSupport.loginByCode("13714000003");
        ActivityController<BookInfoAct> controller = open("3");
        controller.get().tvComment.performClick();
        // Pausing and stopping the article screen lets it come back later through restart and
        // resume.
        controller.pause().stop();
        CommentAct comment = startNext(CommentAct.class);
        ((EditText) comment.findViewById(R.id.edit_content)).setText("下水前一定要热身");
        comment.findViewById(R.id.btn_submit).performClick();
        // CommentAct closes only after its request has been answered.
        waitFor(comment::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // The new comment must appear after the screen returns, without a new BookInfoAct.
        controller.restart().resume();
        waitFor(() -> visibleText(controller.get().recyclerView).contains("下水前一定要热身"));
        // The row also shows the commenter's name as the server stores it for this new account.
        assertTrue(visibleText(controller.get().recyclerView).contains("用户0003"));
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        // Counted before login, so no comment from this test could be included.
        int comments = server.db.getAsJsonArray("comments").size();
        AppTestSupport.loginByCode("13714000004");
        CommentAct empty = Robolectric.buildActivity(CommentAct.class,
                new android.content.Intent().putExtra("articleId", "1")).setup().get();
        // No text is entered before submitting.
        empty.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
        // Sleep, then a looper pass, so a request sent by mistake would have reached the server
        // before the counts are compared.
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(comments, server.db.getAsJsonArray("comments").size());
    }

    /**
     * Fails the test by timeout if the article never loads.
     */
    private ActivityController<BookInfoAct> open(String id) {
        String title = null;
        for (JsonElement a : server.db.getAsJsonArray("articles")) {
            if (a.getAsJsonObject().get("id").getAsString().equals(id)) title = a.getAsJsonObject().get("title").getAsString();
        }
        BookInfoAct.actionStart(RuntimeEnvironment.getApplication(), id, title);
        android.content.Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<BookInfoAct> controller = Robolectric.buildActivity(BookInfoAct.class, intent).setup();
        // A filled author field shows the article answer has been applied to the screen.
        waitFor(() -> controller.get().tvAuthor.getText().length() > 0);
        return controller;
    }
}
