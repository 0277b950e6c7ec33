/*
 * Opens lesson and group-buy pages, mostly from institution 1's page, and checks their loaded
 * text, collecting and uncollecting, the evaluations screen, and the open groups with their
 * countdown. The last test checks that taps made before a page's data arrives start nothing. Two
 * tests synchronize on the StubServer instance; while that lock is held the server answers no
 * request, which lets a test change the store or hold back answers. setUp logs each test in with
 * its own number.
 */
package com.jm.jy.ui.sort.act;

import static com.jm.jy.AppTestSupport.dialog;
import static com.jm.jy.AppTestSupport.interaction;
import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.tap;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitFor;
import static com.jm.jy.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.bean.UserData;
import com.jm.jy.ui.mine.act.EvaluationInfoAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import stubserver.StubServer;

/** Lessons: a lesson's page and collecting it, its evaluations, a group-buy lesson with its open groups. */
@RunWith(RobolectricTestRunner.class)
public class TeachInfoActTest {
    /**
     * Uses the same prefix as CouponActTest but starts at 3000, e.g. "13610103000", so the two
     * classes' numbers stay apart.
     */
    private static int next = 3000;

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        AppTestSupport.loginByCode("1361010" + next++);
    }

    /** Opens institution 1 and taps the lesson row or the group-buy row named. */
    private static void openFromInstitution(int list, String name) {
        RecyclerView rows = AgencyInfoActTest.open("1").findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every row whose text starts with name is tapped, not only the first.
            if (visibleText(rows.getChildAt(i)).startsWith(name)) tap(rows.getChildAt(i));
        }
    }

    private static TeachInfoAct openLesson() {
        openFromInstitution(R.id.recyclerView_teach, "少儿素描入门");
        TeachInfoAct lesson = startNext(TeachInfoAct.class);
        // The page fills tv_name once the lesson arrives, and the tests read the screen only after
        // that.
        waitFor(() -> ((TextView) lesson.findViewById(R.id.tv_name)).length() > 0);
        return lesson;
    }

    @Test
    public void openALessonAndCollectIt() {
        TeachInfoAct lesson = openLesson();
        String screen = visibleText(lesson.getWindow().getDecorView());
        assertTrue(screen, screen.contains("少儿素描入门\n零基础 12课时") && screen.contains("¥ 1200") && screen.contains("已售"));
        assertTrue(screen, screen.contains("随时退 过期退 免预约试听 赠送画具") && screen.contains("老师很耐心，孩子很喜欢。"));

        tap(lesson.findViewById(R.id.tv_collect));
        waitForToast("收藏成功");
        // interaction(0, 0, "1") looks up the collect record for lesson 1: present after
        // collecting, null after the second tap cancels it.
        assertNotNull(interaction(0, 0, "1"));
        tap(lesson.findViewById(R.id.tv_collect));
        waitForToast("取消收藏成功");
        assertNull(interaction(0, 0, "1"));
    }

    @Test
    public void aLoggedOutUserIsAskedToLogInFirst() {
        // Clears the logged-in user, so the collect tap shows the login dialog instead.
        UserData.getInstance().clear();
        TeachInfoAct lesson = openLesson();
        tap(lesson.findViewById(R.id.tv_collect));
        String dialog = visibleText(dialog());
        assertTrue(dialog, dialog.contains("您还未登录，请先登录"));
    }

    @Test
    public void readALessonsEvaluations() {
        tap(openLesson().findViewById(R.id.rl_all_evaluation));
        EvaluationInfoAct evaluations = startNext(EvaluationInfoAct.class);
        RecyclerView list = evaluations.findViewById(R.id.recyclerView);
        // Lesson 1 has a single evaluation.
        waitFor(() -> list.getChildCount() == 1);
        String row = visibleText(list);
        assertTrue(row, row.contains("乐乐爸爸\n2024-05-10 18:00:00\n老师很耐心，孩子很喜欢。"));
    }

    @Test
    public void seeAGroupBuyLessonWithItsOpenGroups() {
        openFromInstitution(R.id.recyclerView_group_by, "暑期国画班");
        GroupBuyAct group = startNext(GroupBuyAct.class);
        RecyclerView groups = group.findViewById(R.id.recyclerView_group_by);
        waitFor(() -> ((TextView) group.findViewById(R.id.tv_name)).length() > 0 && groups.getChildCount() > 0);
        String screen = visibleText(group.getWindow().getDecorView());
        assertTrue(screen, screen.contains("暑期国画班\n7-12岁 20课时") && screen.contains("¥ 1280\n¥ 1600"));
        String open = visibleText(groups.getChildAt(0));
        // (?s) lets the trailing .* span line breaks; the countdown shows two-digit hours, minutes
        // and seconds.
        assertTrue(open, open.matches("(?s)乐乐爸爸\n还差\\d人拼成\n剩余\\d\\d:\\d\\d:\\d\\d\n.*"));

        tap(group.findViewById(R.id.tv_all_recommend));
        View dialog = dialog();
        RecyclerView all = dialog.findViewById(R.id.recyclerView);
        // Compared with the adapter's item count, since getChildCount only counts rows laid out on
        // screen.
        waitFor(() -> all.getChildCount() == groups.getAdapter().getItemCount());
        assertTrue(visibleText(all), visibleText(all).startsWith("乐乐爸爸\n还差"));
    }

    @Test
    public void aGroupWhoseTimeRunsOutLeavesTheListAndTheDialog() throws Exception {
        // Two groups on lesson 4 (a day to gather) started by this user: the first one's day ends in three seconds.
        long end = System.currentTimeMillis() / 1000 * 1000 + 3000;
        // end is the current time floored to a whole second plus three seconds, e.g. 1,234,567 ms
        // becomes 1,234,000 + 3000 = 1,237,000.
        int me = UserData.getInstance().getId();
        // Holding the server's lock keeps requests from reading the store while these rows are
        // added.
        synchronized (server) {
            for (int id = 9001; id <= 9002; id++) {
                JsonObject pin = new JsonObject(), member = new JsonObject();
                pin.addProperty("id", id);
                pin.addProperty("lessonId", 4);
                pin.addProperty("accountId", me);
                // Pin 9001 is created a day before end, so its day runs out at end; pin 9002 is
                // created at end, so it still has a full day left then.
                pin.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(id == 9001 ? end - 86400000L : end)));
                member.addProperty("orderNo", "pin" + id);
                member.addProperty("pinId", id);
                // Each pin gets an order row with state 1 for this account, linked to it by pinId.
                member.addProperty("state", 1);
                member.addProperty("accountId", me);
                server.db.getAsJsonArray("pins").add(pin);
                server.db.getAsJsonArray("orders").add(member);
            }
        }
        GroupBuyAct group = Robolectric.buildActivity(GroupBuyAct.class, new Intent().putExtra("id", "4")).setup().get();
        RecyclerView groups = group.findViewById(R.id.recyclerView_group_by);
        // Both pins must be listed, on the page and in the dialog, before any time passes.
        waitFor(() -> ((TextView) group.findViewById(R.id.tv_name)).length() > 0 && groups.getChildCount() == 2);
        tap(group.findViewById(R.id.tv_all_recommend));
        RecyclerView all = dialog().findViewById(R.id.recyclerView);
        waitFor(() -> all.getChildCount() == 2);

        // Real time first passes end by 100 ms; idleFor then runs the main looper's pending
        // countdown tick.
        Thread.sleep(Math.max(0, end - System.currentTimeMillis()) + 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // one tick of the countdown
        assertEquals(1, groups.getChildCount());
        // Only pin 9002 remains, with end + 86,400,000 minus now left, just under 24 hours, so it
        // reads 23:59:5 followed by one digit.
        assertTrue(visibleText(groups), visibleText(groups).contains("剩余23:59:5"));
        assertEquals(1, all.getChildCount());
        assertTrue(visibleText(all), visibleText(all).contains("剩余23:59:5"));
    }

    @Test
    public void tapsBeforeTheLessonHasArrivedDoNothing() {
        // Everything here is built and tapped before any answer arrives, so the pages have no
        // lesson data yet.
        synchronized (server) { // the server answers once the lock is released
            TeachInfoAct lesson = Robolectric.buildActivity(TeachInfoAct.class, new Intent().putExtra("id", "1")).setup().get();
            for (int id : new int[]{R.id.tv_msg, R.id.tv_share, R.id.ll_buy, R.id.rl_all_evaluation, R.id.tv_collect}) {
                tap(lesson.findViewById(id));
            }
            GroupBuyAct group = Robolectric.buildActivity(GroupBuyAct.class, new Intent().putExtra("id", "2")).setup().get();
            for (int id : new int[]{R.id.tv_msg, R.id.tv_share, R.id.ll_group_buy, R.id.rl_all_evaluation, R.id.tv_collect}) {
                tap(group.findViewById(id));
            }
        }
        // Checked after the lock is released: none of the taps started a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
