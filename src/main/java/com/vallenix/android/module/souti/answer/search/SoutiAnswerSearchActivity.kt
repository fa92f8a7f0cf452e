/*
 * Runs a search screen. Each edit of the field asks the repository for suggestion words, which
 * appear in a list below it. Submitting by the search button, the Enter or Search key, or a tapped
 * suggestion starts two requests, for online lessons and for textbooks, and merges them into one
 * SearchResult. That result goes to the fragments of a two-tab pager, after a possible switch to
 * the tab that has results. A request counter shared by suggestion loading and searching drops
 * stale suggestion replies, and onCreate focuses the field and opens the keyboard after a 500 ms
 * delay.
 */
package com.vallenix.android.module.souti.answer.search

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.module.souti.answer.databinding.SoutiAnswerSearchActivityNewBinding
import com.vallenix.android.module.souti.answer.databinding.SoutiAnswerSearchAssociateItemBinding
import com.vallenix.android.module.souti.answer.search.fragment.OnlineLessonFragment
import com.vallenix.android.module.souti.answer.search.fragment.TextbookFragment
import com.vallenix.android.retrofit.observer.BaseObserver
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.ui.tablayout.TabLayout
import com.vallenix.android.viewbinding.ViewBinding
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import unnamed.ApiObservable
import unnamed.AppServiceProvider
import unnamed.BaseAdapter
import unnamed.Callback
import unnamed.DensityUtils2
import unnamed.ListUtils
import unnamed.MainScheduler
import unnamed.RspListExtractor
import unnamed.Schedulers
import unnamed.TabPagerAdapter
import unnamed.SearchRepository
import unnamed.StringUtils
import unnamed.VisibilityUtils

@Route(value = ["/answer/search"])
class SoutiAnswerSearchActivity : BaseActivity() {

    @ViewBinding
    private lateinit var binding: SoutiAnswerSearchActivityNewBinding

    private lateinit var associateAdapter: AssociateAdapter

    private val repository: SearchRepository = AppServiceProvider.getAppService()

    // Only the reply to the latest suggestion request, made before any later search, is shown.
    private var associateRequestId = 0

    // Switches to the other tab when the current one has no results but the other one does.
    private fun selectNonEmptyTab(result: SearchResult) {
        // Position 0 is the textbook page and 1 the online lesson page, in the order the pager
        // adapter adds them. Example: on tab 0 with no textbooks and three online lessons,
        // hasCurrent is false and hasOther is true, so tab 1 is selected.
        val tab = binding.tabLayout.selectedTabPosition
        val hasTextbook = ListUtils.isNotEmpty(result.textbookList)
        val hasOnlineLesson = ListUtils.isNotEmpty(result.onlineLessonList)
        val hasCurrent = if (tab == 0) hasTextbook else hasOnlineLesson
        val hasOther = if (tab == 0) hasOnlineLesson else hasTextbook
        // When both lists are empty the current tab stays.
        if (hasCurrent || !hasOther) return
        val otherTab = binding.tabLayout.getTabAt(if (tab == 0) 1 else 0)
        otherTab?.select()
    }

    private fun showSearchInput() {
        binding.run {
            searchEdit.run {
                requestFocus()
                setCursorVisible(true)
            }
            // The panel reopens only for non-blank text, so a whitespace-only field does not
            // reveal it.
            if (searchEdit.text.toString().trim().isNotEmpty()) {
                associateContainer.visibility = View.VISIBLE
            }
            KeyboardUtils.showSoftInput(searchEdit)
        }
    }

    private fun initSearchViews() = binding.run {
        associateRecyclerView.layoutManager = LinearLayoutManager(self)
        // The suggestion's setText fires afterTextChanged and starts a new suggestion request, but
        // search then bumps associateRequestId, so that reply is dropped.
        associateAdapter = AssociateAdapter({ keyword: String ->
            searchEdit.setText(keyword)
            search(keyword)
        })
        associateRecyclerView.adapter = associateAdapter

        back.setOnClickListener {
            onBackPressed()
        }
        clear.setOnClickListener {
            // The empty text hides the clear button and the panel through afterTextChanged, and
            // the empty SearchResult clears what the fragments show.
            searchEdit.setText("")
            showResults(SearchResult())
            showSearchInput()
        }
        searchEdit.setOnTouchListener { _, _ ->
            showSearchInput()
            // Returning false lets the EditText still handle the touch itself, for example to
            // place the cursor.
            false
        }
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // This runs for every change, including setText from code, so each one restarts
                // the suggestion lookup.
                clear.visibility = VisibilityUtils.toVisibility(s.isNotEmpty())
                loadAssociateWords(s.toString())
            }
        })
        search.setOnClickListener {
            onSearchSubmit()
        }
        searchEdit.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP &&
                (KeyEvent.KEYCODE_SEARCH == keyCode ||
                        KeyEvent.KEYCODE_ENTER == keyCode)) {
                onSearchSubmit()
                return@setOnKeyListener true
            }
            false
        }

    }

    private fun loadAssociateWords(query: String) {
        // The id is bumped before the empty check, so clearing the field also invalidates a
        // pending reply. Example: typing "ab" sends request 1, deleting the text makes the id 2
        // and hides the panel, and when reply 1 arrives it fails the check and is ignored.
        val requestId = ++associateRequestId
        if (query.isEmpty()) {
            binding.associateContainer.visibility = View.GONE
            return
        }
        repository.getAssociateWords(query)
            .subscribeOn(Schedulers.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe(object : BaseRspObserver<List<String>>(this) {
                override fun onData(data: List<String>) {
                    if (requestId != associateRequestId) return
                    // An empty suggestion list hides the panel instead of showing an empty one.
                    binding.associateContainer.visibility = VisibilityUtils.toVisibility(data.isNotEmpty())
                    associateAdapter.updateResults(query, data)
                }
            })
    }

    private fun drawTabIndicator(canvas: Canvas, mIndicatorRect: RectF): Boolean {
        // The rect passed in is moved up 5 dp in place and then filled with an opaque dark colour.
        mIndicatorRect.offset(0f, -DensityUtils2.dp2px(5f).toFloat())
        val paint = Paint()
        paint.color = 0xFF14161A.toInt()
        canvas.drawRect(mIndicatorRect, paint)
        return true
    }

    private fun initViewPager() {
        // Tabs and pager stay INVISIBLE, keeping their layout space, until showResults first makes
        // them visible.
        binding.tabContainer.visibility = View.INVISIBLE
        binding.viewPager.visibility = View.INVISIBLE
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Only the selected tab's label is bold.
                tab.getTabView().textView.typeface = Typeface.DEFAULT
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.getTabView().textView.typeface = Typeface.DEFAULT_BOLD
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        binding.tabLayout.setIndicatorRender(this::drawTabIndicator)
        // The order of these pages sets the tab indices that selectNonEmptyTab depends on.
        binding.viewPager.adapter = TabPagerAdapter(
            supportFragmentManager,
            FragmentPagerItems.with(self)
                .add("教材", TextbookFragment::class.java)
                .add("网课", OnlineLessonFragment::class.java)
                .create()
        )
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewPager()
        initSearchViews()
        // Focus and keyboard wait 500 ms after creation.
        binding.searchEdit.postDelayed({
            showSearchInput()
        }, 500)
    }

    /**
     * Input is trimmed, so whitespace-only text shows a toast instead of searching. The keyboard
     * is hidden in both branches.
     */
    private fun onSearchSubmit() = if (StringUtils.isEmpty(binding.searchEdit.text.toString().trim())) {
        hideSearchInput()
        ToastUtils.showShort("请输入要查询的关键词")
    } else {
        hideSearchInput()
        search(binding.searchEdit.text.toString().trim())
    }

    private fun hideSearchInput() {
        binding.apply {
            val editText = searchEdit
            editText.run {
                clearFocus()
                setCursorVisible(false)
            }
            KeyboardUtils.hideSoftInput(searchEdit)
        }
    }

    private fun showResults(result: SearchResult) {
        binding.tabContainer.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
        binding.associateContainer.visibility = View.GONE
        // Only fragments the manager holds at this moment receive the result.
        supportFragmentManager.fragments.forEach {
            if (it is OnlineLessonFragment) {
                it.showResult(result)
            }
            if (it is TextbookFragment) {
                it.showResult(result)
            }
        }

    }

    private fun search(query: String) {
        // This invalidates any pending suggestion reply, so it cannot reopen the panel over the
        // results.
        associateRequestId++
        getDialogManager().showProgress(self, "正在搜索")
        ApiObservable.zip(
            repository.searchOnlineLessons(query),
            repository.searchTextbooks(query)
        ) { onlineLessonRsp, textbookRsp ->
            SearchResult(
                query,
                RspListExtractor.extractList(onlineLessonRsp),
                RspListExtractor.extractList(textbookRsp)
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe(object : BaseObserver<SearchResult>() {
                // This closes the progress dialog opened at the start of search.
                override fun onFinish() {
                    super.onFinish()
                    getDialogManager().dismissProgress()
                }

                override fun onFailed(code: Int, e: Throwable) {
                    super.onFailed(code, e)
                    // Showing an empty result clears earlier results from both pages before the
                    // toast appears.
                    showResults(SearchResult())
                    ToastUtils.showShort("搜索异常，请重试～")
                }

                override fun onSuccess(result: SearchResult) {
                    // The tab is switched before the fragments are filled.
                    selectNonEmptyTab(result)
                    showResults(result)
                }
            })
    }

    /**
     * Binds suggestion rows and passes a tapped row's text to clickConsumer. The keyword stays
     * empty until updateResults sets it.
     */
    class AssociateAdapter(
        private val clickConsumer: Callback<String>,
        private var keyword: String = ""
    ) : BaseAdapter<String, SoutiAnswerSearchAssociateItemBinding>(
        SoutiAnswerSearchAssociateItemBinding::class.java
    ) {
        // Shows the typed keyword in grey regular weight and the rest of the suggestion in bold.
        override fun bind(binding: SoutiAnswerSearchAssociateItemBinding, item: String) {
            // The escaped keyword matches literally, so characters such as "." or "+" are not
            // regex syntax. With the limit of 2 only the first match splits: keyword "ab" and item
            // "xaby ab" give ["x", "y ab"], shown as bold "x", grey "ab" and bold "y ab".
            val split: List<String> = item.split(Regex.escape(keyword).toRegex(), 2)
            if (split.size == 2) {
                SpanUtils.with(binding.searchResult).append(split[0])
                    .setTypeface(Typeface.DEFAULT_BOLD).append(keyword)
                    .setTypeface(Typeface.DEFAULT).setForegroundColor(Color.parseColor("#73757B"))
                    .append(split[1]).setTypeface(Typeface.DEFAULT_BOLD)
                    .create()
            } else {
                // A suggestion that does not contain the keyword is shown entirely in bold.
                SpanUtils.with(binding.searchResult).append(item).setTypeface(Typeface.DEFAULT_BOLD)
                    .create()
            }
            binding.root.setOnClickListener {
                clickConsumer.accept(item)
            }
        }

        fun updateResults(keyword: String, results: List<String>) {
            // The keyword is stored before the items are replaced, so rows bound from the new list
            // highlight the query they were fetched for.
            this.keyword = keyword
            replaceItems(results)
        }
    }

}
