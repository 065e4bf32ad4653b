// Stands in for a paging library's page source, named only as a type by pagestate.PageState.
package source;

public interface PageSource {
}
