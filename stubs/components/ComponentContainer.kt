// Stand-in for Firebase's component container (components.ComponentContainer), outside code that can't be had.
package components

interface ComponentContainer
