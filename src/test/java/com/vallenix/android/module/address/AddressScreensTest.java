/*
 * Exercises the address screens under Robolectric against StandInServer. The list screen opens the
 * edit screen for a result; edit builds that screen from the captured intent and waits until the
 * province spinner has districts, and back delivers its result so the list reloads. Tests add,
 * edit and delete an address, reject an incomplete form, close the form when no district list
 * exists, keep a refused edit from changing the address, and show an order's packages or an
 * empty-order message. A last test feeds a district tree to CityListParser and reads back the ids
 * PlaceManager gives provinces, cities and counties.
 */
package com.vallenix.android.module.address;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.address.activity.AddressEditActivity;
import com.vallenix.android.module.address.activity.AddressListActivity;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.address.data.District;
import com.vallenix.android.module.address.db.Place;
import com.vallenix.android.module.address.dialog.AddressAddDialog;
import com.vallenix.android.module.address.logic.CityListParser;
import com.vallenix.android.module.address.logistics.LogisticsDetailActivity;
import com.vallenix.android.module.address.logistics.ProductExpressAdapter;
import com.vallenix.android.module.address.view.AddressItemView;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.JsonUtils;
import unnamed.PlaceManager;

/**
 * The address form: the district list comes from the stand-in server into the device's table, the
 * spinners pick from it, and a new address is posted and kept by the server. The logistics screen
 * shows an order's packages with their tracks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AddressScreensTest {

    static {
        // Started in the static block so the server is running before any activity of this class
        // asks it for data.
        StandInServer.start();
    }

    @Before
    public void setUp() {
        // Both AppContext and Utils get the Robolectric application before each test.
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
    }


    /** The edit screen that the list opened for a result, once the district list is in its spinners. */
    static AddressEditActivity edit(AddressListActivity list) {
        // Takes the intent the list started for a result and checks its request code, so only an
        // edit screen opened by the list is accepted.
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AddressListActivity.REQUEST_EDIT, opened.requestCode);
        // Building from the captured intent keeps its extras, so an edit opened from a row carries
        // that row's address.
        AddressEditActivity activity = Robolectric.buildActivity(AddressEditActivity.class, opened.intent).setup().get();
        // A province adapter with at least one entry means the district list has arrived and been
        // bound.
        await(() -> activity.provinceSelectView.getAdapter() != null && activity.provinceSelectView.getAdapter().getCount() > 0);
        return activity;
    }

    /** Hands the edit screen's result back to the list, which loads the user's addresses again. */
    static void back(AddressListActivity list, AddressEditActivity activity) {
        // Waits for the edit screen to finish, then hands its result code and data to the list;
        // Robolectric matches the request intent to recover the request code.
        await(activity::isFinishing);
        shadowOf(list).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }

    /** The list's row of the person, or null. */
    static AddressItemView row(AddressListActivity list, String name) {
        // Compares each attached row's name exactly and returns null when none matches, so the
        // awaits below can test both for appearance and for removal.
        for (int i = 0; i < list.listView.getChildCount(); i++) {
            AddressItemView row = (AddressItemView) list.listView.getChildAt(i);
            if (row.nameView.getText().toString().equals(name)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void anAddressAddedFromTheListIsListedThenEditedAndDeleted() {
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // The list first loads the user's existing addresses, among them 李四.
        await(() -> row(list, "李四") != null);
        list.findViewById(com.vallenix.android.module.address.R.id.address_add).performClick();

        // A new address picks from the server's districts, and is saved with the fields typed.
        AddressEditActivity activity = edit(list);
        // The server's district list has two provinces, and the spinners start on the first
        // province and its first county.
        assertEquals(2, activity.provinceSelectView.getAdapter().getCount());
        assertEquals("北京市", activity.provinceSelectView.getSelectedItem());
        assertEquals("东城区", activity.countrySelectView.getSelectedItem());
        activity.nameView.setText("王五");
        activity.phoneView.setText("13700000000");
        activity.streetView.setText("东长安街5号");
        activity.saveBtn.performClick();
        back(list, activity);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries the saved address under the key address.
        Address saved = shadowOf(activity).getResultIntent().getParcelableExtra("address");
        assertEquals("东城区", saved.getCounty());
        await(() -> row(list, "王五") != null);
        // The row joins province, city, county and street with no separator: 北京市 + 北京市 + 东城区 +
        // 东长安街5号.
        assertEquals("北京市北京市东城区东长安街5号", row(list, "王五").addressView.getText().toString());

        // Edited, it is listed as changed.
        row(list, "王五").performClick();
        activity = edit(list);
        // A row click opens the edit screen on that same address, matched by id.
        assertEquals(saved.getId(), activity.address.getId());
        activity.streetView.setText("东长安街6号");
        activity.saveBtn.performClick();
        back(list, activity);
        // Waits for the reloaded list to show the changed street.
        await(() -> row(list, "王五") != null && row(list, "王五").addressView.getText().toString().endsWith("东长安街6号"));

        // Deleted, it is gone; the others stay.
        row(list, "王五").performClick();
        activity = edit(list);
        // An existing address shows a 删除 action in the title bar, which the next click triggers.
        assertTrue(AppLauncher.visibleTexts(activity).contains("删除"));
        activity.titleBar.getRightTextView().performClick();
        back(list, activity);
        // A deletion finishes with result code 1000 instead of RESULT_OK.
        assertEquals(1000, shadowOf(activity).getResultCode());
        await(() -> row(list, "王五") == null && row(list, "李四") != null);
    }

    @Test
    public void anIncompleteFormIsNotSent() {
        // Built with no intent, so the form is for a new address.
        AddressEditActivity activity = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        await(() -> activity.provinceSelectView.getAdapter() != null && activity.provinceSelectView.getAdapter().getCount() > 0);
        // The request count before saving lets the check below show that nothing was sent.
        int before = StandInServer.instance.getRequests().size();

        activity.nameView.setText("王五");
        // A seven-digit phone number makes the form incomplete even though every field has text.
        activity.phoneView.setText("1370000");
        activity.streetView.setText("东长安街5号");
        activity.saveBtn.performClick();

        assertEquals("请填写完整的收货人、手机号和详细地址", ShadowToast.getTextOfLatestToast());
        // Focus moves to the phone field, the field the check rejected.
        assertTrue(activity.phoneView.hasFocus());
        assertEquals(before, StandInServer.instance.getRequests().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutADistrictListTheFormSaysSoAndCloses() {
        // The server has no district list yet: its version is empty
        StandInServer.instance.addRoute("GET", "*/android/district/pullurl", "address-district-url-none.json", 200);
        try {
            AddressEditActivity activity = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
            // With no district list the activity finishes itself instead of showing the form.
            await(activity::isFinishing);

            assertEquals("获取地区列表失败", ShadowToast.getTextOfLatestToast());
        } finally {
            // Runs even when an assertion fails, taking route 0 off the server's shared list so
            // the override is not left for later tests.
            StandInServer.instance.routes.remove(0);
        }
    }

    @Test
    public void anEditTheServerRefusesLeavesTheAddressAsItWas() {
        // An address that is no longer on the server (deleted elsewhere)
        Address gone = JsonUtils.fromJson("{\"id\":999,\"name\":\"李四\",\"phone\":\"13700000000\",\"province\":\"北京市\","
                + "\"city\":\"北京市\",\"county\":\"东城区\",\"address\":\"东长安街1号\"}", Address.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The dialog is hosted by a plain FragmentActivity and given the address to edit.
        AddressAddDialog dialog = new AddressAddDialog(host, new DialogManager(host), null, gone, null);
        dialog.show();
        dialog.detailView.setText("东长安街2号");
        dialog.findViewById(com.vallenix.android.module.address.R.id.submit).performClick();
        // The server answers that it has no such address, which the app shows
        await(() -> StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains("/android/my/addresses/999/update"))
                && ShadowToast.getLatestToast() != null);

        // The address object keeps its old street, so the typed change is not applied when the
        // server refuses it.
        assertEquals("东长安街1号", gone.getAddress());
        // The dialog stays open after the refusal.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theLogisticsOfAnOrdersPackagesAreShown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsDetailActivity.class)
                .putExtra("productSetId", "501");
        // The activity reads the productSetId extra and asks the server for that set's logistics.
        LogisticsDetailActivity activity = Robolectric.buildActivity(LogisticsDetailActivity.class, intent).setup().get();
        await(() -> activity.adapter.getItemCount() > 0);
        RecyclerView list = activity.recyclerView;
        // The list is measured and laid out so findViewHolderForAdapterPosition can return bound
        // holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // The request is a GET whose query ends with the product set id passed in the extra.
        assertTrue(StandInServer.instance.getRequests().stream().anyMatch(r ->
                r.startsWith("GET api.example/android/orders/logistics/detail?") && r.endsWith("express_product_set_id=501")));
        // Two packages, each with its own express company, number and track list.
        assertEquals(2, activity.adapter.getItemCount());
        ProductExpressAdapter.ProductExpressViewHolder first =
                (ProductExpressAdapter.ProductExpressViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("物流配送： 顺丰速运", first.express.getText().toString());
        assertEquals("SF1000000001", first.expressNumber.getText().toString());
        // The first package's tracker has two entries.
        assertEquals(2, first.logisticsTracker.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.errorMessageView.getVisibility());
    }

    @Test
    public void anOrderNotSentYetSaysSo() {
        // This route answers the logistics request with an empty list.
        StandInServer.instance.addRoute("GET", "*/android/orders/logistics/detail", "empty-list.json", 200);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsDetailActivity.class)
                    .putExtra("productSetId", "502");
            LogisticsDetailActivity activity = Robolectric.buildActivity(LogisticsDetailActivity.class, intent).setup().get();
            // An empty answer shows the error message and hides the list.
            await(() -> activity.errorMessageView.getVisibility() == View.VISIBLE);

            assertEquals("商品还未发货，请耐心等待", activity.errorMessageView.getText().toString());
            assertEquals(View.GONE, activity.recyclerView.getVisibility());
        } finally {
            StandInServer.instance.routes.remove(0);
        }
    }

    @Test
    public void districtCodesHoldTheirProvinceAndCity() {
        // A three-level tree: 北京市 with one city and one county, and 广东省 with two cities, 深圳市
        // holding two counties.
        List<District> rows = JsonUtils.fromJson("[{\"value\":{\"name\":\"北京市\"},\"children\":[{\"value\":{\"name\":\"北京市\"},"
                + "\"children\":[{\"value\":{\"name\":\"东城区\"}}]}]},{\"value\":{\"name\":\"广东省\"},\"children\":["
                + "{\"value\":{\"name\":\"广州市\"},\"children\":[{\"value\":{\"name\":\"天河区\"}}]},"
                + "{\"value\":{\"name\":\"深圳市\"},\"children\":[{\"value\":{\"name\":\"南山区\"}},{\"value\":{\"name\":\"福田区\"}}]}]}]",
                new com.google.gson.reflect.TypeToken<List<District>>() { }.getType());
        CityListParser parser = new CityListParser(RuntimeEnvironment.getApplication());
        // Clearing first means the ids come from this tree alone, not from places built earlier.
        parser.clearPlaces();
        parser.buildPlaces(rows);

        PlaceManager places = PlaceManager.getInstance();
        Place guangdong = places.findProvince("广东省");
        // The expected ids follow position: the second province is 120000, its second city 120200,
        // and that city's second county 120202.
        assertEquals(120000, guangdong.getId());
        List<Place> cities = places.getCities(guangdong.getId());
        assertEquals(2, cities.size());
        assertEquals("深圳市", cities.get(1).getName());
        assertEquals(120200, cities.get(1).getId());
        List<Place> counties = places.getCounties(places.findCity("深圳市").getId());
        assertEquals("南山区", counties.get(0).getName());
        assertEquals(120202, counties.get(1).getId());
        // Beijing's county is not among Shenzhen's, nor its city among Guangdong's
        assertEquals(1, places.getCounties(110100).size());
        assertEquals(3, counties.get(0).getType());
    }
}
