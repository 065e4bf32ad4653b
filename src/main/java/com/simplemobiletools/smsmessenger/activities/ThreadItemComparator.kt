/*
 * Orders thread items by ascending sortKey; compareValues puts null keys before non-null ones.
 */
package com.simplemobiletools.smsmessenger.activities

import app.models.ThreadItem

class ThreadItemComparator : Comparator<ThreadItem> {
    override fun compare(first: ThreadItem, second: ThreadItem): Int {
        return compareValues(first.sortKey, second.sortKey)
    }
}
