// Stand-in for the premium library's startup tracker (outside code that can't be had).
package com.zipoapps.teldeza.performance;

/** Keeps the timings of the premium library's start. */
public final class StartupPerformanceTracker {
    private static final StartupPerformanceTracker INSTANCE = new StartupPerformanceTracker();

    public StartupData a = new StartupData();

    public static final class a_2 {
        private a_2() {
        }

        public static StartupPerformanceTracker a() {
            return INSTANCE;
        }
    }

    public static final class StartupData {
        private long phStartTimestamp;

        public long getPhStartTimestamp() {
            return phStartTimestamp;
        }

        public void setPhStartTimestamp(long timestamp) {
            phStartTimestamp = timestamp;
        }
    }
}
