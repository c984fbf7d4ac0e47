/*
 * Serves two uses in one class. Built with an executor, it queues Callables so each runs only
 * after the previous one finishes, keeping lastTask as the tail of the chain under lock. Built
 * with the no-arg constructor, its fields hold a dependency map, a list and a set, and visit
 * orders nodes depth-first so dependencies come before their dependents.
 */
package app.crashreport;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class TaskDependencyGraph {

    public final Object executor;
    public Object lastTask;
    public final Object lock;
    public final Object threadFlag;

    public TaskDependencyGraph(ExecutorService executor) {
        this.lastTask = Tasks.forResult(null);
        this.lock = new Object();
        this.threadFlag = new ThreadLocal();
        this.executor = executor;
        // The first queued job marks the executor's thread in threadFlag.
        executor.execute(new RunnableTask(this, 0));
    }

    public TaskDependencyGraph() {
        this.executor = new b0.c_2(10);
        this.lastTask = new x.h<>();
        this.lock = new ArrayList();
        this.threadFlag = new HashSet();
    }

    public void visit(Object target, ArrayList outputList, HashSet threadBuffer) {
        // Nodes already emitted are skipped. A node still on the current path means a cycle; for
        // example, A depending on B and B depending on A.
        if (outputList.contains(target)) {
            return;
        }
        if (threadBuffer.contains(target)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        threadBuffer.add(target);
        ArrayList deps = (ArrayList) ((x.h) this.lastTask).getOrDefault(target, null);

        if (deps != null) {
            int count = deps.size();
            for (int i = 0; i < count; i++) {
                Object dep = deps.get(i);
                visit(dep, outputList, threadBuffer);
            }
        }

        threadBuffer.remove(target);
        // A node is added after all its dependencies, so for A depending on B the output is B,
        // then A.
        outputList.add(target);
    }

    public Task submit(Callable callable) {
        Object lock = this.lock;
        synchronized (lock) {
            Task lastT = (Task) this.lastTask;
            DelegatingTaskAdapter adapter = new DelegatingTaskAdapter(callable);
            
            ExecutorService executorService = (ExecutorService) this.executor;
            // continueWith runs the callable whether the previous task succeeded or failed, so one
            // failure does not block later jobs.
            Task currentTask = lastT.continueWith(executorService, adapter);

            d9.a_2 finaliser = new d9.a_2(1);
            // The new tail is a further continuation rather than currentTask, while the caller
            // receives currentTask itself.
            Task nextLast = currentTask.continueWith(executorService, finaliser);

            this.lastTask = nextLast;

            return currentTask;
        }
    }

    public Task submitAsync(Callable callable) {
        Object lock = this.lock;
        synchronized (lock) {
            Task lastT = (Task) this.lastTask;
            DelegatingTaskAdapter adapter = new DelegatingTaskAdapter(callable);
            
            ExecutorService executorService = (ExecutorService) this.executor;
            // continueWithTask lets the callable return a Task, and the next job waits for that
            // Task rather than only for call to return.
            Task currentTask = lastT.continueWithTask(executorService, adapter);

            d9.a_2 finaliser = new d9.a_2(1);
            Task nextLast = currentTask.continueWith(executorService, finaliser);

            this.lastTask = nextLast;

            return currentTask;
        }
    }
}
