// Stand-in for an ad SDK's device-info holder, not served by any registry: the lock its root check writes the result under.
package app.ui2;

public class RootStatusHolder {
}
