/*
 * Drives SearchAct under Robolectric. Each test opens the home screen and taps its search label to
 * reach SearchAct, then types into the search box and checks what the results, history and
 * hot-word layouts show. The server field holds the StubServer from AppTestSupport.server(), which
 * is set before every test, and its db is read to confirm that clearing history also reaches the
 * server data. openSearch waits until hot words have loaded before it returns. search only types
 * and clicks, so each caller waits for the outcome it expects.
 */
package com.jm.jy.ui.homepage.act;

import static com.jm.jy.AppTestSupport.clickText;
import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.ui.main.act.MainAct;
import com.jm.jy.ui.sort.act.TeachInfoAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Lesson search from the home tab's search box, with the search history and hot words. */
@RunWith(RobolectricTestRunner.class)
public class SearchActTest {
    /**
     * Kept so a test can inspect server.db after the UI has acted; the history test reads its
     * "history" array.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Runs before each test, so the server field is set before openSearch or login are used.
        server = AppTestSupport.server();
    }

    private SearchAct openSearch() {
        // MainAct is built and set up only to host the click on its search label; startNext then
        // picks up the SearchAct that the click started.
        Robolectric.buildActivity(MainAct.class).setup().get().findViewById(R.id.tv_search).performClick();
        SearchAct search = startNext(SearchAct.class);
        // Hot words arrive asynchronously; waiting for a known one ("游泳") means the screen has its
        // first server answer before the caller types anything.
        waitFor(() -> visibleText(search.findViewById(R.id.id_flowlayout_hot)).contains("游泳"));
        return search;
    }

    /**
     * Sets the keyword and taps the search button on the same screen without waiting, so each
     * caller waits for the result it expects.
     */
    private void search(SearchAct search, String keyword) {
        ((EditText) search.findViewById(R.id.edit_search)).setText(keyword);
        search.findViewById(R.id.tv_search).performClick();
    }

    @Test
    public void searchLessonsByKeywordAndOpenOne() {
        SearchAct search = openSearch();
        search(search, "游泳");
        View results = search.findViewById(R.id.fl_content);
        // Waits on one expected lesson title before reading the list, so the assertion below does
        // not run against a half-filled result.
        waitFor(() -> visibleText(results).contains("自由泳提高班"));
        String shown = visibleText(results);
        // The keyword must match both lesson titles and leave out the unrelated "素描"; the shown
        // text doubles as the failure message.
        assertTrue(shown, shown.contains("少儿游泳初级班") && !shown.contains("素描"));

        clickText(results, "自由泳提高班");
        // Clicking a result must start TeachInfoAct with that lesson's id as the "id" extra, here
        // "4" for "自由泳提高班".
        assertEquals("4", startNext(TeachInfoAct.class).getIntent().getExtras().getString("id"));
    }

    @Test
    public void seeAndClearTheSearchHistory() throws Exception {
        // Logs in before opening search, so the history checks below run with this account signed
        // in.
        AppTestSupport.login("13800138000", "123456");
        SearchAct search = openSearch();
        View history = search.findViewById(R.id.id_flowlayout_history);
        search(search, "国画");
        waitFor(() -> visibleText(history).contains("国画"));
        // After a search, the hot words stay visible alongside the new history entry.
        assertTrue(visibleText(search.findViewById(R.id.id_flowlayout_hot)).contains("英语"));

        // A second SearchAct must show the earlier keyword too, so the history is not only held by
        // the first screen.
        search = openSearch();
        View reopened = search.findViewById(R.id.id_flowlayout_history);
        waitFor(() -> visibleText(reopened).contains("国画"));
        search.findViewById(R.id.tv_clear).performClick();
        // Clearing must empty the history layout and also remove the keyword from the server's
        // "history" array, checked next.
        waitFor(() -> visibleText(reopened).isEmpty());
        assertFalse(server.db.getAsJsonArray("history").toString().contains("国画"));
    }

    @Test
    public void anEmptyKeywordSendsNoSearch() {
        SearchAct search = openSearch();
        // An empty keyword only toasts: the results area stays GONE and the history block stays
        // visible.
        search(search, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.fl_content).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history).getVisibility());
    }
}
