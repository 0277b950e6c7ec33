/*
 * Tests of the collections screen. Each test logs in its own mobile, saves collections directly
 * through interaction/save, then opens MyCollectAct and reads its three fragment pages. Type 2
 * items appear among institutions, type 0 among lessons and type 1 among articles, going by the
 * texts the tests expect. The edit-mode tests enter editing through the "编辑" label and check both
 * the rows and the server's interactions array.
 */
package com.jm.jy.ui.mine.act;

import static com.jm.jy.AppTestSupport.clickText;
import static com.jm.jy.AppTestSupport.page;
import static com.jm.jy.AppTestSupport.tap;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.bean.UserData;
import com.jm.jy.ui.find.act.BookInfoAct;
import com.jm.jy.ui.mine.fgm.MyCollectAgencyFgm;
import com.jm.jy.ui.mine.fgm.MyCollectTeachFgm;
import com.jm.jy.ui.mine.fgm.MyCollectWordFgm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** My collections: institutions, lessons and articles in three tabs; deleting ticked ones in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    private static void collect(int type, int id) throws Exception {
        // Always saves with interactionType "0"; type and ids pick which kind of item, and which
        // one, is collected.
        AppTestSupport.post("interaction/save", "sessionId", UserData.getInstance().getSessionId(), "interactionType", "0", "type", "" + type, "ids", "" + id);
    }

    private MyCollectAct open() {
        return Robolectric.buildActivity(MyCollectAct.class).setup().get();
    }

    @Test
    public void browsesMyCollectionsInTheThreeTabs() throws Exception {
        AppTestSupport.loginByCode("13712000031");
        collect(2, 1);
        collect(0, 3);
        collect(1, 1);
        MyCollectAct act = open();
        // Waits once for the article page to load, then checks the other pages directly.
        waitFor(() -> visibleText(page(act, MyCollectWordFgm.class)).contains("如何培养孩子的绘画兴趣"));
        assertTrue(visibleText(page(act, MyCollectAgencyFgm.class)).contains("晨星美术学校"));
        tap(act.findViewById(R.id.tv_two));
        assertTrue(visibleText(page(act, MyCollectTeachFgm.class)).contains("少儿游泳初级班"));
        tap(act.findViewById(R.id.tv_three));
        tap(((RecyclerView) page(act, MyCollectWordFgm.class).findViewById(R.id.recyclerView_article)).getChildAt(0));
        // The article screen's start is read from the application's shadow, not from the
        // collections activity's shadow.
        assertEquals(BookInfoAct.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletesTickedCollections() throws Exception {
        AppTestSupport.loginByCode("13712000032");
        collect(2, 1);
        collect(2, 2);
        MyCollectAct act = open();
        View agencies = page(act, MyCollectAgencyFgm.class);
        waitFor(() -> visibleText(agencies).contains("蓝海游泳馆"));
        clickText(act.getWindow().getDecorView(), "编辑");
        // waitFor with a condition that is already true, called only for what one pass of it does
        // before the check boxes are read.
        waitFor(() -> true);
        RecyclerView rows = agencies.findViewById(R.id.recyclerView);
        tap(rows.getChildAt(0).findViewById(R.id.iv_check));
        tap(act.findViewById(R.id.tv_del));
        // Only the ticked institution disappears, and the other stays listed.
        waitFor(() -> !visibleText(agencies).contains("蓝海游泳馆"));
        assertTrue(visibleText(agencies).contains("晨星美术学校"));
        int left = 0;
        for (JsonElement x : server.db.getAsJsonArray("interactions")) {
            // Counts the server's interactions that belong to this user, so exactly one of the two
            // collections must be left.
            left += x.getAsJsonObject().get("accountId").getAsInt() == UserData.getInstance().getId() ? 1 : 0;
        }
        assertEquals(1, left);
    }

    @Test
    public void deleteWithNothingTickedAsksForAChoice() throws Exception {
        AppTestSupport.loginByCode("13712000033");
        collect(0, 1);
        MyCollectAct act = open();
        tap(act.findViewById(R.id.tv_two));
        waitFor(() -> visibleText(page(act, MyCollectTeachFgm.class)).contains("少儿素描入门"));
        clickText(act.getWindow().getDecorView(), "编辑");
        waitFor(() -> true);
        // While editing, the first tab label is disabled.
        assertFalse(act.findViewById(R.id.tv_one).isEnabled());
        tap(act.findViewById(R.id.tv_del));
        // Deleting with nothing ticked shows this toast and removes nothing.
        assertEquals("请选择删除项", ShadowToast.getTextOfLatestToast());
        assertTrue(visibleText(page(act, MyCollectTeachFgm.class)).contains("少儿素描入门"));
    }
}
