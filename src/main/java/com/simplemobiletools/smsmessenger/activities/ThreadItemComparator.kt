package com.simplemobiletools.smsmessenger.activities

import app.models.ThreadItem

/**
 * Orders thread items by their sortKey alone, so items with equal keys compare as equal.
 */
class ThreadItemComparator : Comparator<ThreadItem> {
    override fun compare(p0: ThreadItem, p1: ThreadItem): Int {
        return compareValues(p0.sortKey, p1.sortKey)
    }
}
