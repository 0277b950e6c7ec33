/*
 * Base screen that builds its title bar in code and places the subclass layout below or behind it,
 * then runs the subclass hooks in a fixed order. Title bar setters and getters act on views made
 * in composeView, so they work from initData onward but not inside initSetting. It also keeps a
 * lazily made loading dialog, a main-thread handler, a view binding and a place in the activity
 * registry, and releases them all in onDestroy.
 */
package com.jm.core.framework;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jm.core.common.tools.base.PixelsTools;
import com.jm.core.common.tools.utils.ActivitiesManager;

/**
 * Screen with a title bar (back, centred title, right text or icon) over the layoutResID()
 * content. onCreate runs initSetting, sets the content, binds the views, then initData(extras),
 * initTitle and init.
 */
public abstract class BaseTitleBarActivity extends AppCompatActivity {

    /**
     * Main-thread handler for subclass work; onDestroy removes every pending message and callback
     * on it, so delayed tasks do not run after the screen goes.
     */
    protected Handler myHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the layoutResID content; subclasses add overlays to it, which the FrameLayout draws on
     * top.
     */
    protected FrameLayout contentLayout;
    private Unbinder unbinder;
    /**
     * Read once in composeView, so later changes have no effect on the layout.
     */
    private boolean floatTitle;
    private RelativeLayout titleLayout;
    private LinearLayout leftLayout, rightLayout;
    private ImageView leftImage, rightImage;
    private TextView titleView, rightTextView;
    /**
     * Made on the first showLoading and reused after that.
     */
    private Dialog loadingDialog;

    protected abstract int layoutResID();

    protected abstract void initTitle();

    protected abstract void init();

    protected void initData(Bundle bundle) {
    }

    protected void initSetting() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any hook runs; onDestroy removes it again.
        ActivitiesManager.getInstance().pushActivity(this);
        // Runs before composeView so settings such as setFloatTitle shape the layout.
        initSetting();
        setContentView(composeView());
        // Binding must follow setContentView, since ButterKnife looks the views up in the content
        // just set.
        unbinder = ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // Subclasses get an empty Bundle instead of null when the intent has no extras.
        initData(extras != null ? extras : new Bundle());
        initTitle();
        init();
    }

    private View composeView() {
        contentLayout = new FrameLayout(this);
        getLayoutInflater().inflate(layoutResID(), contentLayout, true);
        titleLayout = new RelativeLayout(this);
        titleLayout.setBackgroundColor(Color.WHITE);
        leftImage = new ImageView(this);
        leftImage.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        leftLayout = new LinearLayout(this);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setPadding(PixelsTools.dip2Px(this, 12), 0, PixelsTools.dip2Px(this, 12), 0);
        leftLayout.addView(leftImage);
        // Default back action; setLeftLayoutClickListener replaces it.
        leftLayout.setOnClickListener(v -> finish());
        titleLayout.addView(leftLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleView = newText(18);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar, so its position does not depend on the side buttons' widths.
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleLayout.addView(titleView, titleParams);
        rightTextView = newText(15);
        rightImage = new ImageView(this);
        // Both right views start hidden; the setTitle variants show the text, the icon or both.
        rightTextView.setVisibility(View.GONE);
        rightImage.setVisibility(View.GONE);
        rightLayout = new LinearLayout(this);
        rightLayout.setGravity(Gravity.CENTER);
        rightLayout.setPadding(PixelsTools.dip2Px(this, 12), 0, PixelsTools.dip2Px(this, 12), 0);
        rightLayout.addView(rightTextView);
        rightLayout.addView(rightImage);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleLayout.addView(rightLayout, rightParams);

        // 48 dp converted to pixels for this screen's density.
        int barHeight = PixelsTools.dip2Px(this, 48);
        ViewGroup root;
        // Float: content fills the frame from the top and the bar, added second, is drawn over it;
        // otherwise the bar sits above the content in a vertical column.
        if (floatTitle) {
            root = new FrameLayout(this);
            root.addView(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            root.addView(titleLayout, ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
        } else {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(titleLayout, ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
            linearLayout.addView(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            root = linearLayout;
        }
        return root;
    }

    private TextView newText(int sp) {
        TextView textView = new TextView(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        // Opaque dark grey as ARGB.
        textView.setTextColor(0xFF333333);
        return textView;
    }

    /**
     * Returns this screen so code written for fragments can call getActivity here too.
     */
    public FragmentActivity getActivity() {
        return this;
    }

    public void setTitle(boolean showBack, String title) {
        // Shows the bar again, undoing an earlier hideTitleBar.
        titleLayout.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
        titleView.setText(title);
    }

    public void setTitle(boolean showBack, String title, String rightText) {
        setTitle(showBack, title);
        rightTextView.setText(rightText);
        // The right icon's visibility is left as it was, so calling both right-side variants shows
        // both.
        rightTextView.setVisibility(View.VISIBLE);
    }

    public void setTitle(boolean showBack, String title, int rightIconRes) {
        setTitle(showBack, title);
        rightImage.setImageResource(rightIconRes);
        rightImage.setVisibility(View.VISIBLE);
    }

    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(View.OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public View getTitleLayout() {
        return titleLayout;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public View getRightLayout() {
        return rightLayout;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    /**
     * Takes a color resource id, resolved through ContextCompat, not a color value.
     */
    public void setTitleBarBackgroundColor(int colorRes) {
        titleLayout.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * Call from initSetting: the title bar then lies over the content, which starts at the top.
     */
    public void setFloatTitle(boolean floatTitle) {
        this.floatTitle = floatTitle;
    }

    public void hideTitleBar() {
        titleLayout.setVisibility(View.GONE);
    }

    public void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public void setStatusBarBlackFont() {
        getWindow().setStatusBarColor(Color.WHITE);
        // Replaces all system UI visibility flags with only the light-status-bar flag, giving dark
        // icons on the white bar set above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Borderless dialog with just a spinner; outside touches don't close it, but the back key
     * still cancels it since it stays cancelable.
     */
    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog(this);
        }
        // Calling again while shown reuses the same dialog instead of stacking new ones.
        loadingDialog.show();
    }

    public void hiddenLoading() {
        // Does nothing when the dialog was never made or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideSoftKeyboard() {
        // Falls back to the decor view when nothing has focus, so there is always a view to take
        // the window token from.
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // Clears pending work first so no queued task touches the screen while it is torn down;
        // the dialog is dismissed while its window is still attached, and the screen leaves the
        // registry before super finishes.
        myHandler.removeCallbacksAndMessages(null);
        hiddenLoading();
        unbinder.unbind();
        ActivitiesManager.getInstance().popActivity(this);
        super.onDestroy();
    }
}
