/*
 * Lists one half of a study report, either new words or review words, chosen by an argument. It
 * shares WordStudyReportVM with its activity and fills the list at once from any report already
 * loaded. If nothing is loaded yet, it observes the LiveData and refills when the report arrives.
 * Each row shows its word, and shows audio, paraphrases and collect only when expanded; tapping
 * the row expands it.
 */
package com.vallenix.android.module.kaoyan.reciteword.study

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallenix.android.base.activity.BaseFragment
import com.vallenix.android.module.kaoyan.ui.databinding.KaoyanEmptyRecyclerViewBinding
import com.vallenix.android.module.kaoyan.wordbase.databinding.KaoyanWordbaseWordListItemBinding
import com.vallenix.android.module.kaoyan.wordbase.utils.CollectUtils
import com.vallenix.android.viewbinding.ViewBinding
import unnamed.BaseAdapter
import unnamed.DensityUtils2
import unnamed.ViewUtilsKt
import unnamed.MarkRenderer
import android.view.View
import unnamed.WordAudioHelper

class WordStudyReportWordFragment: BaseFragment() {

    @ViewBinding
    lateinit var binding: KaoyanEmptyRecyclerViewBinding

    companion object argsBuilder {
        /**
         * The key strings must match the ones read in onViewCreated. The flag is stored with
         * putSerializable and read back with getBoolean.
         */
        fun buildArgs(isNew: Boolean, tiCourse: String): Bundle {
            val args = Bundle()
            args.putSerializable("key.type", isNew) // true-新词，false-复习词
            args.putString("key.tiCourse", tiCourse)
            return args
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turning clipToPadding off with a 100 dp bottom padding lets the last rows scroll up
        // clear of the bottom edge while rows still draw inside the padding.
        binding.recyclerView.clipToPadding = false
        binding.recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        binding.recyclerView.setPadding(0, 0, 0, DensityUtils2.dpToPx(100f).toInt())
        // A missing type defaults to new words, and a missing course defaults to an empty string.
        val isNew = requireArguments().getBoolean("key.type", true)
        val tiCourse = requireArguments().getString("key.tiCourse", "")
        val owner = fbActivity
        // Scoping to the activity gives the same instance that the activity loads data into.
        val viewModel: WordStudyReportVM = ViewModelProvider(owner).get(WordStudyReportVM::class.java) as WordStudyReportVM
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = InnerAdapter(this, tiCourse)
        // Fills from the current value; before loading finishes, this is an empty list.
        adapter.replaceItems(viewModel.filterWordsByNew(isNew))
        binding.recyclerView.adapter = adapter
        // The observer is added only while no report exists; if a report already exists, the list
        // filled above is already complete.
        if (viewModel.getStudyReport().value == null) {
            viewModel.getStudyReport().observe(viewLifecycleOwner) { updateWords(viewModel, isNew, it) }
        }
    }

    private fun updateWords(viewModel: WordStudyReportVM, isNew: Boolean, pageData: WordStudyReportActivity.PageData) {
        // Re-reads the words through filterWordsByNew, which takes them from the LiveData's
        // current value.
        val adapter= binding.recyclerView.adapter as InnerAdapter
        adapter.replaceItems(viewModel.filterWordsByNew(isNew))
    }

    /**
     * lifecycleOwner is handed to CollectUtils when the collect button is tapped.
     */
    class InnerAdapter(private val lifecycleOwner: MarkRenderer, private val tiCourse: String): BaseAdapter<StudyReport.ReportWord, KaoyanWordbaseWordListItemBinding>(KaoyanWordbaseWordListItemBinding::class.java) {
        override fun bind(binding: KaoyanWordbaseWordListItemBinding, item: StudyReport.ReportWord) {
            binding.wordEn.text = item.word
            if (item.paraphrases != null) {
                val sb = StringBuilder()
                // One line per paraphrase, with enSex written directly before the paraphrase text;
                // lines are joined by newlines, with none before the first.
                item.paraphrases!!.forEach {
                    if (sb.isNotEmpty()) {
                        sb.append("\n")
                    }
                    sb.append(it.enSex).append(it.paraphrase)
                }
                binding.wordParaphrase.text = sb.toString()
            } else {
                binding.wordParaphrase.text = ""
            }
            // The not-learned marker is always hidden in this list.
            binding.wordNotLearned.visibility = ViewUtilsKt.INSTANCE.toVisibility(false)
            // The item's isExpend flag drives visibility, so a recycled row shows the saved state
            // when it is bound again.
            binding.wordAudio.visibility = ViewUtilsKt.INSTANCE.toVisibility(item.isExpend)
            binding.wordParaphrase.visibility = ViewUtilsKt.INSTANCE.toVisibility(item.isExpend)
            binding.wordCollect.visibility = ViewUtilsKt.INSTANCE.toVisibility(item.isExpend)
            binding.wordAudio.setOnClickListener {
                WordAudioHelper.play(it as ImageView, item.audioUrl)
            }
            // The icon follows isHasCollected, and a tap passes that same flag to CollectUtils
            // with the course and the item.
            CollectUtils.updateCollectIcon(binding.wordCollect, item.isHasCollected)
            binding.wordCollect.setOnClickListener {
                CollectUtils.updateCollectionAtZero(binding.wordCollect,lifecycleOwner, tiCourse, item, item.isHasCollected)
            }
            binding.root.setOnClickListener {
                // The flag is stored on the item as well as applied to the views, so the row stays
                // expanded after it scrolls away and is bound again. No tap collapses it.
                item.isExpend = true
                binding.wordAudio.visibility = ViewUtilsKt.INSTANCE.toVisibility(true)
                binding.wordParaphrase.visibility = ViewUtilsKt.INSTANCE.toVisibility(true)
                binding.wordCollect.visibility = ViewUtilsKt.INSTANCE.toVisibility(true)
            }
        }
    }
}
