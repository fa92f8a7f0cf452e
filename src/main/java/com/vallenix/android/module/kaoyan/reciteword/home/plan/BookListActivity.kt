/*
 * Lists the word books for one course and lets the user pick one. onCreate sets up the collapsing
 * toolbar and resolves the user's state through UserState.loadState, then loadBookList fetches the
 * book list (plus reciting users when no valid state exists) in one zipped request and hands both
 * results to showBooks. A tap on a row goes through selectBook, which opens the study plan, offers
 * a reset for a finished book via resetBookData, or calls selectWordBook and returns home. The
 * state field is read by all of these to choose titles, the header, badges and tracking events.
 */
package com.vallenix.android.module.kaoyan.reciteword.home.plan

import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.module.kaoyan.reciteword.R
import com.vallenix.android.module.kaoyan.reciteword.data.UserState
import com.vallenix.android.module.kaoyan.reciteword.data.WordBooksSummary
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordBookBaseItemBinding
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordPlanBookListActivityBinding
import com.vallenix.android.module.kaoyan.reciteword.utils.HomeUtils
import com.vallenix.android.module.kaoyan.ui.coordinator.AppBarUtils
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.observer.BaseObserver
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.vallenix.android.router.annotation.PathVariable
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import unnamed.ApiObservable
import unnamed.AvatarAdapter
import unnamed.BaseAdapter
import unnamed.Callback
import unnamed.DensityUtils
import unnamed.KyAppLogger
import unnamed.LabelFlowHelper
import unnamed.LayoutUtils2
import unnamed.MainScheduler
import unnamed.PagerSnapper
import unnamed.ReciteApiFactory
import unnamed.ReciteNavigator
import unnamed.ReciteStatTracker
import unnamed.ReciteUsers
import unnamed.ReciteWordDialogs
import unnamed.RxSchedulers
import unnamed.StatusBarUtils
import unnamed.TitleScrollHelper
import unnamed.formatCount
import unnamed.loadImage
import unnamed.toInvisibleVisibility

@Route("/{tiCourse}/reciteword/plan/book_list")
class BookListActivity : BaseActivity() {

    /**
     * Course key from the route path; every API factory, navigation and logging call in this
     * screen is scoped by it.
     */
    @PathVariable
    lateinit var tiCourse: String

    /**
     * Starts as the request parameter handed to UserState.loadState, then is overwritten in
     * loadBookList with the resolved value, so isStateSelected reflects the loaded state rather
     * than the incoming one.
     */
    @RequestParam
    var state: Int = 0

    @ViewBinding
    lateinit var binding: KaoyanRecitewordPlanBookListActivityBinding

    private fun initCollapsingToolbar() {
        StatusBarUtils.setTransparent(window)
        TitleScrollHelper(0.5f, object : TitleScrollHelper.Listener {
            override fun onExpanded() {
                binding.titleBar.setLeftImage(R.drawable.title_bar_back)
            }

            // The title's bias and size follow the offset: at 0 it sits at horizontal 0, vertical
            // 0.5, 16sp; at 1 it moves to 0.5, 0.75, 17sp.
            override fun onScroll(verticalOffset: Float) {
                binding.alphaMask.alpha = verticalOffset
                binding.divider.alpha = 1 - verticalOffset
                // Move and enlarge the title along with the scroll progress
                (binding.title.layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalBias = verticalOffset * 0.5f
                    verticalBias = 0.25f * verticalOffset + 0.5f
                }.also {
                    binding.title.layoutParams = it
                }
                binding.title.textSize = 16 + verticalOffset
            }

            override fun onCollapsed() {
                binding.titleBar.setLeftImage(R.drawable.title_bar_back_white)
            }
        }).attachTo(binding.collapseToolbar, binding.appBar)
        // Keeps the mask as tall as the collapsing toolbar so the alpha fade covers it fully.
        LayoutUtils2.scheduleHeightSync(binding.collapseToolbar, binding.alphaMask)
        // Scrolling stays off until showBooks turns it on, which happens only when the
        // reciting-users header is shown.
        AppBarUtils.setScrollEnabled(binding.appBar, false)
    }

    private fun isStateSelected() = UserState.isValidState(state)

    private fun setupHeaderList(state: ReciteUsers) {
        // Reverse layout fills the avatar row from the right, so the overlap from
        // LeftOffsetDecoration stacks each avatar over its neighbour.
        binding.avatars.layoutManager = LinearLayoutManager(self, RecyclerView.HORIZONTAL, true)
        binding.avatars.adapter = AvatarAdapter().apply {
            replaceItems(state.avatars)
        }
        binding.avatars.addItemDecoration(LeftOffsetDecoration())
        PagerSnapper().attachToRecyclerView(binding.avatars)
        binding.studyCnt.text = "等${formatCount(state.count)}在背"
        // Auto scroll is stopped again in onDestroy.
        binding.avatars.startAutoScroll()
    }

    private fun loadBookList(state: Int) {
        // Stores the resolved state so later calls to isStateSelected, selectBook and showBooks
        // agree with what was loaded.
        this.state = state

        val api = ReciteApiFactory.create(tiCourse)
        // Reciting users are only requested when no state has been chosen yet
        val recitingUsers = if (UserState.isValidState(state))
            // With a valid state the users side is an immediate empty response, so the zip emits
            // once the book list arrives and showBooks gets null users.
            ApiObservable.just(BaseRsp())
        else
            api.recitingUsers
        // zip emits only after both requests succeed and pairs their data fields.
        ApiObservable.zip(recitingUsers, api.wordBookList) { usersRsp: BaseRsp<ReciteUsers?>, booksRsp: BaseRsp<List<WordBooksSummary>> ->
            Pair(usersRsp.data, booksRsp.data)
        }
            .subscribeOn(RxSchedulers.newThread())
            .observeOn(MainScheduler.mainThread())
            .subscribe(object : BaseObserver<Pair<ReciteUsers?, List<WordBooksSummary>>>(this@BookListActivity) {

                override fun onStart() {
                    dialogManager.dismissProgress()
                }

                override fun onHttpError(code: Int, tr: Throwable) {
                    super.onHttpError(code, tr)
                    // An HTTP error on either request closes the screen.
                    finish()
                }

                override fun onData(data: Pair<ReciteUsers?, List<WordBooksSummary>>) {
                    showBooks(data.first, data.second)
                }
            })
    }

    private fun showBooks(state: ReciteUsers?, bookList: List<WordBooksSummary>) {
        binding.title.text = if (isStateSelected()) "单词书库" else "选择一本喜欢的单词书"

        // The header, title prefix and expandable app bar appear only for a user without a valid
        // state whose users response carried data.
        if (!isStateSelected() && state != null) {
            binding.titlePrefix.visibility = View.VISIBLE
            AppBarUtils.setScrollEnabled(binding.appBar, true)
            binding.appBar.setExpanded(true, true)
            setupHeaderList(state)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter shows the current-book badge only in the selected-state mode; taps always
        // enter selectBook unforced.
        binding.recyclerView.adapter = BookItemAdapter(isStateSelected()) { book ->
            selectBook(book, false)
        }.apply {
            replaceItems(bookList)
        }
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration())
        if (isStateSelected()) {
            KyAppLogger.logShowByName(tiCourse, "ky.word.book.stack")
        } else {
            ReciteStatTracker.trackFirstShow("选择词书")
        }
    }

    /**
     * The isForce flag skips both early branches and the click tracking, going straight to
     * selectWordBook.
     */
    private fun selectBook(book: WordBooksSummary, isForce: Boolean) {
        // A book without a plan goes to the study plan screen and this screen closes; tracking
        // differs by whether a state was selected.
        if (!book.isLearning && !isForce) {
            ReciteNavigator.openStudyPlan(self, tiCourse, state, book)
            if (isStateSelected()) {
                ReciteStatTracker.trackBookStackClick(book.wordbookId.toString(), "无计划")
            } else {
                ReciteStatTracker.trackFirstClickBook(book.wordbookId.toString())
            }
            finish()
            return
        }
        // A finished book is not selected directly; confirming the dialog runs resetBookData.
        if (book.isFinished && !isForce) {
            ReciteWordDialogs.showConfirmDialog(self, dialogManager) {
                resetBookData(book)
            }
            ReciteStatTracker.trackBookStackClick(book.wordbookId.toString(), "已完成")
            return
        }
        if (!isForce) {
            ReciteStatTracker.trackBookStackClick(book.wordbookId.toString(), "有计划未完成")
        }

        // The progress dialog is dismissed in onStart after the base observer's own start
        // handling.
        dialogManager.showProgress(this, null)
        ReciteApiFactory.create(tiCourse).selectWordBook(book.wordbookId)
            .subscribeOn(RxSchedulers.newThread())
            .observeOn(MainScheduler.mainThread())
            .subscribe(object : BaseRspObserver<Boolean>(this@BookListActivity) {
                override fun onStart() {
                    super.onStart()
                    dialogManager.dismissProgress()
                }

                override fun onHttpError(code: Int, tr: Throwable) {
                    super.onHttpError(code, tr)
                    ToastUtils.showShort(R.string.network_error)
                }

                // Only a true result moves on to home and closes this screen; false leaves the
                // list open with a failure toast.
                override fun onValue(ret: Boolean) {
                    if (!ret) {
                        ToastUtils.showShort("操作失败")
                    } else {
                        ReciteNavigator.openHome(tiCourse)
                        finish()
                    }
                }
            })
    }

    private fun resetBookData(book: WordBooksSummary) {
        dialogManager.showProgress(this, null)
        // On success the book is selected again with isForce true, so the finished check does not
        // reopen the dialog.
        HomeUtils.queryBookStatus(tiCourse, book.wordbookId, this) {
            dialogManager.dismissProgress()
            if (it) {
                ToastUtils.showShort("已重置学习数据")
                selectBook(book, true)
            } else {
                ToastUtils.showShort(R.string.network_error)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initCollapsingToolbar()

        // Progress stays up until the book-list subscription starts in loadBookList.
        dialogManager.showProgress(this, "")
        UserState.loadState(state, tiCourse, this) {
            loadBookList(it)
        }
    }

    /**
     * Stops the avatar auto scroll before the view tears down.
     */
    override fun onDestroy() {
        binding.avatars.stopAutoScroll()
        super.onDestroy()
    }

    /**
     * Binds one book row; showCurrent comes from isStateSelected and selectConsumer routes taps
     * back to selectBook.
     */
    class BookItemAdapter(
        private val showCurrent: Boolean,
        private val selectConsumer: Callback<WordBooksSummary>
    ) : BaseAdapter<WordBooksSummary, KaoyanRecitewordBookBaseItemBinding>(
        KaoyanRecitewordBookBaseItemBinding::class.java
    ) {
        override fun bind(
            binding: KaoyanRecitewordBookBaseItemBinding,
            item: WordBooksSummary
        ) {
            binding.bookName.text = item.title
            binding.bookCover.loadImage(item.icon, DensityUtils.dp(5f))
            binding.root.setOnClickListener {
                selectConsumer.accept(item)
            }
            val desc = binding.desc
            desc.root.visibility = View.VISIBLE
            desc.bookDesc.text = item.subTitle
            // A learning book with 120 of 5500 words learned reads "120/5500 词"; otherwise just
            // "5500 词".
            desc.bookWordNum.text = (if (item.isLearning)
                item.learnedWordNum.toString() + "/"
            else
                "") + item.wordNum + " 词"
            desc.bookStatus.let {
                // The badge shows for a finished book, or for the current book when showCurrent is
                // set; it is checked and uses the restart label only when finished.
                it.visibility = toInvisibleVisibility(item.isFinished || (showCurrent && item.isCurLearning))
                it.isChecked = item.isFinished
                it.text = if (item.isFinished) "重新学习" else "正在学习"
            }
            LabelFlowHelper.addLabels(desc.labels, item.labels)
        }
    }
}
