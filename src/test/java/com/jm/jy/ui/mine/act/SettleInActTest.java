/*
 * Tests the institution settle-in flow under Robolectric against the stub server. setUp logs in
 * with a number from a static counter and opens InstitutionalEntryAct; from there, btn_submit
 * leads to the SettleInAct form and tv_check leads to the SettleInApplyAct status screen. Form
 * tests pick the type from a dialog filled from the server, pick the region through a multi-list
 * picker, type the text fields, add three photos, and then assert the toast and the last stored
 * applies record. region, fillForm and choose drive the picker: they tap until a new dialog
 * appears, click rows by text and confirm with 完成. The district id is read from the form's private
 * qu field by reflection.
 */
package com.jm.jy.ui.mine.act;

import static com.jm.jy.AppTestSupport.clickText;
import static com.jm.jy.AppTestSupport.dialog;
import static com.jm.jy.AppTestSupport.html;
import static com.jm.jy.AppTestSupport.last;
import static com.jm.jy.AppTestSupport.photo;
import static com.jm.jy.AppTestSupport.post;
import static com.jm.jy.AppTestSupport.startNext;
import static com.jm.jy.AppTestSupport.tap;
import static com.jm.jy.AppTestSupport.visibleText;
import static com.jm.jy.AppTestSupport.waitFor;
import static com.jm.jy.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jm.jy.AppTestSupport;
import com.jm.jy.R;
import com.jm.jy.bean.UserData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Settling in as an institution: the introduction, the application form and the application's status. */
@RunWith(RobolectricTestRunner.class)
public class SettleInActTest {
    /**
     * The static counter gives each test in the run its own login: the first gets 1371500 + 1000,
     * which is 13715001000, the next 13715001001.
     */
    private static int next = 1000;
    private InstitutionalEntryAct entry;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        AppTestSupport.loginByCode("1371500" + next++);
        // Every test starts on the entry screen.
        entry = Robolectric.buildActivity(InstitutionalEntryAct.class).setup().get();
    }

    @Test
    public void readTheIntroduction() {
        // The introduction is served as HTML and fills in after opening, hence the wait for its
        // heading.
        waitFor(() -> html(entry).contains("<h3>机构入驻</h3>"));
        assertTrue(visibleText(entry.getWindow().getDecorView()).contains("立即入驻"));
    }

    @Test
    public void applyWithThreePhotosTypeNameRegionAndContact() throws Exception {
        SettleInAct settle = openForm();
        fillForm(settle, "13712345678");
        photo(settle, settle.findViewById(R.id.iv_one1), true);
        photo(settle, settle.findViewById(R.id.iv_two2), false);
        photo(settle, settle.findViewById(R.id.iv_three1), false);
        // With the type, name, region, text fields and three photos filled, the submit button is
        // enabled.
        assertTrue(settle.btnLogin.isEnabled());
        tap(settle.btnLogin);
        waitFor(settle::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        JsonObject apply = last("applies");
        // accountId is stored as a string, so the numeric id is turned into one to compare.
        assertEquals(UserData.getInstance().getId() + "", apply.get("accountId").getAsString());
        assertEquals("晨星少儿编程", apply.get("name").getAsString());
        assertEquals("艺术培训", apply.get("categoryName").getAsString());
        // The stored record carries region names, not ids, in sheng, shi and qu.
        assertEquals("浙江省 杭州市 拱墅区", apply.get("sheng").getAsString() + " " + apply.get("shi").getAsString() + " " + apply.get("qu").getAsString());
        assertEquals("文二路8号 王老师 13712345678", apply.get("address").getAsString() + " " + apply.get("contacts").getAsString() + " " + apply.get("mobile").getAsString());
        assertEquals(0, apply.get("state").getAsInt());
        // The keys are used exactly as the server stores them, and each must hold a path returned
        // by the upload.
        for (String k : new String[]{"idCardFront", "idCareBehind", "businessLicense"}) {
            assertTrue(apply.get(k).getAsString().matches("/upload/\\d+\\.jpg"));
        }
    }

    @Test
    public void seeTheApplicationsStatus() throws Exception {
        // Posting the application straight to the API gives the status screen something to show;
        // categoryId 3 and the ids 320000, 320100 and 320102 come back as 体育运动 and 江苏省 南京市 玄武区, as
        // the loop below checks.
        post("organization/nowEnter", "sessionId", UserData.getInstance().getSessionId(), "name", "蓝天舞蹈", "address", "文三路1号",
                "categoryId", "3", "contacts", "李老师", "mobile", "13712340000", "shengId", "320000", "shiId", "320100", "quId", "320102",
                "idCardFront", "/upload/a.png", "idCareBehind", "/upload/b.png", "businessLicense", "/upload/c.png");
        tap(entry.findViewById(R.id.tv_check));
        SettleInApplyAct apply = startNext(SettleInApplyAct.class);
        // The status text fills in only after the fetch, so the test waits for 审核中.
        waitFor(() -> "审核中".equals(apply.tvStatus.getText().toString()));
        String seen = visibleText(apply.getWindow().getDecorView());
        for (String s : new String[]{"体育运动", "蓝天舞蹈", "江苏省 南京市 玄武区", "文三路1号", "李老师", "13712340000"}) {
            assertTrue(s + " in " + seen, seen.contains(s));
        }

        // last is called twice; both calls return the same stored record, which gets state -1 and
        // a feedback text.
        last("applies").addProperty("state", -1);
        last("applies").addProperty("feedback", "营业执照不清晰");
        // A freshly built screen is needed because the first one has already loaded the old state.
        SettleInApplyAct again = Robolectric.buildActivity(SettleInApplyAct.class).setup().get();
        waitFor(() -> "不通过".equals(again.tvStatus.getText().toString()));
        assertEquals("营业执照不清晰", again.tvReason.getText().toString());
    }

    @Test
    public void withoutAnApplicationTheStatusSaysNotApplied() {
        tap(entry.findViewById(R.id.tv_check));
        startNext(SettleInApplyAct.class);
        // With no application stored, the status screen only shows the 未申请 toast.
        waitForToast("未申请");
    }

    /**
     * 1371234 has seven digits, too short to pass the mobile check.
     */
    @Test
    public void photosAndAFullMobileAreNeeded() throws Exception {
        SettleInAct settle = openForm();
        fillForm(settle, "1371234");
        // Without photos the button reads as disabled, yet a tap still gives the upload prompt, so
        // the photo check comes before the mobile check.
        assertFalse(settle.btnLogin.isEnabled());
        tap(settle.btnLogin);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        photo(settle, settle.findViewById(R.id.iv_one1), false);
        photo(settle, settle.findViewById(R.id.iv_two1), false);
        photo(settle, settle.findViewById(R.id.iv_three1), false);
        assertTrue(settle.btnLogin.isEnabled());
        tap(settle.btnLogin);
        // Once the photos are in, the short number is rejected and the form stays open.
        assertEquals("请检查手机格式", ShadowToast.getTextOfLatestToast());
        assertFalse(settle.isFinishing());
    }

    @Test
    public void aRegionIsNeededAndARepickedOneIsSentWhole() throws Exception {
        SettleInAct settle = openForm();
        tap(settle.tvOrgType);
        waitFor(() -> clickText(dialog(), "艺术培训"));
        ((EditText) settle.findViewById(R.id.edit_org_name)).setText("晨星少儿编程");
        ((EditText) settle.findViewById(R.id.edit_address_info)).setText("文二路8号");
        ((EditText) settle.findViewById(R.id.edit_contact)).setText("王老师");
        ((EditText) settle.findViewById(R.id.edit_mobile)).setText("13712345678");
        photo(settle, settle.findViewById(R.id.iv_one1), false);
        photo(settle, settle.findViewById(R.id.iv_two1), false);
        photo(settle, settle.findViewById(R.id.iv_three1), false);
        tap(settle.btnLogin);
        // With every other field filled, a missing region is the only thing refused.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        region(settle, "浙江省", "杭州市", "拱墅区");
        // The district id is filled in after the picker closes, so the test waits for it: 330105
        // for 拱墅区.
        waitFor(() -> ReflectionHelpers.getField(settle, "qu").equals(330105));
        region(settle, "江苏省", "南京市", "玄武区");
        // Clearing the latest toast makes sure the next assert sees a toast raised by this tap.
        ShadowToast.reset();
        tap(settle.btnLogin);
        // Right after the re-pick, before the new district id is in, submitting is refused with
        // the region prompt.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        waitFor(() -> ReflectionHelpers.getField(settle, "qu").equals(320102));
        tap(settle.btnLogin);
        waitFor(settle::isFinishing);
        JsonObject apply = last("applies");
        // The sent names all belong to the second pick; none are left over from the first region.
        assertEquals("江苏省 南京市 玄武区", apply.get("sheng").getAsString() + " " + apply.get("shi").getAsString() + " " + apply.get("qu").getAsString());
    }

    @Test
    public void theRegionPickerWaitsForItsAreasOnASecondVisit() {
        // The first visit loads the areas and uses the picker once before the form is closed.
        SettleInAct first = openForm();
        region(first, "浙江省", "杭州市", "拱墅区");
        first.finish();
        tap(entry.findViewById(R.id.btn_submit));
        // The second form is created, started and resumed but not yet made visible.
        ActivityController<SettleInAct> second = Robolectric.buildActivity(SettleInAct.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create().start().resume();
        // The latest dialog is noted, so the test can check that tapping the address opens nothing
        // while the areas are still loading.
        Object shown = ShadowDialog.getLatestDialog();
        second.get().tvOrgAddress.performClick();
        assertEquals(shown, ShadowDialog.getLatestDialog());
        // Once the form is visible, region retries the tap until the picker opens and then
        // completes the pick.
        second.visible();
        region(second.get(), "江苏省", "南京市", "玄武区");
        // The address field joins the names with no spaces, unlike the stored record.
        assertEquals("江苏省南京市玄武区", second.get().tvOrgAddress.getText().toString());
    }

    /** Opens the region picker (once the areas are parsed), picks the rows with these texts and confirms. */
    private static void region(SettleInAct settle, String... names) {
        // Holds the dialog already showing, so the loop can tell when a tap has opened a new one.
        Object[] shown = {ShadowDialog.getLatestDialog()};
        // Tapping is retried until a new dialog is shown, which covers the time before the areas
        // are parsed.
        waitFor(() -> {
            tap(settle.tvOrgAddress);
            return ShadowDialog.getLatestDialog() != shown[0];
        });
        // Names are picked in order, province, city and then district, since each pick fills the
        // next list.
        for (String name : names) {
            choose(dialog(), name);
        }
        clickText(dialog(), "完成");
    }

    private SettleInAct openForm() {
        tap(entry.findViewById(R.id.btn_submit));
        return startNext(SettleInAct.class);
    }

    /** Type from the server's list, name, region from the picker, address, contact and mobile. */
    private void fillForm(SettleInAct settle, String mobile) {
        tap(settle.tvOrgType);
        waitFor(() -> clickText(dialog(), "艺术培训"));
        ((EditText) settle.findViewById(R.id.edit_org_name)).setText("晨星少儿编程");
        // Only city and district are picked here; the province is left as the picker has it, and
        // the assert below shows it ends as 浙江省.
        Object[] shown = {ShadowDialog.getLatestDialog()};
        waitFor(() -> {
            tap(settle.tvOrgAddress);
            return ShadowDialog.getLatestDialog() != shown[0];
        });
        choose(dialog(), "杭州市");
        choose(dialog(), "拱墅区");
        clickText(dialog(), "完成");
        assertEquals("浙江省杭州市拱墅区", settle.tvOrgAddress.getText().toString());
        // The district id arrives after the picker closes; the remaining fields are typed only
        // once it is set.
        waitFor(() -> ReflectionHelpers.getField(settle, "qu").equals(330105));
        ((EditText) settle.findViewById(R.id.edit_address_info)).setText("文二路8号");
        ((EditText) settle.findViewById(R.id.edit_contact)).setText("王老师");
        ((EditText) settle.findViewById(R.id.edit_mobile)).setText(mobile);
    }

    /** Picks the row with this text in the region picker's lists. */
    private static void choose(View view, String text) {
        // Searches the view tree depth first, matching a list's adapter items by equals against
        // the text.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (text.equals(list.getAdapter().getItem(i))) {
                    // The click passes no row view, with position and id both i; only the first
                    // matching row of this list is clicked.
                    list.performItemClick(null, i, i);
                    return;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                choose(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
