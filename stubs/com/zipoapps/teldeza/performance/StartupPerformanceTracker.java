// Stand-in for the premium library's startup tracker (outside code that can't be had).
package com.zipoapps.teldeza.performance;

/** Keeps the timings of the premium library's start. */
public final class StartupPerformanceTracker {
    private static final StartupPerformanceTracker INSTANCE = new StartupPerformanceTracker();

    public StartupData a = new StartupData();

    /** The steps of the start reported so far. */
    public final java.util.List<String> steps = new java.util.ArrayList<>();

    /** Reports a step of the start. */
    public void b(String step) {
        steps.add(step);
    }

    public static final class a_2 {
        private a_2() {
        }

        public static StartupPerformanceTracker a() {
            return INSTANCE;
        }
    }

    public static final class StartupData {
        private long phStartTimestamp;
        private boolean totoConfigCapped;

        public long getPhStartTimestamp() {
            return phStartTimestamp;
        }

        public void setPhStartTimestamp(long timestamp) {
            phStartTimestamp = timestamp;
        }

        public boolean getTotoConfigCapped() {
            return totoConfigCapped;
        }

        public void setTotoConfigCapped(boolean capped) {
            totoConfigCapped = capped;
        }
    }
}
