// Stand-in for Minecraft's Screen (net.minecraft.client.gui.screen.Screen).
package net.minecraft;

/** A screen of the client, 640x360 GUI pixels (1920x1080 window at GUI scale 3). */
public abstract class class_437 implements class_364, class_4068 {
    /** The keyboard's shift key (public: standin's player actions hold it for a shift-click). */
    public static boolean shiftDown;

    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public class_2561 getTitle() {
        return field_22785;
    }

    /** Called by setScreen: stores the client and size, then runs init(). */
    public final void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.textRenderer;
        this.field_22789 = width;
        this.field_22790 = height;
        method_25426();
    }

    protected void method_25426() {
    }

    /** Draws the background; the screen has no widgets of its own to draw. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
    }

    /** Draws the dimmed background; nothing to draw here. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** Called when another screen replaces this one. */
    public void removed() {
    }

    public boolean method_25421() {
        return true;
    }
}
