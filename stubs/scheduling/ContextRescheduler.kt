// Stand-in for datatransport's start of its scheduled uploads (scheduling.ContextRescheduler; the served library
// keeps these fields private): the event store and the scheduler its contexts are handed to.
package scheduling

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore

class ContextRescheduler(@JvmField val eventStore: EventStore, @JvmField val scheduler: WorkScheduler)
