/*
 * Lazily created, process-wide holder for one int value that starts at zero.
 */
package app.fragmentation;

/**
 * Singleton pattern with double-checked locking.
 */
public final class FragmentStateHolder {

    /**
     * volatile makes the fully built instance visible to threads that pass the unlocked first
     * check.
     */
    public static volatile FragmentStateHolder instance;

    public int value;

    public static FragmentStateHolder getInstance() {
        if (instance == null) {
            synchronized (FragmentStateHolder.class) {
                // A second check under the lock stops two threads from each creating an instance.
                if (instance == null) {
                    FragmentStateHolder holder = new FragmentStateHolder();
                    holder.value = 0;
                    instance = holder;
                }
            }
        }
        return instance;
    }
}
