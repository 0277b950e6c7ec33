/*
 * Shows the payment result screen and, when the order button is tapped, sends the user to the
 * group-buy list or the order list depending on the static SubmitOrderAct.groupBy flag, then
 * closes itself. ButterKnife binds tvResult and the click handler in onCreate, after the base
 * class has run.
 */
package com.jm.jy.ui.sort.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jm.api.util.IntentUtil;
import com.jm.jy.R;
import com.jm.jy.base.MyTitleBarActivity;
import com.jm.jy.ui.mine.act.MyGroupByAct;
import com.jm.jy.ui.mine.act.MyOrderAct;

public class PayResultAct extends MyTitleBarActivity {

    @BindView(R.id.tv_result)
    TextView tvResult;

    @Override
    public void initViewAndUtil() {

    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true,"支付结果");
    }

    /**
     * Starts this screen with an empty bundle, so no data is passed in.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, PayResultAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_order)
    public void onViewClicked() {
        // The flag is shared static state owned by SubmitOrderAct; it is only read here, never
        // cleared.
        if (SubmitOrderAct.groupBy){
            MyGroupByAct.actionStart(getActivity());
        }else {
            MyOrderAct.actionStart(getActivity());
        }
        // Finishing removes this screen, so going back from the opened list does not return to it.
        finish();
    }
}
