package listeners;

/**
 * Host of a search results tab: asked to load the next page of results of a search type.
 */
public interface SearchTypeListener {
    void loadPage(String searchType);
}
