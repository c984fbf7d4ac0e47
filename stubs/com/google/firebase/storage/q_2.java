// Stand-in for the cloud storage SDK's task, not served by the build: the error snapshot it reports.
package com.google.firebase.storage;

public class q_2 {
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
