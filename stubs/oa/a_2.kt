// Stand-in for the crash reporter's native component (oa.a_2, Firebase Crashlytics), named only as a type.
package oa

interface a_2
