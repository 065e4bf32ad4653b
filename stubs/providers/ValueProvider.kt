// Firebase's provider of a value (com.google.firebase.inject.Provider, served), under the name the app's copies use.
package providers

typealias ValueProvider<T> = com.google.firebase.inject.Provider<T>
