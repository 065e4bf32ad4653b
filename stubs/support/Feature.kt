// Stand-in for an outside library's marker interface of optional features (no members are called).
package support

interface Feature
