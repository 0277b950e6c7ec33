/*
 * Wires the views of a GuidePagesAct layout into that activity's fields and sends clicks on the
 * jump-over and experience text views to its onViewClicked method; unbind later clears those
 * fields and detaches the listeners. The constructor needs every bound id in the layout, since
 * each lookup throws on a missing view, and unbind may run only once per binding.
 */
package com.jm.jy.ui.login.act;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jm.jy.R;

/** @noinspection ALL*/
public class GuidePagesAct_ViewBinding implements Unbinder
{
    /**
     * Held so unbind can reach the activity's fields; set to null by unbind, which also marks this
     * binding as cleared.
     */
    private GuidePagesAct target;
    /**
     * Kept apart from the target's field so unbind can still remove the listener after that field
     * has been nulled.
     */
    private View viewTvJumpOver;
    private View viewTvExperience;

    @UiThread
    public GuidePagesAct_ViewBinding(GuidePagesAct act)
    {
        // Searches the whole window from its decor view, so a view anywhere in the activity's
        // layout can be found.
        this(act, act.getWindow().getDecorView());
    }

    @UiThread
    public GuidePagesAct_ViewBinding(final GuidePagesAct target, View source)
    {
        this.target = target;
        target.adViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'adViewPager'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.tv_jump_over, "field 'tvJumpOver' and method 'onViewClicked'");
        target.tvJumpOver = Utils.castView(view, R.id.tv_jump_over, "field 'tvJumpOver'", TextView.class);
        viewTvJumpOver = view;
        // The debouncing listener filters rapid repeated taps before forwarding the click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @SuppressLint({"CheckResult"})
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same local variable is reused for the second click target; its reference is saved
        // first so unbind can reach it.
        view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tvExperience' and method 'onViewClicked'");
        target.tvExperience = Utils.castView(view, R.id.tv_experience, "field 'tvExperience'", TextView.class);
        viewTvExperience = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @SuppressLint({"CheckResult"})
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llGuideIndex = Utils.findRequiredViewAsType(source, R.id.ll_guide_index, "field 'llGuideIndex'", LinearLayout.class);
    }

    @CallSuper
    public void unbind()
    {
        GuidePagesAct target = this.target;
        // A second call finds target already null and throws instead of touching the views again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.adViewPager = null;
            target.tvJumpOver = null;
            target.tvExperience = null;
            target.llGuideIndex = null;
            // Removing the listeners drops the anonymous classes that captured the activity, so a
            // view that outlives it no longer keeps it reachable.
            this.viewTvJumpOver.setOnClickListener(null);
            this.viewTvJumpOver = null;
            this.viewTvExperience.setOnClickListener(null);
            this.viewTvExperience = null;
        }
    }
}
