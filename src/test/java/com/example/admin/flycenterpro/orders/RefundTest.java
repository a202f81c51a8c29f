/*
 * Drives a refund of a paid order under Robolectric and then follows that refund under 我的 > 退款.
 * The path runs from the order detail through the refund form, the reason sheet and the album
 * picker. Each test points the backend at a response folder with TestSupport.backend and moves
 * through screens with TestSupport and OrderSteps. It then asserts on the recorded request bodies
 * and parameters, toasts and alerts. Some tests switch the folder partway through so that the next
 * screens get different replies. The @Before step readies the album and permissions before each
 * test starts its screens.
 */
package com.example.admin.flycenterpro.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.TestSupport;
import com.example.admin.flycenterpro.flymall.OrderDetialActivity;
import com.example.admin.flycenterpro.view.ShowBackMoneyReasonDialog;
import com.raldetix.mall.activity.AddRefundVoucherActivity;
import com.raldetix.mall.activity.ApplyBackMoneyActivity;
import com.raldetix.mall.activity.BackMoneyDetailActivity;
import com.raldetix.mall.activity.BackMoneyListActivity;
import com.raldetix.mall.activity.MyOrderActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** Asking for a refund of a paid order, with a reason and a picture, and following it under 我的 > 退款. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    /**
     * Runs before every test, so the picker's media directory and the permissions are already in
     * place when a screen opens the picture picker.
     */
    @Before
    public void album() throws Exception {
        // Sets the picker's media-directory system property to a new temporary folder that holds
        // one 40×30 PNG, the photo that addPhotoFromAlbum ticks.
        OrderSteps.albumWithOnePhoto();
        // Grants camera and both storage permissions to the application before any screen checks
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void applyWithAReasonAndAPictureThenFindTheRefundInTheList() throws Exception {
        // The "orders" folder serves a paid order whose id 6970 and refundable sum 1280 are
        // checked further down.
        BackendStandIn backend = TestSupport.backend("orders");
        MainActivity main = TestSupport.startMain();
        // User 7 is the id that the refund-list request later carries as UserID.
        TestSupport.logIn(7);
        TestSupport.click(main, R.id.tv_main_mine);
        TestSupport.click(main, R.id.tv_daifahuo);
        MyOrderActivity orders = TestSupport.follow(main, MyOrderActivity.class);
        ListView paid = OrderSteps.currentList(orders);
        // OrderSteps.row waits until the adapter has row 0. The detail is started for a result, so
        // followForResult is used here instead of follow.
        paid.performItemClick(OrderSteps.row(paid, 0), 0, 0);
        TestSupport.idle();
        OrderDetialActivity detail = OrderSteps.followForResult(orders, OrderDetialActivity.class, null);
        // The state text 买家已付款 appears only once the detail reply is bound, so tv_backmoney is
        // tapped on a loaded order.
        TestSupport.waitUntil("the paid order", () -> OrderSteps.text(detail.getWindow().getDecorView(), R.id.tv_order_state).equals("买家已付款"));
        TestSupport.click(detail, R.id.tv_backmoney);
        ApplyBackMoneyActivity apply = TestSupport.follow(detail, ApplyBackMoneyActivity.class);
        View form = apply.getWindow().getDecorView();
        // Waiting for the 1280 amount means the refund page reply has arrived. The next line
        // checks that this request named order 6970.
        TestSupport.waitUntil("the refund form", () -> OrderSteps.text(form, R.id.tv_backmoneynoupdate).equals("1280"));
        assertEquals("6970", backend.requests("ApplyRefundPage_select_Jiekou.ashx").get(0).param("OrderID"));

        // a refund needs a reason: nothing is sent without one
        TestSupport.click(apply, R.id.tv_submit);
        // The toast is read right after the click, so the reason check runs synchronously in the
        // click handler.
        assertEquals("请先选择退款原因", ShadowToast.getTextOfLatestToast());
        // No recorded insert request proves that a missing reason stops the submit before any
        // network call.
        assertTrue(backend.requests("ApplyRefund_Insert_Jiekou.aspx").isEmpty());

        TestSupport.click(apply, R.id.tv_selectreason);
        // Picks reason 0 in the sheet and confirms it. That reason's text becomes both the label
        // and, later, RefundReason.
        OrderSteps.pickReason(OrderSteps.dialog(ShowBackMoneyReasonDialog.class), 0);
        assertEquals("商品与描述不符", OrderSteps.text(form, R.id.tv_selectreason));
        // The reason list was fetched with SelectType RefundReason when the sheet opened.
        assertEquals("RefundReason", backend.requests("ApplyRefundCancelOrder_ReasonList_Jiekou.ashx").get(0).param("SelectType"));
        OrderSteps.type(apply, R.id.et_writereason, "尺码偏小");
        GridView pictures = apply.findViewById(R.id.gv_image);
        OrderSteps.addPhotoFromAlbum(apply, pictures);
        // Two cells: the picked photo plus the first cell, which opens the photo sheet.
        assertEquals(2, pictures.getAdapter().getCount());

        TestSupport.click(apply, R.id.tv_submit);
        // Waits on the single upload and then reads the insert body recorded for this submit.
        TestSupport.waitUntil("the picture upload", () -> backend.requests("ShopSavepic.aspx").size() == 1);
        JSONObject refund = new JSONObject(backend.requests("ApplyRefund_Insert_Jiekou.aspx").get(0).body);
        JSONObject picture = new JSONObject(backend.requests("ShopSavepic.aspx").get(0).body);
        assertEquals("6970", refund.getString("OrderID"));
        assertEquals("商品与描述不符", refund.getString("RefundReason"));
        assertEquals("尺码偏小", refund.getString("RefundExplain"));
        assertEquals("1280", refund.getString("RefundMoney"));
        // The insert's RefundVoucher must equal the picname that the upload sent, which ties the
        // two requests together.
        assertEquals(picture.getString("picname"), refund.getString("RefundVoucher"));
        assertEquals("RefundVoucherPic", picture.getString("fileModule"));
        assertTrue(picture.getString("picdata").length() > 0);
        // Waits until the latest alert carries the success message, because the alert appears only
        // after the replies return.
        TestSupport.waitUntil("the success alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "申请成功，请等待商家处理".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        OrderSteps.confirmAlert();
        // Confirming the success alert finishes the refund form.
        assertTrue(apply.isFinishing());

        // from now on the server lists the refund
        TestSupport.backend("orders/refund-applied");
        // tv_backmoney on the Mine tab opens the refund list, which the new folder now fills.
        TestSupport.click(main, R.id.tv_backmoney);
        BackMoneyListActivity refunds = TestSupport.follow(main, BackMoneyListActivity.class);
        ListView list = refunds.findViewById(R.id.flybaseListview);
        View row = OrderSteps.row(list, 0);
        // The list request carries UserID 7, the id from logIn(7).
        assertEquals("7", new JSONObject(backend.requests("MyRefundOrderList_select_Jiekou.ashx").get(0).body).getString("UserID"));
        assertEquals("飞行员夹克", OrderSteps.text(row, R.id.tv_goodsName));
        assertEquals("请等待商家处理", OrderSteps.text(row, R.id.tv_backmoney_state));
        list.performItemClick(row, 0, 0);
        TestSupport.idle();
        BackMoneyDetailActivity refundDetail = TestSupport.follow(refunds, BackMoneyDetailActivity.class);
        View screen = refundDetail.getWindow().getDecorView();
        TestSupport.waitUntil("the refund detail", () -> OrderSteps.text(screen, R.id.tv_backmoney_state).equals("请等待商家处理"));
        JSONObject asked = new JSONObject(backend.requests("RefundOrderDetail_select_Jiekou.ashx").get(0).body);
        // The detail request names refund record 4401 and order 6970, both taken from the clicked
        // row.
        assertEquals(4401, asked.getInt("RefundRecordID"));
        assertEquals(6970, asked.getInt("OrderID"));
        assertEquals("退款原因: 商品与描述不符", OrderSteps.text(screen, R.id.tv_backmoney_reason));
        // A refund still waiting for the seller hides the apply-again row.
        assertEquals(View.GONE, refundDetail.findViewById(R.id.rl_apply_again).getVisibility());
    }

    /**
     * Checks that a voucher added to an existing refund is refused without a picture and otherwise
     * sent as ComplementVocher with the uploaded picture's name.
     */
    @Test
    public void aVoucherAddedLaterNeedsAPicture() throws Exception {
        // This folder serves only start-up and login. The refund-applied backend obtained below is
        // the one whose requests are checked.
        TestSupport.backend("orders");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        TestSupport.click(main, R.id.tv_main_mine);
        BackendStandIn backend = TestSupport.backend("orders/refund-applied");
        TestSupport.click(main, R.id.tv_backmoney);
        BackMoneyListActivity refunds = TestSupport.follow(main, BackMoneyListActivity.class);
        ListView list = refunds.findViewById(R.id.flybaseListview);
        list.performItemClick(OrderSteps.row(list, 0), 0, 0);
        TestSupport.idle();
        BackMoneyDetailActivity refundDetail = TestSupport.follow(refunds, BackMoneyDetailActivity.class);
        TestSupport.waitUntil("the refund detail", () -> OrderSteps.text(refundDetail.getWindow().getDecorView(), R.id.tv_backmoney_state).equals("请等待商家处理"));
        TestSupport.click(refundDetail, R.id.tv_voucher);
        AddRefundVoucherActivity voucher = TestSupport.follow(refundDetail, AddRefundVoucherActivity.class);

        TestSupport.click(voucher, R.id.tv_submit);
        // The empty-picture check shows its toast synchronously, and the next line proves that no
        // update request was sent.
        assertEquals("至少上传一张凭证", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("CancelRefundComplementVocher_Update_Jiekou.aspx").isEmpty());

        OrderSteps.addPhotoFromAlbum(voucher, voucher.findViewById(R.id.gv_image));
        TestSupport.click(voucher, R.id.tv_submit);
        // Waits for the one upload, then reads the update that names record 4401 and the uploaded
        // picname.
        TestSupport.waitUntil("the picture upload", () -> backend.requests("ShopSavepic.aspx").size() == 1);
        JSONObject sent = new JSONObject(backend.requests("CancelRefundComplementVocher_Update_Jiekou.aspx").get(0).body);
        assertEquals("ComplementVocher", sent.getString("Type"));
        assertEquals(4401, sent.getInt("RefundRecordID"));
        assertEquals(new JSONObject(backend.requests("ShopSavepic.aspx").get(0).body).getString("picname"), sent.getString("RefundVoucher"));
    }

    /**
     * Checks that tapping the goods row on a refund detail that failed to load starts no screen.
     */
    @Test
    public void theGoodsRowOfARefundThatFailedToLoadDoesNothing() throws Exception {
        TestSupport.backend("orders");
        MainActivity main = TestSupport.startMain();
        TestSupport.logIn(7);
        TestSupport.click(main, R.id.tv_main_mine);
        TestSupport.backend("orders/refund-applied");
        TestSupport.click(main, R.id.tv_backmoney);
        BackMoneyListActivity refunds = TestSupport.follow(main, BackMoneyListActivity.class);
        ListView list = refunds.findViewById(R.id.flybaseListview);
        // The row is taken while refund-applied still answers, so the list itself loads before the
        // switch.
        View row = OrderSteps.row(list, 0);
        // this folder has no refund detail, so the detail request fails
        TestSupport.backend("orders/cancelled");
        list.performItemClick(row, 0, 0);
        TestSupport.idle();
        BackMoneyDetailActivity refundDetail = TestSupport.follow(refunds, BackMoneyDetailActivity.class);
        // The loading view goes away when the failed detail reply is handled, so ll_goods is
        // tapped after the failure.
        TestSupport.waitUntil("the failed refund detail", () -> refundDetail.findViewById(R.id.rl_loading).getVisibility() == View.GONE);

        TestSupport.click(refundDetail, R.id.ll_goods);
        // A null next intent shows that the goods row started nothing.
        assertNull(shadowOf(refundDetail).getNextStartedActivity());
    }
}
