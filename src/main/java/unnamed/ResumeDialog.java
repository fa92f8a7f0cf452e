package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.databinding.MomentResumeLevelChoiceDialogBinding;
import com.vallenix.android.moment.home.zhaokao.data.ResumeInfo;
import com.vallenix.android.moment.home.zhaokao.resume.dialog.DialogHelper;
import com.vallenix.android.moment.home.zhaokao.resume.dialog.DialogItemData;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The choice of a household (type 2), majors (type 9) or source region (type 17). The level by
 * level picker (LevelChoiceView) is not in the build, so this lists the first level only: regions
 * (tag level 1), or the majors of the résumé's degree (tag level 10), and the tapped one is written.
 */
public class ResumeDialog extends BaseDialog {
    @ViewBinding
    public MomentResumeLevelChoiceDialogBinding binding;
    public FbActivity activity;
    public int type;
    public ResumeInfo info;
    public Runnable callback;

    public ResumeDialog(@NonNull FbActivity activity, int type, ResumeInfo info, Runnable callback) {
        super(activity, activity.getDialogManager(), null);
        this.activity = activity;
        this.type = type;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.close.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        boolean majors = type == 9;
        binding.descContainer.setVisibility(majors ? View.VISIBLE : View.GONE);
        binding.desc.setText("此处参照教育部公布的专业目录");

        DialogHelper.DialogItemAdapter adapter = new DialogHelper.DialogItemAdapter();
        adapter.setClickListener(data -> {
            dismiss();
            List<ArticleTag> chosen = new ArrayList<>(Collections.singletonList(data.tag));
            if (type == 2) {
                info.household = chosen;
            } else if (type == 17) {
                info.sourceRegion = chosen;
            } else if (majors) {
                info.majors = chosen;
            }
            if (callback != null) {
                callback.run();
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        binding.contentContainer.addView(list);

        // Majors are listed under the degree, so the degree is chosen first.
        CalendarApi.getInstance().listTags(majors ? info.degree.getId() : 0, majors ? 10 : 1)
                .subscribe(new BaseRspObserver<List<ArticleTag>>(activity) {
                    @Override
                    public void onSuccess(@NonNull List<ArticleTag> tags) {
                        List<DialogItemData> items = new ArrayList<>();
                        for (ArticleTag tag : tags) {
                            items.add(new DialogItemData(tag.getId(), tag.getName(), tag));
                        }
                        adapter.setItems(items);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
