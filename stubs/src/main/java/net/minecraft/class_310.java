// Stand-in for Minecraft's MinecraftClient (net.minecraft.client.MinecraftClient).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;

/**
 * The one client: its world and player, the open screen, a task queue and the (recording)
 * renderers. The window is 1920x1080 at GUI scale 3, so screens are 640x360.
 */
public class class_310 implements Executor {
    public static final int SCREEN_WIDTH = 640;
    public static final int SCREEN_HEIGHT = 360;

    private static class_310 instance;

    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;

    public final class_327 textRenderer = new class_327();
    public final class_5599 entityModelLoader = new class_5599();
    public final class_918 itemRenderer = new class_918();
    public final class_759 heldItemRenderer = new class_759();
    public final class_776 blockRenderManager = new class_776();
    public final class_1144 soundManager = new class_1144();

    private final Deque<Runnable> tasks = new ArrayDeque<>();

    /** Creates the client and makes it the instance (public: standin creates it). */
    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Queues a task for the client's next pass. */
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

    /** Closes the open screen (removed()) and opens the new one at 640x360 (init()). */
    public void method_1507(class_437 screen) {
        class_437 old = field_1755;
        field_1755 = screen;
        if (old != null) {
            old.removed();
        }
        if (screen != null) {
            screen.init(this, SCREEN_WIDTH, SCREEN_HEIGHT);
        }
    }

    public class_918 method_1480() {
        return itemRenderer;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_776 method_1541() {
        return blockRenderManager;
    }

    /**
     * One client pass of the game loop (public: the standin loop calls it each tick): mirrors the
     * server player into the client player and copies the server handler's contents into the
     * client's open handler; closes the handled screen whose server handler was closed.
     */
    public void syncFromServer() {
        if (field_1724 == null) {
            return;
        }
        field_1724.syncFromServer();
        if (field_1755 instanceof class_465<?> screen
                && field_1724.serverHandler(screen.getScreenHandler().syncId) == null) {
            method_1507(null);
        }
    }

    /**
     * Draws the open screen into a fresh recording DrawContext with the mouse at (mouseX, mouseY)
     * and returns it (public: runs read what a screen shows).
     */
    public class_332 renderScreen(int mouseX, int mouseY) {
        class_332 context = new class_332();
        if (field_1755 != null) {
            field_1755.method_25394(context, mouseX, mouseY, 0.0F);
        }
        return context;
    }
}
