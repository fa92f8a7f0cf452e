/*
 * Turns grouped ArticleTag lists into matching lists of their ids, keeping both group order and
 * tag order, and wraps the result in an object whose tagIds field carries it.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.ArticleTag;

import java.util.ArrayList;
import java.util.List;

public class ArticleTagIds {

    /** The ids of the saved filter, one list per tag group. */
    public List<List<Long>> tagIds;

    /** The request body that saves the given tag groups. */
    public static ArticleTagIds from(List<List<ArticleTag>> tags) {
        ArticleTagIds ids = new ArticleTagIds();
        ids.tagIds = getTagIdLists(tags);
        return ids;
    }

    /**
     * An empty tag list gives an empty id list.
     */
    public static List<Long> getTagIds(List<ArticleTag> tags) {
        List<Long> ids = new ArrayList<>();
        for (ArticleTag tag : tags) {
            ids.add(tag.getId());
        }
        return ids;
    }

    /**
     * Each inner list becomes its own id list, so [[a,b],[c]] maps to [[a.id,b.id],[c.id]], and an
     * empty group stays as an empty list.
     */
    public static List<List<Long>> getTagIdLists(List<List<ArticleTag>> listList) {
        List<List<Long>> idLists = new ArrayList<>();
        for (List<ArticleTag> tags : listList) {
            List<Long> ids = new ArrayList<>();
            for (ArticleTag tag : tags) {
                ids.add(tag.getId());
            }
            idLists.add(ids);
        }
        return idLists;
    }
}
