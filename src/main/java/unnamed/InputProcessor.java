/*
 * Each material gets one page, built the first time the pager asks for it. bind puts this adapter
 * on the pager and hides the tab row. From then on, each page change updates the index view
 * through the page indicator binder. instantiateItem adds a new ScrollView to the container and
 * returns that same view as the page's key. isViewFromObject then matches by identity, and
 * destroyItem removes that view again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.databinding.ExerciseSubjectiveViewBinding;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.ubb.UbbView;

import java.util.List;

/**
 * The materials' pager of the subjective page: one scrolling page a material, its UBB text marked
 * through the note editor (as the question descriptions are) with the exercise's image processor.
 * The index above it shows the sheet's name and which material is on.
 */
public class InputProcessor extends PagerAdapter {
    public final Exercise exercise;
    public final Sheet sheet;
    public final List<Material> materials;
    public final UbbView.ImageProcessor2 imageProcessor;
    public final NoteEditor noteEditor;

    public InputProcessor(Exercise exercise, Sheet sheet, List<Material> materials, UbbView.ImageProcessor2 imageProcessor, NoteEditor noteEditor) {
        this.exercise = exercise;
        this.sheet = sheet;
        this.materials = materials;
        this.imageProcessor = imageProcessor;
        this.noteEditor = noteEditor;
    }

    public void bind(ExerciseSubjectiveViewBinding binding) {
        binding.tabLayout.setVisibility(View.GONE);
        binding.viewPager.setAdapter(this);
        // Falls back to the generic title string when there is no sheet or the sheet has no name.
        String title = sheet != null && sheet.name != null ? sheet.name : binding.getRoot().getResources().getString(R.string.subjective_material_index_title);
        // Only the new index is used; the index view shows the title, the number of materials and
        // the page that is now on.
        new PageIndicatorBinder((oldIndex, newIndex) -> binding.questionIndex.setIndex(title, materials.size(), newIndex, QuestionIndexView.Mode.QUESTION))
                .attach(binding.viewPager, true);
    }

    @Override
    public int getCount() {
        // An empty material list gives a pager with no pages.
        return materials.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Material material = materials.get(position);
        ScrollView page = new ScrollView(container.getContext());
        // The mark processor is keyed by the material's id and a
        // "material_<exerciseId>_<materialId>" string, so exercise 12, material 5 gives
        // "material_12_5".
        View content = new UbbViewBuilder(container.getContext(), material.getContent(),
                noteEditor.getMarkProcessor(material.getId(), String.format("material_%s_%s", exercise.getId(), material.getId())), page).createView();
        // An empty material gives no view: its page stays blank.
        if (content != null) {
            ((UbbView) content).setImageProcessor(imageProcessor);
            // Only a built view gets the image processor and is added; the ScrollView itself is
            // always added below.
            page.addView(content);
        }
        container.addView(page);
        // Returning the page view lets isViewFromObject compare it by reference and lets
        // destroyItem remove it.
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
