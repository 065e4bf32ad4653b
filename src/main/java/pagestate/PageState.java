/*
 * Groups a page source, its config and its scroll listener. initialized is the only mutable field
 * and starts true at construction.
 */
package pagestate;

import source.PageSource;
import config.PageConfig;
import scroll.PageScrollListener;

public final class PageState {

  public final PageSource source;
  public final PageConfig config;
  public boolean initialized;
  public final PageScrollListener scrollListener;

  public PageState(PageSourceImpl source, PageConfig config, PageScrollListener scrollListener) {
    this.source = source;
    this.config = config;
    this.scrollListener = scrollListener;
    this.initialized = true;
  }
}
