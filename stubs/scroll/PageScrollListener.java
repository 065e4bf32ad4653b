// Stands in for a paging library's scroll listener, named only as a type by pagestate.PageState.
package scroll;

public interface PageScrollListener {
}
