package com.jm.jy.ui.mine.act;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jm.jy.AppTestSupport;
import com.jm.jy.bean.UserData;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** Orders made through the server as the buying screens make them, and the pages of the tabbed "mine" screens. */
final class MineScreens {

    private MineScreens() {
    }

    /** Creates an order of the logged-in user (type 4 = group buy, pinId 0 starts a group) and returns its number. */
    static String order(int lessonId, int num, int type) throws Exception {
        return AppTestSupport.post("order/create", "sessionId", UserData.getInstance().getSessionId(), "lessonId", "" + lessonId,
                "num", "" + num, "payType", "0", "userName", "小明", "userPhone", "13800138000", "type", "" + type).getString("data");
    }

    static String paidOrder(StubServer server, int lessonId, int num, int type) throws Exception {
        String orderNo = order(lessonId, num, type);
        server.markPaid(orderNo);
        return orderNo;
    }

    static JsonObject stored(StubServer server, String orderNo) {
        for (JsonElement e : server.db.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderNo").getAsString().equals(orderNo)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + orderNo);
    }

    /** The view of the tab page whose fragment has this "type" argument, or is of this class. */
    static View page(FragmentActivity activity, Object typeOrClass) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (typeOrClass.equals(f.getClass()) || f.getArguments() != null && typeOrClass.equals(f.getArguments().getInt("type", -1))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + typeOrClass);
    }

    /** A tap, then the main looper runs (butterknife ignores a second tap in the same frame). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest shown dialog that shows this text. */
    static View dialog(String showing) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).getWindow().getDecorView();
            if (dialogs.get(i).isShowing() && AppTestSupport.visibleText(view).contains(showing)) {
                return view;
            }
        }
        throw new AssertionError("no dialog showing " + showing);
    }
}
