// Stands in for a paging library's page configuration, named only as a type by pagestate.PageState.
package config;

public class PageConfig {
}
