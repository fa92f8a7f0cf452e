package com.vallenix.android.ke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.business.salecenter.data.SaleGuide;
import com.vallenix.android.ke.home.GoodsGuideViewHolder;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.server.StandInServer;
import unnamed.AppContext;

/**
 * A goods list's guide row against the stand-in server: the guides of a guide goods come from its
 * guide centre, or from those the list keeps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class KeGoodsGuideRowTest {

    static {
        StandInServer.start();
    }

    /** A row rebound, before its guides came, to goods whose guides the list keeps goes on showing those. */
    @Test
    public void aRowReboundToKeptGuidesKeepsThemWhenTheEarlierGoodsGuidesCome() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        StandInServer.instance.addRoute("GET", "*/android/v3/guide_center/81/guides", "empty-list.json", 200);
        try {
            Activity page = Robolectric.buildActivity(Activity.class).setup().get();
            SaleGuide kept = new SaleGuide();
            kept.id = 6002;
            Map<Integer, List<SaleGuide>> stored = new HashMap<>();
            stored.put(82, List.of(kept));
            GoodsGuideViewHolder row = new GoodsGuideViewHolder(new FrameLayout(page), "gwy", stored);

            row.bind(guideGoods(81));
            Goods shown = guideGoods(82);
            row.bind(shown);
            // time for the earlier goods' call to be answered
            AppLauncher.idle(2000);

            assertSame(shown, row.guideAdapter.goods);
            assertEquals(List.of(kept), row.guideAdapter.guides);
        } finally {
            StandInServer.instance.routes.remove(0);
        }
    }

    /** A guide goods (content type 13) whose entry opens the guide centre of the id. */
    static Goods guideGoods(int targetId) {
        Goods goods = new Goods();
        goods.setContentType(13);
        goods.guideContentSummary = new Goods.GuideContentSummary();
        goods.guideContentSummary.targetId = targetId;
        return goods;
    }
}
