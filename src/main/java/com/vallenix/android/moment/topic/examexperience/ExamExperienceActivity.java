/*
 * Lists the exam experiences for the routed labelId, one page at a time. onCreate sets the title
 * and makes an ExamExperienceViewModel for the label. It then attaches the PageController to the
 * window's content view and binds it to the view model and an ExperienceAdapter, whose load-more
 * calls go back to the view model. Each row is a plain one-line text item.
 */
package com.vallenix.android.moment.topic.examexperience;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.examexperience.ExamExperienceViewModel;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.BaseItemAdapter;
import unnamed.PageController;

/**
 * The exam experiences of one label (0: all of them), a page at a time: each row is the
 * experience's post text, article title or lecture title.
 */
@Route("/moment/experience/detail")
public class ExamExperienceActivity extends BaseActivity {

    @RequestParam
    public int labelId;

    /**
     * Created with the activity; its generic types match the adapter below: BaseData items and
     * plain ViewHolders.
     */
    public PageController<BaseData, Long, RecyclerView.ViewHolder> listHelper = new PageController<>();

    @Override
    public int getLayoutId() {
        return R.layout.moment_exam_experience_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("考试经验");
        ExamExperienceViewModel viewModel = new ExamExperienceViewModel(labelId);
        // Attached to android.R.id.content, the root that holds the layout from getLayoutId, not
        // to a view found by an id of its own.
        listHelper.attach(findViewById(android.R.id.content));
        listHelper.bind(this, viewModel, new ExperienceAdapter(viewModel::loadNextPage));
    }

    /** One text row an experience (the first page's banner holder gets an empty one). */
    public static class ExperienceAdapter extends BaseItemAdapter<BaseData, RecyclerView.ViewHolder> {

        public ExperienceAdapter(PageLoader pageLoader) {
            super(pageLoader);
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BaseData item = getItem(position);
            TextView text = holder.itemView.findViewById(android.R.id.text1);
            // Items that are not RecommendInfo get an empty row instead of text.
            text.setText(item instanceof RecommendInfo ? titleOf((RecommendInfo) item) : "");
        }

        /**
         * Picks the text by type: 3 takes the post's content, 1 the article's title, and any other
         * type, for example 2, the lecture's title field.
         */
        public static String titleOf(RecommendInfo info) {
            if (info.getType() == 3) {
                return info.getPost().getContent();
            }
            if (info.getType() == 1) {
                return info.getArticle().getTitle();
            }
            return info.getLecture().title;
        }
    }
}
