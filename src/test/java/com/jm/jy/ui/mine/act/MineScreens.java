package com.jm.jy.ui.mine.act;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jm.jy.AppTestSupport;
import com.jm.jy.bean.UserData;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** Orders made through the server as the buying screens make them, and the dialogs of the "mine" screens. */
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
