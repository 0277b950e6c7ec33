/*
 * A single long test of the category tab, run with the h2000dp qualifier so the screen is tall
 * enough for every institution to be laid out as a child row. It sets a location, starts MainAct,
 * and switches to the tab through the second guide button. It then checks the initial order,
 * filters by first and second level, resets with "全部", sorts by sales and by rating, and opens the
 * top row. The orders expected for sales and rating are computed from the stub server's
 * organizations array, not written out.
 */
package com.jm.jy.ui.main.fgm;

import static com.jm.jy.AppTestSupport.clickText;
import static com.jm.jy.AppTestSupport.page;
import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.tap;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.ui.main.act.MainAct;
import com.jm.jy.ui.sort.act.AgencyInfoAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer;

/** The category tab: pick a first and second level, sort by distance / sales / rating, open an institution. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SortFgmTest {

    @Test
    public void browseTheCategoryTabFilteredAndSorted() {
        StubServer server = AppTestSupport.server();
        MainAct.city = "";
        MainAct.latitude = "30.3190";
        // With these coordinates and no city, the first load is expected in the fixed order
        // asserted below.
        MainAct.longitude = "120.1410";
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // Child 1 of the guide bar is the category tab's button.
        tap(((ViewGroup) main.findViewById(R.id.ll_guide_layout)).getChildAt(1));
        View tab = page(main, SortFgm.class);
        RecyclerView list = tab.findViewById(R.id.recyclerView_nearby);
        // The list fills asynchronously, so the exact order is only checked once all three rows
        // exist.
        waitFor(() -> names(list).size() == 3);
        assertEquals(List.of("蓝海游泳馆", "晨星美术学校", "启明外语"), names(list));

        tap(tab.findViewById(R.id.rl_sort));
        assertTrue(clickText(tab.findViewById(R.id.recyclerView_sort_one), "体育运动"));
        // Choosing a first level loads its second levels, which visibleText joins one per line
        // with a trailing newline.
        waitFor(() -> visibleText(tab.findViewById(R.id.recyclerView_sort_second)).equals("游泳\n篮球\n"));
        assertTrue(clickText(tab.findViewById(R.id.recyclerView_sort_second), "游泳"));
        waitFor(() -> names(list).equals(List.of("蓝海游泳馆")));
        // Choosing a second level also closes the category picker panel.
        assertEquals(View.GONE, tab.findViewById(R.id.ll_sort).getVisibility());

        tap(tab.findViewById(R.id.rl_sort));
        // "全部" clears the filter, bringing all three institutions back.
        assertTrue(clickText(tab.findViewById(R.id.recyclerView_sort_one), "全部"));
        waitFor(() -> names(list).size() == 3);
        tap(tab.findViewById(R.id.rl_px));
        // rl_px opens the sort menu, and tv_two chooses the sales order.
        tap(tab.findViewById(R.id.tv_two));
        // The expected order is the server's organizations sorted by sellCount, highest first.
        waitFor(() -> names(list).equals(names(ranked(server, "sellCount"))));
        tap(tab.findViewById(R.id.rl_px));
        tap(tab.findViewById(R.id.tv_three));
        waitFor(() -> names(list).equals(names(ranked(server, "grade"))));

        tap(list.getChildAt(0));
        // After the rating sort the top row must open the highest-graded organization's id.
        assertEquals(ranked(server, "grade").get(0).get("id").getAsString(), startNext(AgencyInfoAct.class).getIntent().getStringExtra("id"));
    }

    /**
     * Reads only laid-out rows, which is why the tall screen qualifier matters.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /**
     * Copies the server's organizations and sorts them by the negated value, so the largest comes
     * first: grades 4.5 and 4.8 become -4.5 and -4.8, and 4.8 sorts first. List.sort is stable, so
     * ties keep the server's order.
     */
    private static List<JsonObject> ranked(StubServer server, String key) {
        List<JsonObject> orgs = new ArrayList<>();
        server.db.getAsJsonArray("organizations").forEach(e -> orgs.add(e.getAsJsonObject()));
        orgs.sort(Comparator.comparingDouble(o -> -o.get(key).getAsDouble()));
        return orgs;
    }

    /**
     * Maps organizations to their names for comparison with the rows.
     */
    private static List<String> names(List<JsonObject> orgs) {
        return orgs.stream().map(o -> o.get("name").getAsString()).toList();
    }
}
