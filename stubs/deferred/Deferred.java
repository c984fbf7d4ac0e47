// Stand-in for the component runtime's deferred value, not served under this name: the handler contract.
package deferred;

public interface Deferred {
    interface DeferredHandler {
        void registerAnalytics(Provider provider);
    }
}
