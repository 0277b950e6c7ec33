/*
 * Search screen with two states. At first llHistory shows hot and history words, while flContent
 * holds a TeachFgm added in initViewAndUtil. search() reads the box, hides the word lists, shows
 * the fragment and posts the keyword as a SEARCH_KEYWORD event. topSearchHistory fills both word
 * lists in place and redraws them with showFlow, and tapping a word copies it into the box and
 * searches. Clear deletes the history on the server and then empties it here, and REFRESH_HISTORY
 * events reload the history.
 */
package com.jm.jy.ui.homepage.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.core.common.tools.base.EditUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.config.MessageEvent;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.ui.homepage.fgm.TeachFgm;
import com.jm.jy.utils.GetDeviceId;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lesson search: the keyword goes to the hosted TeachFgm by SEARCH_KEYWORD. Before a search it
 * shows the history (type 2) and hot words (type 1) of top/searchHistory; a word searches itself.
 */
public class SearchAct extends MyTitleBarActivity {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.id_flowlayout_history)
    TagFlowLayout idFlowlayoutHistory;
    @BindView(R.id.id_flowlayout_hot)
    TagFlowLayout idFlowlayoutHot;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Owned by the activity and filled in place; the same instances are captured by the tag
     * adapters and click listeners built in showFlow.
     */
    private List<String> historyList = new ArrayList<>();
    private List<String> hotList = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "搜索");
    }

    @Override
    public void initViewAndUtil() {
        // The fragment is created once at start; search() only changes visibility and posts the
        // keyword.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new TeachFgm()).commit();
    }

    @Override
    public void initNetLink() {
        // Two independent requests; their replies may come in either order, and each one only
        // touches its own list and layout.
        topSearchHistory(1, hotList, idFlowlayoutHot);
        topSearchHistory(2, historyList, idFlowlayoutHistory);
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SearchAct.class, new Bundle());
    }

    @OnClick({R.id.tv_search, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_clear:
                // Only the history (type 2) is deleted, so the hot words stay on screen.
                HttpCenter.getInstance(getActivity()).getUserHttpTool().topDelHistory(getSessionId(), GetDeviceId.getUid(getActivity()), 2,
                        new LoadingErrorResultListener(getActivity()) {
                            @Override
                            public void normal(int flag, JSONObject json, Object[] tag) {
                                // The local list is emptied only after the server confirms, so a
                                // failed delete leaves the shown history as it was.
                                historyList.clear();
                                showFlow(idFlowlayoutHistory, historyList);
                            }
                        });
                break;
        }
    }

    private void search() {
        String keyword = EditUtil.getEditString(editSearch);
        // An empty box shows a toast and leaves both views as they are.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索内容");
            return;
        }
        // Nothing in this class makes llHistory visible again, so after the first search the
        // screen stays in its result state.
        llHistory.setVisibility(View.GONE);
        flContent.setVisibility(View.VISIBLE);
        postEvent(MessageEvent.SEARCH_KEYWORD, keyword);
    }

    private void showFlow(TagFlowLayout flowLayout, final List<String> values) {
        // A new adapter is set on each call, so a reload replaces every tag instead of adding to
        // them.
        flowLayout.setAdapter(new TagAdapter<String>(values) {
            @Override
            public View getView(FlowLayout parent, int position, String vo) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_flow, null);
                ((TextView) view.findViewById(R.id.tv_name)).setText(vo);
                return view;
            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The word goes into the box first because search() reads the box; e.g. tapping
                // the second tag of ["a", "b"] searches "b".
                editSearch.setText(values.get(position));
                search();
                // Returning true marks the tap as handled by this listener.
                return true;
            }
        });
    }

    /**
     * data is the list of words, [{id, name}].
     */
    private void topSearchHistory(int type, final List<String> values, final TagFlowLayout flowLayout) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().topSearchHistory(getSessionIdStr(), GetDeviceId.getUid(getActivity()), type,
                new LoadingErrorResultListener(getActivity()) {
                    @Override
                    public void normal(int flag, JSONObject json, Object[] tag) {
                        JSONArray data = json.optJSONArray("data");
                        // Clearing before filling keeps a reload from appending duplicates; a
                        // missing data array leaves the list empty.
                        values.clear();
                        for (int i = 0; data != null && i < data.length(); i++) {
                            values.add(data.optJSONObject(i).optString("name"));
                        }
                        showFlow(flowLayout, values);
                    }
                });
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // Only the history list is reloaded; the hot words are not requested again.
        if (event.getId() == MessageEvent.REFRESH_HISTORY) {
            topSearchHistory(2, historyList, idFlowlayoutHistory);
        }
    }
}
