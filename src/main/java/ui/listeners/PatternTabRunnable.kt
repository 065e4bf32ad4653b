/*
 * Clears the drawn pattern, and resets the computed hash to empty when requiredHash is empty.
 */
package ui.listeners

import com.simplemobiletools.commons.views.PatternTab

class PatternTabRunnable(val patternTab: PatternTab) : Runnable{
    override fun run() {
        val item = patternTab.views.patternView
        item.clearPattern()
        if(patternTab.requiredHash.isEmpty()) patternTab.setComputedHash("")
    }
}
