/*
 * Holds the log tag for constraint-tracking work, built with the logger's prefix.
 */
package app.work.tags

import androidx.work.Logger

object ConstraintTrackingTags {
  @JvmField
  val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
