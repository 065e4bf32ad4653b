package pagestate;

import source.PageSource;

/**
 * The page source a PageState is made with.
 */
public final class PageSourceImpl implements PageSource {
}
