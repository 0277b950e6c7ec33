package com.jm.jy.ui.login.act;

import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.visibleText;
import static org.junit.Assert.assertTrue;

import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.ui.main.act.MainAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: launcher -> guide pages on the first start -> main screen; later starts go straight on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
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

        Robolectric.buildActivity(AdvertisingAct.class).setup().get().findViewById(R.id.tv_over).performClick();
        startNext(MainAct.class);
    }
}
