// Stand-in for the cloud storage SDK's listener queue, not served by the build: the dispatch contract.
package com.google.firebase.storage;

public class t_2 {
    public interface a_2 {
        void b(Object listener, Object snapshot);
    }
}
