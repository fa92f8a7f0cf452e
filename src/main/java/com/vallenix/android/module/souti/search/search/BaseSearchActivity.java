package com.vallenix.android.module.souti.search.search;

import com.vallenix.android.base.activity.BaseActivity;

/**
 * Base of the search screens (taking a photo, cropping it).
 */
public abstract class BaseSearchActivity extends BaseActivity {
}
