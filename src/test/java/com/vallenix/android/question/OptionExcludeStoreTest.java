package com.vallenix.android.question;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppContext;
import unnamed.OptionExcludeFactory;
import unnamed.PageRangeIndex;

/**
 * The options a user excluded in a question group, kept in the question pages' storage: what is
 * stored is what the group holds when it is compacted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class OptionExcludeStoreTest {

    @Test
    public void exclusionsTakenBackAreGoneWhenTheGroupIsLoadedAgain() {
        AppContext.init(RuntimeEnvironment.getApplication());
        PageRangeIndex store = OptionExcludeFactory.createExcludeStore(7, null);
        store.put(2, 1);
        store.compact();
        assertTrue(OptionExcludeFactory.createExcludeStore(7, null).contains(2, 1));

        store.remove(2, 1);
        store.compact();
        assertFalse(OptionExcludeFactory.createExcludeStore(7, null).contains(2, 1));
    }
}
