/*
 * Shows a centered window with a grid of the aspects the player has discovered; a left click on
 * one sends a filter-select request for the jar at the stored block position, plays a sound and
 * closes the screen. Init rebuilds the aspect list and computes the window bounds. Rendering and
 * click handling each recompute every slot's position from its list index with the same row and
 * column math and the same grid origin, so any layout change must be made in both places. The game
 * keeps running while the screen is open.
 */
package utqi.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1109;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_437;

import utqi.aspect.Aspect;
import utqi.network.ModNetworks;
import utqi.progress.GuideProgress;

public class FilterSelectScreen extends class_437 {
    private final class_2338 jarPos;
    private final List<Aspect> availableAspects = new ArrayList<>();
    private final int iconSize = 24;
    private final int spacing = 28;
    private final int columns = 6;
    private int windowWidth;
    private int windowHeight;
    private int xStart;
    private int yStart;

    public FilterSelectScreen(class_2338 jarPos) {
        super(class_2561.method_43470("Выберите аспект для фильтра"));
        this.jarPos = jarPos;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        availableAspects.clear();
        for (Aspect aspect : Aspect.values()) {
            if (GuideProgress.isAspectDiscovered(aspect)) {
                availableAspects.add(aspect);
            }
        }

        // Ceiling division into rows of six. For example, 7 aspects give (7 + 5) / 6 = 2 rows.
        int totalRows = (availableAspects.size() + columns - 1) / columns;
        // With nothing discovered the window still gets one row of height, so it never collapses
        // to just the title area.
        if (totalRows == 0) totalRows = 1;

        // Six columns give 6 * 28 + 18 = 186 pixels; two rows give a height of 2 * 28 + 36 = 92.
        // The window is then centered using the screen width and height.
        windowWidth = columns * spacing + 18;
        windowHeight = totalRows * spacing + 36;
        xStart = (this.field_22789 - windowWidth) / 2;
        yStart = (this.field_22790 - windowHeight) / 2;
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // Draw background panel
        graphics.method_25294(xStart, yStart, xStart + windowWidth, yStart + windowHeight, 0xFF140E05);
        // Three nested fills form a dark outer edge, a 2-pixel colored frame and a dark inner
        // panel inset by 4 pixels.
        graphics.method_25294(xStart + 2, yStart + 2, xStart + windowWidth - 2, yStart + windowHeight - 2, 0xFFD665FF);
        graphics.method_25294(xStart + 4, yStart + 4, xStart + windowWidth - 4, yStart + windowHeight - 4, 0xFF1A1A1A);


        graphics.method_51439(field_22793, field_22785, xStart + 10, yStart + 10, 0xD665FF, false);

        // The grid starts 10 pixels in and 26 pixels down, below the title. The click handler uses
        // the same origin.
        int gridX = xStart + 10;
        int gridY = yStart + 26;

        Aspect hoveredAspect = null;

        for (int i = 0; i < availableAspects.size(); i++) {
            Aspect aspect = availableAspects.get(i);
            // For example, index 7 lands in row 1, column 1, which is 28 pixels right and 28
            // pixels down from the grid origin.
            int row = i / columns;
            int col = i % columns;
            int drawX = gridX + col * spacing;
            int drawY = gridY + row * spacing;

            // Draw slot
            graphics.method_25294(drawX - 2, drawY - 2, drawX + iconSize + 2, drawY + iconSize + 2, 0xFF000000);
            // The 0xFF000000 mask forces full alpha, so the aspect's color border is always
            // opaque.
            graphics.method_25294(drawX - 1, drawY - 1, drawX + iconSize + 1, drawY + iconSize + 1, aspect.getColor() | 0xFF000000);
            graphics.method_25294(drawX, drawY, drawX + iconSize, drawY + iconSize, 0xFF2A2A2A);

            // Draw aspect icon
            graphics.method_25293(aspect.getTexture(), drawX, drawY, iconSize, iconSize, 0, 0, 32, 32, 32, 32);

            // Hover effect
            if (mouseX >= drawX && mouseX <= drawX + iconSize && mouseY >= drawY && mouseY <= drawY + iconSize) {
                // Bounds are inclusive at both ends. A 28-pixel spacing leaves gaps between the
                // 24-pixel icons, so at most one slot matches.
                hoveredAspect = aspect;
                // A translucent white overlay marks the hovered slot.
                graphics.method_25294(drawX, drawY, drawX + iconSize, drawY + iconSize, 0x33FFFFFF);
            }
        }

        // The tooltip is drawn after super renders the widgets, so it appears on top of them.
        super.method_25394(graphics, mouseX, mouseY, partialTick);

        if (hoveredAspect != null) {
            graphics.method_51438(field_22793, hoveredAspect.getLocalizedName(), mouseX, mouseY);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only the primary button selects. Other buttons, and clicks that miss every slot, fall
        // through to the default handling.
        if (button == 0) {
            int gridX = xStart + 10;
            int gridY = yStart + 26;

            for (int i = 0; i < availableAspects.size(); i++) {
                Aspect aspect = availableAspects.get(i);
                int row = i / columns;
                int col = i % columns;
                int drawX = gridX + col * spacing;
                int drawY = gridY + row * spacing;

                if (mouseX >= drawX && mouseX <= drawX + iconSize && mouseY >= drawY && mouseY <= drawY + iconSize) {
                    // The aspect is sent by its enum name along with the jar position.
                    ModNetworks.sendFilterSelectRequest(jarPos, aspect.name());
                    class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
                    this.method_25419();
                    return true;
                }
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25421() {
        // Returning false keeps the game from pausing while the screen is open.
        return false;
    }
}
