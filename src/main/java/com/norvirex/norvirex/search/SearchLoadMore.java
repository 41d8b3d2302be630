package com.norvirex.norvirex.search;

/**
 * Host of a global search results page (GlobalSearchFragmentV1Kt keeps it when attached).
 */
public interface SearchLoadMore {
}
