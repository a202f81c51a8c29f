/*
 * Robolectric tests that go from the home screen to a user's space and a company space, then open
 * a company circle and apply to join it. A shared helper follows the path: home, a post's avatar,
 * the second post in that space, then the company it shares. A second helper opens the company's
 * first circle from the dialog of its circles. The tests check the ids and reason sent to the
 * backend and the answers shown. They also cover an empty reason and a refused application.
 */
package com.example.admin.flycenterpro.spaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.activity.CircleApplyToActivity;
import com.example.admin.flycenterpro.activity.personalspace.CircleSpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.CompanySpaceActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/** A company space and one of its circles open from a shared post; the user applies to join the circle. */
@RunWith(RobolectricTestRunner.class)
public class CircleSpaceTest {

    @Test
    public void companySpaceLeadsToACircleTheUserAppliesToJoin() throws Exception {
        BackendStandIn backend = TestSupport.backend("spaces");
        CompanySpaceActivity company = companySharedInAUsersSpace();
        // Exactly one request for the company's posts is expected, and it carries company 88.
        TestSupport.waitUntil("the company's posts", () -> backend.requests("CompanyGLQuan_dtlist.aspx").size() == 1);
        assertEquals("88", backend.requests("CompanyGLQuan_dtlist.aspx").get(0).param("companyID"));
        ListView posts = company.findViewById(R.id.circlefindListview);
        // More than one row means posts arrived in addition to the first row.
        TestSupport.waitUntil("the company's posts", () -> posts.getAdapter() != null && posts.getAdapter().getCount() > 1);
        assertTrue(TestSupport.visibleTexts(company.getWindow().getDecorView()).contains("蓝天通航"));
        // Row 0 is built fresh, so its text can be read whether or not the list drew it.
        assertTrue(TestSupport.visibleTexts(posts.getAdapter().getView(0, null, posts)).contains("新机队入列"));

        CircleSpaceActivity circle = itsFirstCircle(backend, company);
        // Circle 66 is both the one the circle screen loads and the group the application names.
        assertEquals("66", backend.requests("QuanSpace_HomePage_OneSelectNew.aspx").get(0).param("QuanID"));
        TestSupport.click(circle.findViewById(R.id.iv_operate));
        CircleApplyToActivity apply = TestSupport.follow(circle, CircleApplyToActivity.class);
        ((EditText) apply.findViewById(R.id.et_content)).setText("想一起约飞");
        // tv_manage is the send button of the application screen.
        TestSupport.click(apply, R.id.tv_manage);
        TestSupport.waitUntil("the application", () -> backend.requests("UserApply_AddQun.aspx").size() == 1);
        BackendStandIn.Request sent = backend.requests("UserApply_AddQun.aspx").get(0);
        assertEquals("66", sent.param("GroupID"));
        // The user id 21 is the one logged in by the helper.
        assertEquals("21", sent.param("userID"));
        assertEquals("想一起约飞", sent.param("reasonText"));
        // Success is reported in a dialog, not in a toast.
        TestSupport.waitUntil("the answer", () -> Screens.dialogSays("申请成功，等待群主或管理员同意"));
    }

    @Test
    public void anApplicationNeedsAReasonAndARefusedOneCanBeSentAgain() throws Exception {
        BackendStandIn backend = TestSupport.backend("spaces");
        CircleSpaceActivity circle = itsFirstCircle(backend, companySharedInAUsersSpace());
        TestSupport.click(circle.findViewById(R.id.iv_operate));
        CircleApplyToActivity apply = TestSupport.follow(circle, CircleApplyToActivity.class);

        TestSupport.click(apply, R.id.tv_manage);
        // An empty reason stops at a toast before any request is sent.
        assertEquals("加群理由不能为空", TestSupport.lastToast());
        ((EditText) apply.findViewById(R.id.et_content)).setText("想一起约飞");
        // The backend now answers with a refusal, and the next tap shows 申请失败.
        TestSupport.backend("spaces/refused");
        TestSupport.click(apply, R.id.tv_manage);
        TestSupport.waitUntil("the refusal", () -> "申请失败".equals(TestSupport.lastToast()));

        TestSupport.backend("spaces");
        TestSupport.click(apply, R.id.tv_manage);
        // The reason is kept on the screen, so with the normal answers back, a second tap sends
        // the application; exactly one request is expected on the first backend.
        TestSupport.waitUntil("the application", () -> backend.requests("UserApply_AddQun.aspx").size() == 1);
    }

    /** Home > a post's avatar > the user's second post, which shares a company circle. */
    private static CompanySpaceActivity companySharedInAUsersSpace() {
        MainActivity main = TestSupport.startMain();
        Screens.logInWithChat(21);
        // Row 0 of the home feed; its avatar opens that user's personal space.
        TestSupport.click(TestSupport.recyclerRow(main.getWindow().getDecorView(), R.id.ll_circle_dongtai, 0).findViewById(R.id.iv_headimage));
        PersonalSpaceActivity space = TestSupport.follow(main, PersonalSpaceActivity.class);
        // Row 1 is the user's second post, the one that shares a company.
        TestSupport.click(TestSupport.recyclerRow(space.getWindow().getDecorView(), R.id.my_list, 1).findViewById(R.id.ll_transfer));
        return TestSupport.follow(space, CompanySpaceActivity.class);
    }

    /** The company's circle list, first row. */
    private static CircleSpaceActivity itsFirstCircle(BackendStandIn backend, CompanySpaceActivity company) {
        // The circles button is tapped only after the circles request has been made.
        TestSupport.waitUntil("the company's circles", () -> backend.requests("CompanyGLQuanlist.aspx").size() == 1);
        TestSupport.later(100);
        TestSupport.click(company, R.id.iv_companyList);
        // The company's circles are listed in a dialog, not on the page itself.
        ListView list = TestSupport.dialog().findViewById(R.id.lv_circle);
        // performItemClick gets a freshly built row view for position 0 with id 0, so no drawn row
        // is needed.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        CircleSpaceActivity circle = TestSupport.follow(company, CircleSpaceActivity.class);
        // The circle screen is ready once its title shows the circle's name.
        TestSupport.waitUntil("the circle", () -> TestSupport.visibleTexts(circle.findViewById(R.id.tv_title)).contains("蓝天飞行俱乐部"));
        return circle;
    }
}
