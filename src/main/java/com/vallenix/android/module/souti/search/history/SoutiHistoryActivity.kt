/*
 * Hosts two HistoryListFragment pages, of type 1 and type 2, in a view pager with tabs, and owns
 * the title-bar toggle for editing mode. The activity keeps its own editing flag, updates the
 * title text and forwards each change only to the fragment on the current page. Selecting a tab
 * logs the click and resets editing to off.
 */
package com.vallenix.android.module.souti.search.history

import android.os.Bundle
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.module.souti.search.databinding.SoutiHistoryActivityBinding
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.ui.tablayout.TabLayout
import com.vallenix.android.viewbinding.ViewBinding
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import unnamed.ClickLogger
import unnamed.EditableComponent
import unnamed.EventTracker
import unnamed.TabPagerAdapter

@Route("/souti/history")
class SoutiHistoryActivity : BaseActivity(), EditableComponent {

    @ViewBinding
    private lateinit var binding: SoutiHistoryActivityBinding
    private lateinit var adapter: TabPagerAdapter
    private var editing: Boolean = false

    private fun initTabs() {
        // The order of the items ties tab position 0 to type 1 and position 1 to type 2, matching
        // the positions used by the click logging below.
        val items =
            FragmentPagerItems.with(self)
                .add(
                    "拍照搜题",
                    HistoryListFragment::class.java,
                    HistoryListFragment.createArguments(1)
                )
                .add(
                    "文本搜题",
                    HistoryListFragment::class.java,
                    HistoryListFragment.createArguments(2)
                )
                .create()
        adapter = TabPagerAdapter(supportFragmentManager, items)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> ClickLogger.log(10012003)
                    1 -> ClickLogger.log(10012004)
                }
                // Each tab change resets the editing flag and the title text to the non-editing
                // state.
                setEditingMode(false)
            }
        })
        // The right text of the title bar toggles editing mode on and off.
        binding.titleBar.rightTextView.setOnClickListener { setEditingMode(!isEditing()) }
        // Sets the initial title text to the non-editing label.
        setEditingMode(false)
    }

    fun isEditing(): Boolean {
        return editing
    }

    fun setEditing(editing: Boolean) {
        this.editing = editing
    }

    override fun getPageName(): String {
        return "searchrecord"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tabs are built before the page-view logging.
        initTabs()
        ClickLogger.log(10012001)
        EventTracker.getInstance()
            .track("st_searchrecord_pageview")
    }

    /**
     * Unlike the fragment, this sets its flag and title text on every call and leaves skipping
     * unchanged states to the fragment. Only the current page receives the new state, and only if
     * it implements EditableComponent.
     */
    override fun setEditingMode(editing: Boolean) {
        setEditing(editing)
        binding.titleBar.setRightText(if (isEditing()) "取消" else "管理")
        val fragment = adapter.getPage(binding.viewPager.currentItem)
        if (fragment is EditableComponent) {
            fragment.setEditingMode(isEditing())
        }
    }
}
