/*
 * Covers the city and district pickers. Picking "杭州市" and then "西湖区" must close both pickers and
 * set MainAct's static city, latitude and longitude. It must also relabel the home screen's city
 * text and send the coordinates to the server account. Typing in the city search box filters the
 * list by substring and shows the empty view when nothing matches. Both tests call
 * AppTestSupport.server() first, and the first also logs in so the upload has an account to land
 * on.
 */
package com.jm.jy.ui.homepage.act;

import static com.jm.jy.AppTestSupport.account;
import static com.jm.jy.AppTestSupport.clickText;
import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.ui.main.act.MainAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing a city and then a district from the home tab's city label moves the app's location. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityActTest {

    @Test
    public void chooseCityAndDistrictMovesTheLocation() throws Exception {
        AppTestSupport.server();
        AppTestSupport.login("13900139000", "123456");
        // MainAct keeps city and coordinates in static fields that outlive a single activity;
        // clearing them first means the later equality checks can only pass through this test's
        // choice.
        MainAct.city = MainAct.latitude = MainAct.longitude = "";
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        TextView city = main.findViewById(R.id.tv_city);
        city.performClick();

        SelectCityAct cities = startNext(SelectCityAct.class);
        // waitFor repeats the click until clickText reports that it found the row, which covers
        // the city list loading from the server.
        waitFor(() -> clickText(cities.findViewById(R.id.recyclerView), "杭州市"));
        SelectQuAct districts = startNext(SelectQuAct.class);
        waitFor(() -> clickText(districts.findViewById(R.id.recyclerViewQu), "西湖区"));

        // Choosing a district finishes both pickers, so control returns straight to MainAct.
        assertTrue(districts.isFinishing() && cities.isFinishing());
        assertEquals("西湖区", MainAct.city);
        // The coordinates are compared as exact strings, so a change in formatting, such as losing
        // the trailing zero of "120.130", fails the test.
        assertEquals("30.259", MainAct.latitude);
        assertEquals("120.130", MainAct.longitude);
        assertEquals("西湖区", city.getText().toString());
        JsonObject account = account("13900139000");
        // The upload is asynchronous. Before it arrives, get returns null and String.valueOf gives
        // "null", so the wait keeps polling instead of throwing. Stripping quotes lets a JSON
        // string or a number both compare equal to "30.259".
        waitFor(() -> "30.259".equals(String.valueOf(account.get("latitude")).replace("\"", "")));
        assertEquals("120.130", account.get("longitude").getAsString());
    }

    @Test
    public void searchShowsTheMatchingCitiesAndWidensAgain() {
        AppTestSupport.server();
        // Built directly, without MainAct or a login, because only the list filtering is under
        // test here.
        SelectCityAct cities = Robolectric.buildActivity(SelectCityAct.class).setup().get();
        View list = cities.findViewById(R.id.recyclerView);
        waitFor(() -> visibleText(list).contains("南京市"));
        EditText search = cities.findViewById(R.id.edit_search);
        search.setText("京市");
        waitFor(() -> true);
        // Filtering works by substring: "京市" keeps only "南京市", and visibleText ends the row text
        // with a newline.
        assertEquals("南京市\n", visibleText(list));
        assertEquals(View.GONE, cities.findViewById(R.id.rl_empty).getVisibility());
        search.setText("市");
        waitFor(() -> true);
        // Widening the search to "市" must bring all three cities back, so the filter starts from
        // the full list each time, not from the narrowed one.
        assertTrue(visibleText(list), visibleText(list).contains("杭州市") && visibleText(list).contains("宁波市") && visibleText(list).contains("南京市"));
        search.setText("上海");
        waitFor(() -> true);
        // No match gives an empty list and shows rl_empty, which was GONE while there were
        // matches.
        assertEquals("", visibleText(list));
        assertEquals(View.VISIBLE, cities.findViewById(R.id.rl_empty).getVisibility());
    }
}
