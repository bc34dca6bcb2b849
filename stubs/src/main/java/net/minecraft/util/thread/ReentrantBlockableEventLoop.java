// Stand-in for Minecraft's ReentrantBlockableEventLoop, the task queue that MinecraftClient and MinecraftServer extend.
package net.minecraft.util.thread;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;

/** A queue of tasks that run in order on the owner's next pass. */
public abstract class ReentrantBlockableEventLoop<R extends Runnable> implements Executor {
    private final Deque<Runnable> tasks = new ArrayDeque<>();

    /** Queues a task for the next pass. */
    @Override
    public void execute(Runnable task) {
        synchronized (tasks) {
            tasks.addLast(task);
        }
    }

    /**
     * Runs the queued tasks in order (public: the standin loop calls it). Tasks queued while this
     * runs run after those already queued, in the same pass.
     */
    public void runTasks() {
        while (true) {
            Runnable task;
            synchronized (tasks) {
                task = tasks.pollFirst();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }
}
