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

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.module.address.activity.AddressEditActivity;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.address.data.District;
import com.vallenix.android.module.address.db.Place;
import com.vallenix.android.module.address.logic.CityListParser;
import com.vallenix.android.module.address.logistics.LogisticsDetailActivity;
import com.vallenix.android.module.address.logistics.ProductExpressAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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
        StandInServer.start();
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
    }


    @Test
    public void aNewAddressIsPickedFromTheServersDistrictsAndSaved() {
        AddressEditActivity activity = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        await(() -> activity.provinceSelectView.getAdapter() != null && activity.provinceSelectView.getAdapter().getCount() > 0);

        assertEquals(2, activity.provinceSelectView.getAdapter().getCount());
        assertEquals("北京市", activity.provinceSelectView.getSelectedItem());
        assertEquals("东城区", activity.countrySelectView.getSelectedItem());

        activity.nameView.setText("王五");
        activity.phoneView.setText("13700000000");
        activity.streetView.setText("东长安街5号");
        activity.saveBtn.performClick();
        await(activity::isFinishing);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        String sent = StandInServer.instance.store.get("api.example/android/my/addresses/add");
        assertNotNull(sent);
        assertTrue(sent.contains("\"name\":\"王五\""));
        assertTrue(sent.contains("\"county\":\"东城区\""));
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(3, ((Address) result.getParcelableExtra("address")).getId());
    }

    @Test
    public void anIncompleteFormIsNotSent() {
        AddressEditActivity activity = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        await(() -> activity.provinceSelectView.getAdapter() != null && activity.provinceSelectView.getAdapter().getCount() > 0);
        int before = StandInServer.instance.getRequests().size();

        activity.nameView.setText("王五");
        activity.phoneView.setText("1370000");
        activity.streetView.setText("东长安街5号");
        activity.saveBtn.performClick();

        assertEquals("请填写完整的收货人、手机号和详细地址", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.phoneView.hasFocus());
        assertEquals(before, StandInServer.instance.getRequests().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theLogisticsOfAnOrdersPackagesAreShown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsDetailActivity.class)
                .putExtra("productSetId", "501");
        LogisticsDetailActivity activity = Robolectric.buildActivity(LogisticsDetailActivity.class, intent).setup().get();
        await(() -> activity.adapter.getItemCount() > 0);
        RecyclerView list = activity.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertTrue(StandInServer.instance.getRequests().stream().anyMatch(r ->
                r.startsWith("GET api.example/android/orders/logistics/detail?") && r.endsWith("express_product_set_id=501")));
        assertEquals(2, activity.adapter.getItemCount());
        ProductExpressAdapter.ProductExpressViewHolder first =
                (ProductExpressAdapter.ProductExpressViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("物流配送： 顺丰速运", first.express.getText().toString());
        assertEquals("SF1000000001", first.expressNumber.getText().toString());
        assertEquals(2, first.logisticsTracker.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.errorMessageView.getVisibility());
    }

    @Test
    public void anOrderNotSentYetSaysSo() {
        StandInServer.instance.addRoute("GET", "*/android/orders/logistics/detail", "empty-list.json", 200);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsDetailActivity.class)
                    .putExtra("productSetId", "502");
            LogisticsDetailActivity activity = Robolectric.buildActivity(LogisticsDetailActivity.class, intent).setup().get();
            await(() -> activity.errorMessageView.getVisibility() == View.VISIBLE);

            assertEquals("商品还未发货，请耐心等待", activity.errorMessageView.getText().toString());
            assertEquals(View.GONE, activity.recyclerView.getVisibility());
        } finally {
            StandInServer.instance.routes.remove(0);
        }
    }

    @Test
    public void districtCodesHoldTheirProvinceAndCity() {
        List<District> rows = JsonUtils.fromJson("[{\"value\":{\"name\":\"北京市\"},\"children\":[{\"value\":{\"name\":\"北京市\"},"
                + "\"children\":[{\"value\":{\"name\":\"东城区\"}}]}]},{\"value\":{\"name\":\"广东省\"},\"children\":["
                + "{\"value\":{\"name\":\"广州市\"},\"children\":[{\"value\":{\"name\":\"天河区\"}}]},"
                + "{\"value\":{\"name\":\"深圳市\"},\"children\":[{\"value\":{\"name\":\"南山区\"}},{\"value\":{\"name\":\"福田区\"}}]}]}]",
                new com.google.gson.reflect.TypeToken<List<District>>() { }.getType());
        CityListParser parser = new CityListParser(RuntimeEnvironment.getApplication());
        parser.clearPlaces();
        parser.buildPlaces(rows);

        PlaceManager places = PlaceManager.getInstance();
        Place guangdong = places.findProvince("广东省");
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
