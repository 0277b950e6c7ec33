package com.jm.jy.config.change;

import com.jm.jy.R;
import com.jm.jy.ui.main.fgm.FindFgm;
import com.jm.jy.ui.main.fgm.HomePageFgm;
import com.jm.jy.ui.main.fgm.MineFgm;
import com.jm.jy.ui.main.fgm.SortFgm;

/**
 * Values here are resource ids, not colours or images themselves; colour ids must be resolved
 * through resources before use. The four tab arrays (fragment classes, names, selected and normal
 * icons) are parallel: index 0 is the home tab, and adding, removing or reordering a tab means
 * editing all four at the same position.
 */
public class UIConfig {

    /** 启动页 ImageView Mipmap */
    public static final int SPLASH_IMAGE_VIEW = R.mipmap.ic_launcher;

    /** 引导页 Image Drawable */
    public static final int[] GUIDE_IMAGE = {R.drawable.ic_launcher,
            R.drawable.ic_launcher, R.drawable.ic_launcher};

    //------------------------Main------------------------
    /** 主页 Fragment */
    public static final Class[] GUIDE_FGM = {HomePageFgm.class, SortFgm.class, FindFgm.class, MineFgm.class};

    /** 主页 name */
    public static final String[] GUIDE_NAME = {"首页", "分类", "发现", "我的"};

    /** 底部导航 选择 Image Drawable */
    public static final int[] GUIDE_SELECT_ICON = {R.drawable.tab_icon_homr_sel,
            R.drawable.tab_icon_fl_sel, R.drawable.tab_icon_discover_sel, R.drawable.tab_icon_mine_sel};

    /** 底部导航 正常 Image Drawable */
    public static final int[] GUIDE_NORMAL_ICON = {R.drawable.tab_home_nor,
            R.drawable.tab_icon_fl_nor, R.drawable.tab_icon_discover_nor, R.drawable.tab_icon_mine_nor};

    /** 底部导航 选择 字体颜色 */
    public static final int GUIDE_SELECT_TEXT_COLOR = R.color.color26C1F4;

    /** 底部导航 正常 字体颜色 */
    public static final int GUIDE_NORMAL_TEXT_COLOR = R.color.colorBBBBBB;

    /** 刷新布局字体颜色 */
    public static final int REFRESH_FONT_COLOR = R.color.color262626;

    /** 刷新布局背景颜色 */
    public static final int REFRESH_BG_COLOR = R.color.white;

    /** 引导页 选择 背景 */
    public static final int GUIDE_INDEX_SELECT_BG = R.drawable.bg_guide_index_select;

    /** 引导页 正常 背景 */
    public static final int GUIDE_INDEX_NORMAL_BG = R.drawable.bg_guide_index_normal;

}
