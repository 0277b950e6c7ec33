/*
 * Opens MainAct, switches to the third tab and reads the FindFgm page through AppTestSupport.page.
 * Labels load from the server, and the articles shown first must be the swimming ones. Tapping the
 * label at position 2 replaces them with exactly two other articles. Tapping the second of those
 * opens BookInfoAct, which must show that article's title and author.
 */
package com.jm.jy.ui.main.fgm;

import static com.jm.jy.AppTestSupport.page;
import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.text;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.ui.find.act.BookInfoAct;
import com.jm.jy.ui.main.act.MainAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The find tab: labels from the server, the first one picked; a label shows its articles, a row opens the article. */
@RunWith(RobolectricTestRunner.class)
public class FindFgmTest {

    @Test
    public void browseArticlesByLabel() {
        AppTestSupport.server();
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ll_guide_layout)).getChildAt(2).performClick();
        View find = page(main, FindFgm.class);
        RecyclerView labels = find.findViewById(R.id.recyclerView), articles = find.findViewById(R.id.recyclerView_article);
        // Waits for article rows before reading either list.
        waitFor(() -> articles.getChildCount() > 0);
        String shown = visibleText(articles);
        assertTrue(visibleText(labels), visibleText(labels).contains("育儿心得") && visibleText(labels).contains("兴趣培养"));
        // The articles shown first include the swimming safety piece and "蓝海游泳馆" but nothing
        // matching "绘画".
        assertTrue(shown, shown.contains("夏季游泳安全须知") && shown.contains("蓝海游泳馆") && !shown.contains("绘画"));

        // Children are indexed by position, so this taps the third label row.
        labels.getChildAt(2).performClick();
        // Waiting on an exact count of two avoids reading the old list while it is being replaced.
        waitFor(() -> articles.getChildCount() == 2);
        shown = visibleText(articles);
        assertTrue(shown, shown.contains("学琴与学画，怎么选") && shown.contains("如何培养孩子的绘画兴趣") && !shown.contains("游泳"));

        // The second row is "如何培养孩子的绘画兴趣", whose detail page must show that title and "晨星美术学校" as
        // author.
        articles.getChildAt(1).performClick();
        BookInfoAct book = startNext(BookInfoAct.class);
        waitFor(() -> visibleText(book.findViewById(R.id.tv_name)).contains("如何培养孩子的绘画兴趣"));
        assertEquals("晨星美术学校", text(book, R.id.tv_author));
    }
}
