/*
 * Robolectric tests that start the main activity against the stub server and check the home tab's
 * content and where its rows lead. setUp starts the server, clears MainAct's static location,
 * builds MainAct and waits until both the nearby list and the category list hold items, so each
 * test starts from a loaded page. One test reads the visible text and the banner's page count,
 * then opens the first institution. The other taps a category and expects the pager to switch to
 * the category tab, filtered to that category.
 */
package com.jm.jy.ui.main.fgm;

import static com.jm.jy.AppTestSupport.clickText;
import static com.jm.jy.AppTestSupport.page;
import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.ui.main.act.MainAct;
import com.jm.jy.ui.sort.act.AgencyInfoAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab: banner, categories and institutions from the server; a category opens the category tab. */
@RunWith(RobolectricTestRunner.class)
public class HomePageFgmTest {
    private MainAct main;
    private View home;

    @Before
    public void setUp() {
        AppTestSupport.server();
        // These are static fields on MainAct; emptying them before the activity is built means it
        // starts with no city or coordinates, whatever an earlier test left.
        MainAct.city = MainAct.latitude = MainAct.longitude = "";
        main = Robolectric.buildActivity(MainAct.class).setup().get();
        home = page(main, HomePageFgm.class);
        // Both lists fill asynchronously from the server, so checking them before this wait could
        // see empty adapters.
        waitFor(() -> count(R.id.recyclerView_nearby) > 0 && count(R.id.recyclerView_category) > 0);
    }

    @Test
    public void homeShowsBannerCategoriesAndInstitutions() {
        String screen = visibleText(home);
        assertTrue(screen, screen.contains("定位") && screen.contains("音乐") && screen.contains("篮球"));
        assertTrue(screen, screen.contains("晨星美术学校") && screen.contains("蓝海游泳馆") && screen.contains("启明外语"));
        // The banner's first child is its ViewPager; its adapter is expected to hold exactly two
        // pages.
        assertEquals(2, ((ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());

        ((RecyclerView) home.findViewById(R.id.recyclerView_nearby)).getChildAt(0).performClick();
        // The started AgencyInfoAct must carry the tapped institution's id as the string extra
        // "id".
        assertEquals("1", startNext(AgencyInfoAct.class).getIntent().getExtras().getString("id"));
    }

    @Test
    public void aCategoryOpensTheCategoryTabFilteredToIt() {
        assertTrue(clickText(home.findViewById(R.id.recyclerView_category), "游泳"));
        // Page 1 of the main ViewPager is the category tab, so the category click must also switch
        // pages.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        View list = page(main, SortFgm.class).findViewById(R.id.recyclerView_nearby);
        // The category tab loads its list after the switch. The swimming pool being present and
        // the art school absent shows the list is filtered, not merely filled.
        waitFor(() -> visibleText(list).contains("蓝海游泳馆") && !visibleText(list).contains("晨星美术学校"));
        assertEquals(1, ((RecyclerView) list).getChildCount());
    }

    /**
     * Uses the adapter's item count rather than the RecyclerView's child count, so items that are
     * loaded but not yet laid out still count.
     */
    private int count(int id) {
        return ((RecyclerView) home.findViewById(id)).getAdapter().getItemCount();
    }
}
