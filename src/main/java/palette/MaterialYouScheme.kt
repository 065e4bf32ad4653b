/*
 * Lets this package use the scheme package's MaterialYouScheme.
 */
package palette

typealias MaterialYouScheme = scheme.MaterialYouScheme
