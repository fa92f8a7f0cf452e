/*
 * Bundles four lists, papers, materials, banners and public lectures, into one value. The
 * constructor stores the references exactly as given and each getter returns the same reference,
 * so a null list stays null and changes made through any holder are seen by all.
 */
package unnamed;

import com.vallenix.android.module.souti.courseset.data.CourseSetMaterial;
import com.vallenix.android.module.souti.courseset.data.CourseSetPaper;
import com.vallenix.android.module.souti.courseset.data.PublicLecture;
import com.vallenix.android.module.souti.temp.banner.Banner;

import java.util.List;

public class CourseSetData {
    /**
     * Fields are public and non-final, so code can reassign them directly and bypass the
     * constructor; the getters then return whatever was last assigned.
     */
    public List<CourseSetPaper> papers;
    public List<CourseSetMaterial> materials;
    public List<Banner> banners;
    public List<PublicLecture> publicLectures;

    public CourseSetData(List<CourseSetPaper> papers, List<CourseSetMaterial> materials, List<Banner> banners,
                         List<PublicLecture> publicLectures) {
        this.papers = papers;
        this.materials = materials;
        this.banners = banners;
        this.publicLectures = publicLectures;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public List<CourseSetMaterial> getMaterials() {
        return materials;
    }

    public List<CourseSetPaper> getPapers() {
        return papers;
    }

    public List<PublicLecture> getPublicLectures() {
        return publicLectures;
    }
}
