package unnamed;

/**
 * The feed's default content style under the name the search rows call it by (the defaults of
 * ContentStyleUtils): a row that overrides only some styles takes the others from here.
 */
public class ContentStyles extends ContentStyleUtils {
}
