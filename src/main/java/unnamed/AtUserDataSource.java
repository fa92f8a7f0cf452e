package unnamed;

/**
 * The users offered for a mention before anything is searched: the search with no keyword.
 */
public class AtUserDataSource extends SearchUserDataSource {

    public AtUserDataSource() {
        super("");
    }
}
