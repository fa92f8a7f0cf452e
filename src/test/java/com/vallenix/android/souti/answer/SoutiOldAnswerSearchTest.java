/*
 * Starts the older search screen by an explicit intent that carries the textbook answer type. It
 * sends a keyword by dispatching an Enter key on the screen's field, then checks the result list,
 * the server's request log and the empty view. Both tests use the one server started when the
 * class loads, so the blank-keyword test compares request counts taken before and after.
 */
package com.vallenix.android.souti.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.module.souti.answer.constant.AnswerType;
import com.vallenix.android.module.souti.answer.search_old.SoutiAnswerSearchActivity;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;
import unnamed.AppContext;

/**
 * The older answer search screen (search_old, kept beside the one that /answer/search opens;
 * nothing routes to it, so the test starts it by intent): a keyword typed and sent with Enter
 * lists the textbooks whose names hold it under a header, and a blank keyword is not sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiOldAnswerSearchTest {

    static {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
    }

    SoutiAnswerSearchActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoutiAnswerSearchActivity.class);
        // The screen reads its answer type from this extra; with TEXTBOOK, the request check below
        // expects the textbook search path.
        intent.putExtra("answerType", AnswerType.TEXTBOOK);
        return Robolectric.buildActivity(SoutiAnswerSearchActivity.class, intent).setup().get();
    }

    static void enter(SoutiAnswerSearchActivity page, String keyword) {
        page.searchEdit.setText(keyword);
        // Only the ACTION_UP event is dispatched, and both tests expect that event alone to start
        // or refuse the search.
        page.searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void keywordListsTheServersTextbooksUnderAHeader() {
        SoutiAnswerSearchActivity page = open();
        enter(page, "高等数学");

        RecyclerView list = page.findViewById(R.id.container);
        AppLauncher.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("a header and the one textbook whose name holds the keyword", 2, list.getAdapter().getItemCount());
        assertTrue(StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.contains("/answer/search/textbooks") && r.contains("%E9%AB%98%E7%AD%89%E6%95%B0%E5%AD%A6")));
        assertEquals(View.GONE, page.emptyView.getVisibility());
    }

    @Test
    public void blankKeywordIsNotSent() throws Exception {
        SoutiAnswerSearchActivity page = open();
        // All requests are counted, not only searches, so any request at all would show that the
        // blank keyword was sent.
        int before = StandInServer.instance.getRequests().size();
        enter(page, "   ");

        assertEquals("请输入要查询的关键词", AppLauncher.toastText());
        assertEquals(before, StandInServer.instance.getRequests().size());
        // With no request made, the result adapter holds no rows.
        assertEquals(0, page.resultAdapter.getItemCount());
    }
}
