// Stand-in for the cloud storage SDK's task, not served by the build: the error snapshot it reports.
package com.google.firebase.storage;

public class q_2 {
    /** Runs the task's transfer; with no storage service there is nothing to move. */
    public void f() {
    }

    /** Ends a run of the task. */
    public void a() {
    }

    public static class a_2 {
        private final Exception error;

        public a_2(Exception error) {
            this.error = error;
        }

        public Exception a() {
            return error;
        }
    }
}
