/*
 * Shows one article: its heading, source, time and HTML body in a WebView, its comment, like and
 * collect counts, and the first page of its comments in a list. actionStart packs the article id
 * and title into a bundle that initData reads back. initNetLink then fetches the detail into
 * infoBean and the comments into arrayList, which the adapter renders. infoBean is the shared
 * state behind the bottom bar: each toggle's success callback changes its counts and flags, so the
 * next toggle knows which way to go, and then redraws the view. Each comment row has its own like
 * toggle, which changes that row's bean the same way.
 */
package com.jm.jy.ui.find.act;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.api.util.RequestCallBack;
import com.jm.core.common.tools.font.WebViewUtil;
import com.jm.core.common.tools.tools.GsonUtil;
import com.jm.core.common.tools.utils.LayoutManagerTool;
import com.jm.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.jm.core.common.widget.adapter.viewholder.ViewHolder;
import com.jm.core.common.widget.scrollview.NoScrollRecyclerView;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.bean.ArticleDetailBean;
import com.jm.jy.bean.CommentPageBean;
import com.jm.jy.http.HttpCenter;
import com.jm.jy.listener.LoadingErrorResultListener;
import com.jm.jy.utils.GlideUtil;
import com.jm.jy.utils.UserUtil;
import com.jm.jy.widget.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BookInfoAct extends MyTitleBarActivity {

    /**
     * Id from the launching bundle, sent with the detail request, the comment request and the
     * article-level like and collect requests.
     */
    private String articleId;
    /**
     * Shown as the heading and passed to the share dialog in place of any title from the detail
     * response.
     */
    private String title;
    /**
     * Changed in place by the like and collect callbacks, so its counts and flags stay in step
     * with what the screen shows.
     */
    private ArticleDetailBean infoBean;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.recyclerView)
    NoScrollRecyclerView recyclerView;
    /**
     * Backing list for the comment adapter; commentPage clears and refills it, so it holds one
     * page at a time.
     */
    private List<CommentPageBean.DataBean.ListBean> arrayList = new ArrayList<>();

    private BaseRecyclerAdapter<CommentPageBean.DataBean.ListBean> recyclerAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Keys match those written by actionStart; a missing key leaves the field null.
        articleId = savedInstanceState.getString("articleId");
        title = savedInstanceState.getString("title");
    }

    @Override
    public void initViewAndUtil() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Linear layout manager with scrolling turned off for the NoScrollRecyclerView.
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .canScroll(false).build().linearLayoutMgr();
        recyclerAdapter = new BaseRecyclerAdapter<CommentPageBean.DataBean.ListBean>(getActivity(), R.layout.item_book_comment, arrayList) {

            @Override
            public void convert(ViewHolder holder, final CommentPageBean.DataBean.ListBean bean, int position) {
                ImageView imageView = holder.getView(R.id.iv_avatar);
                GlideUtil.loadImage(BookInfoAct.this.getActivity(), bean.getAvatar(), imageView);
                holder.setText(R.id.tv_name, bean.getNick());
                holder.setText(R.id.tv_time, bean.getCreateTime());
                holder.setText(R.id.tv_zan, bean.getZanCount() + "");
                holder.setText(R.id.tv_content, bean.getContent() + "");
                final TextView tvZan = holder.getView(R.id.tv_zan);

                //是否点过赞 1 已点赞 0未点赞
                if (bean.getIsZan() == 1) {
                    tvZan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.article_tab_icon_like_sel), null, null, null);
                } else {
                    tvZan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.article_rmpl_icon), null, null, null);
                }

                tvZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!haveLoginShowDialog(false)) return;
                        // Same toggle request as the article like in onViewClicked, except that
                        // the fourth argument is 5 instead of 1 and the id is the comment's.
                        UserUtil.interactionSave(BookInfoAct.this.getActivity(), getSessionId(), 1, 5, bean.getId() + "", new RequestCallBack() {
                            @Override
                            public void success(Object data) {
                                //是否点过赞 1 已点赞 0未点赞
                                if (bean.getIsZan() == 1) {
                                    showToast("取消赞成功");
                                    bean.setZanCount(bean.getZanCount() - 1);
                                    tvZan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.article_rmpl_icon), null, null, null);
                                } else {
                                    showToast("赞成功");
                                    bean.setZanCount(bean.getZanCount() + 1);
                                    tvZan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.article_tab_icon_like_sel), null, null, null);
                                }
                                tvZan.setText("" + bean.getZanCount());
                                bean.setIsZan(bean.getIsZan() == 1 ? 0 : 1);
                            }
                        });
                    }
                });
            }
        };
        recyclerView.setAdapter(recyclerAdapter);
    }


    @Override
    public void initNetLink() {
        articleDetail(articleId);
        // Asks for type 1 (comments on an article), page 1 and a page size of 10.
        commentPage(articleId, 1, 1, 10);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 of the comments whenever the activity comes back after being stopped, for
        // example when returning from CommentAct, so new comments appear; the detail counts are
        // not refreshed here.
        commentPage(articleId, 1, 1, 10);
    }

    /**
     * Fetches one page and replaces the contents of arrayList with its list; type, pageNumber and
     * pageSize go into the request unchanged.
     */
    public void commentPage(String articleId, final int type, final int pageNumber, final int pageSize) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().commentPage(getSessionIdStr(), articleId,type, pageNumber,pageSize, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                CommentPageBean commentPageBean = GsonUtil.gsonToBean(json.toString(), CommentPageBean.class);
                // A null parse leaves the current comments untouched.
                if (commentPageBean != null) {
                    arrayList.clear();
                    arrayList.addAll(commentPageBean.getData().getList());
                    // Guards against a response that arrives before initRecyclerView has created
                    // the adapter; arrayList is still updated.
                    if (recyclerAdapter != null)
                        recyclerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        });
    }

    @Override
    protected void initTitle() {
        setTitle(true, "文章详情");
    }

    /**
     * Entry point for other screens; the two strings travel in the bundle that initData reads.
     */
    public static void actionStart(Context context, String articleId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("articleId", articleId);
        bundle.putString("title", title);
        IntentUtil.intentToActivity(context, BookInfoAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_book_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through BookInfoAct_ViewBinding,
        // which looks up the views in this activity's window.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.tv_comment, R.id.tv_share, R.id.tv_zan, R.id.tv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                // Comment, share, like and collect do nothing until articleDetail has filled
                // infoBean.
                if (infoBean != null) {
                    // Opens the comment screen with the id from the detail response rather than
                    // articleId.
                    CommentAct.actionStart(getApplicationContext(), infoBean.getData().getId() + "");
                }
                break;
            case R.id.tv_share:
                if (infoBean != null) {
                    ShareDialog shareDialog = new ShareDialog(getActivity());
                    if (!TextUtils.isEmpty(infoBean.getData().getContent())) {
                        // Html.fromHtml turns the HTML body into plain text for the share summary;
                        // null or empty content sends an empty string instead.
                        Spanned text = Html.fromHtml(infoBean.getData().getContent());
                        shareDialog.setData("article", title, text.toString(), infoBean.getData().getId() + "", 2);
                    } else {
                        shareDialog.setData("article", title, "", infoBean.getData().getId() + "", 2);
                    }
                    shareDialog.show();
                }
                break;
            case R.id.tv_zan:
                // Needs both a loaded detail and a logged-in user; return leaves the handler
                // before any request is sent.
                if (infoBean == null || !haveLoginShowDialog(false)) return;
                UserUtil.interactionSave(BookInfoAct.this.getActivity(), getSessionId(), 1, 1, articleId, new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        //是否点过赞 1 已点赞 0未点赞
                        if (infoBean.getData().getIsZan() == 1) {
                            showToast("取消赞成功");
                            infoBean.getData().setZanCount(infoBean.getData().getZanCount() - 1);
                            tvZan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.article_rmpl_icon), null, null, null);
                        } else {
                            showToast("赞成功");
                            infoBean.getData().setZanCount(infoBean.getData().getZanCount() + 1);
                            tvZan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.article_tab_icon_like_sel), null, null, null);
                        }
                        tvZan.setText("" + infoBean.getData().getZanCount());
                        infoBean.getData().setIsZan(infoBean.getData().getIsZan() == 1 ? 0 : 1);
                    }
                });
                break;
            case R.id.tv_collect:
                if (infoBean == null) return;
                UserUtil.interactionSave(BookInfoAct.this.getActivity(), getSessionId(), 0, 1, articleId, new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        //是否已收藏 1 已收藏 0未收藏
                        if (infoBean.getData().getIsCollect() == 1) {
                            showToast("取消收藏成功");
                            infoBean.getData().setCollectCount(infoBean.getData().getCollectCount() - 1);
                        } else {
                            showToast("收藏成功");
                            infoBean.getData().setCollectCount(infoBean.getData().getCollectCount() + 1);
                        }
                        tvCollect.setText("" + infoBean.getData().getCollectCount());
                        infoBean.getData().setIsCollect(infoBean.getData().getIsCollect() == 1 ? 0 : 1);
                        showCollectViewLeft(tvCollect, infoBean.getData().getIsCollect() == 1);
                    }
                });
                break;
        }
    }

    public void articleDetail(String articleId) {
        HttpCenter.getInstance(getActivity()).getUserHttpTool().articleDetail(getSessionIdStr(), articleId, new LoadingErrorResultListener(getActivity()) {
            @Override
            public void normal(int flag, JSONObject json, Object[] tag) {
                // Replaced on every response. If parsing gives null, the views keep their old
                // content and comment, share, like and collect stay inactive.
                infoBean = GsonUtil.gsonToBean(json.toString(), ArticleDetailBean.class);
                if (infoBean != null) {
                    fillViewData(infoBean);
                }
            }


            @Override
            public void error(int flag, JSONObject json, Object[] tag) {
                super.error(flag, json, tag);
            }
        });
    }

    /**
     * Fills every header and bottom-bar view from one detail response; the heading uses the
     * launching title, and the like and collect icons follow the server's flags.
     */
    private void fillViewData(ArticleDetailBean detailBean) {
        ArticleDetailBean.DataBean dataBean = detailBean.getData();
        tvName.setText(title);
        tvAuthor.setText(dataBean.getOrganizationName());
        tvTime.setText(dataBean.getCreateTime());

        // WebView settings are applied before the HTML body is loaded into it.
        WebViewUtil.setWebViewSetting(webView);
        WebViewUtil.loadHtml(dataBean.getContent(), webView);
        tvComment.setText(dataBean.getCommentCount() + "");
        tvZan.setText(dataBean.getZanCount() + "");
        tvCollect.setText(dataBean.getCollectCount() + "");
        showCollectViewLeft(tvCollect, detailBean.getData().getIsCollect() == 1);

        if (detailBean.getData().getIsZan() == 1) {
            tvZan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.article_tab_icon_like_sel), null, null, null);
        } else {
            tvZan.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.article_rmpl_icon), null, null, null);
        }
    }
}
