/*
 * Follows the start sequence from AdvertisingAct through GuidePagesAct to MainAct. The first test
 * skips both screens by tapping and checks that the main screen shows its home and "我的" tab
 * labels. It then shows that a second start goes from AdvertisingAct straight to MainAct. The
 * second test lets the launcher countdown run out on Robolectric's main looper and reaches MainAct
 * from the last guide page instead.
 */
package com.jm.jy.ui.login.act;

import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.text;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.ui.main.act.MainAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The start: launcher -> guide pages on the first start -> main screen; later starts go straight on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Only the server setup is needed; the returned object is not used in these tests.
        AppTestSupport.server();
    }

    @Test
    public void firstStartGoesThroughTheGuideThenStraightToMain() {
        AdvertisingAct advertising = Robolectric.buildActivity(AdvertisingAct.class).setup().get();
        advertising.findViewById(R.id.tv_over).performClick();
        GuidePagesAct guide = startNext(GuidePagesAct.class);
        guide.findViewById(R.id.tv_jump_over).performClick();
        MainAct main = startNext(MainAct.class);
        String screen = visibleText(main.getWindow().getDecorView());
        System.out.println(screen);
        assertTrue(screen, screen.contains("首页") && screen.contains("我的"));

        // The guide was already passed in this test, so this launch must lead directly to MainAct.
        Robolectric.buildActivity(AdvertisingAct.class).setup().get().findViewById(R.id.tv_over).performClick();
        startNext(MainAct.class);
    }

    @Test
    public void countdownRunsOutThenTheLastGuidePageOpensMain() {
        AdvertisingAct advertising = Robolectric.buildActivity(AdvertisingAct.class).setup().get();
        // The skip label starts at 3 seconds; idling the main looper for 4 seconds runs the
        // countdown past zero, and that opens the guide.
        assertEquals("跳过 3", text(advertising, R.id.tv_over));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        GuidePagesAct guide = startNext(GuidePagesAct.class);
        ViewPager pages = guide.findViewById(R.id.viewpager);
        // Three pages and three index dots must be in place before the pager is moved.
        waitFor(() -> pages.getAdapter().getCount() == 3 && ((ViewGroup) guide.findViewById(R.id.ll_guide_index)).getChildCount() == 3);
        // The experience button stays hidden until the last page is reached.
        assertEquals(View.GONE, guide.findViewById(R.id.tv_experience).getVisibility());
        // Index 2 is the last of the three pages, where the experience button leads on to MainAct.
        pages.setCurrentItem(2);
        guide.findViewById(R.id.tv_experience).performClick();
        startNext(MainAct.class);
    }
}
