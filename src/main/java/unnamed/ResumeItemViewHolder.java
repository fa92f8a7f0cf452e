/*
 * Fills one row of the résumé form from a ResumeItem and the ResumeInfo. valueOf maps the row's
 * type to one field of the info and turns it into text: a tag's name, names joined together, a
 * date, or a named value. A tap passes the same type to edit, which picks the dialog that fits the
 * field.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.databinding.MomentResumeItemBinding;
import com.vallenix.android.moment.home.zhaokao.data.ResumeInfo;
import com.vallenix.android.moment.home.zhaokao.data.ResumeItem;
import com.vallenix.android.moment.home.zhaokao.resume.dialog.DialogHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A row of the résumé form: its title, a star when it is required, and the value that the résumé
 * holds for the row's type (the types that ResumeActivity.buildItemList gives).
 */
public class ResumeItemViewHolder extends BindingViewHolder<MomentResumeItemBinding> {

    public ResumeItemViewHolder(@NonNull ViewGroup viewGroup) {
        super(viewGroup, MomentResumeItemBinding.class);
    }

    /** A tap opens the row's editor, which writes into info and then runs onChanged. */
    public void bind(FbActivity activity, ResumeItem item, ResumeInfo info, Runnable onChanged) {
        binding.title.setText(item.title);
        binding.star.setVisibility(item.required ? View.VISIBLE : View.GONE);
        // A null info shows an empty value instead of reading its fields.
        binding.content.setText(info == null ? "" : valueOf(item.type, info));
        itemView.setOnClickListener(v -> {
            edit(activity, item.type, info, onChanged);
            // The click is reported to the Sensors analytics SDK after the editor is opened.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static void edit(FbActivity activity, int type, ResumeInfo info, Runnable onChanged) {
        // Types whose fields are tag lists (2 household, 9 majors, 17 source region) open the
        // résumé dialog. The date types (5 birthday, 14 graduation) open the date picker, and 11
        // opens the school search. Every other type opens the choice dialog, which gets the type
        // twice.
        switch (type) {
            case 2:
            case 9:
            case 17:
                DialogHelper.showResumeDialog(activity, type, info, onChanged);
                break;
            case 5:
            case 14:
                DialogHelper.showDatePicker(activity, type, info, onChanged);
                break;
            case 11:
                DialogHelper.showSearchSchoolDialog(activity, info, onChanged);
                break;
            default:
                DialogHelper.showChoiceDialog(activity, type, type, info, onChanged);
        }
    }

    public static String valueOf(int type, ResumeInfo info) {
        // Each case reads exactly one field. Types with no case, 15 and 16 among them, show "".
        switch (type) {
            case 1:
                return ResumeItem.Gender.getName(info.gender);
            case 2:
                return names(info.household);
            case 3:
                return name(info.politicalIdentity);
            case 4:
                return name(info.nation);
            case 5:
                return date(info.birthday);
            case 6:
                return name(info.specialIdentity);
            case 7:
                // Source, college type and work time are named only when hasSet says so, and
                // otherwise show "". Gender and new-grad status go straight to getName.
                return ResumeItem.Source.hasSet(info.source) ? ResumeItem.Source.getName(info.source) : "";
            case 8:
                return name(info.degree);
            case 9:
                return names(info.majors);
            case 10:
                return name(info.academicDegree);
            case 11:
                // The school is kept as plain text, and null shows as "".
                return info.graduatedSchool == null ? "" : info.graduatedSchool;
            case 12:
                return ResumeItem.CollegeType.hasSet(info.collegeType) ? ResumeItem.CollegeType.getName(info.collegeType) : "";
            case 13:
                return ResumeItem.NewGrad.getName(info.newGrad);
            case 14:
                return date(info.graduatedTime);
            case 17:
                return names(info.sourceRegion);
            case 18:
                return ResumeItem.WorkTime.hasSet(info.workTime) ? ResumeItem.WorkTime.getName(info.workTime) : "";
            case 19:
                return name(info.workExperience);
            default:
                return "";
        }
    }

    /**
     * A null tag or a null name gives "", so the row never shows the word null.
     */
    public static String name(ArticleTag tag) {
        return tag == null || tag.getName() == null ? "" : tag.getName();
    }

    public static String names(List<ArticleTag> tags) {
        List<String> names = new ArrayList<>();
        if (tags != null) {
            for (ArticleTag tag : tags) {
                names.add(name(tag));
            }
        }
        // Names are joined with 、: tags A and B give "A、B". A null tag adds an empty piece, so [A,
        // null] gives "A、". A null or empty list gives "".
        return TextUtils.join("、", names);
    }

    public static String date(long millis) {
        // Zero or negative millis count as unset and give "". Any other value is formatted as a
        // yyyy-MM-dd day in the device's default time zone.
        return millis <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(millis);
    }
}
