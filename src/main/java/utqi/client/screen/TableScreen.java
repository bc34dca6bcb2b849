/*
 * Renders a 13 by 13 research table grid and turns mouse clicks on it into aspect place and clear
 * requests sent through ModNetworks. The grid contents live in clientGrid, which only updateGrid
 * fills, together with the table position that later requests need. Each frame draws the
 * background, the cell frames, pulsing links between adjacent aspects that share a component, the
 * aspect icons, a palette of discovered aspects to the right of the panel, and finally a tooltip.
 * Hover state is set during drawing and read by the tooltip step. The palette selection set by
 * clicks picks which aspect a grid click places. While GuideProgress.ACTIVE_NODE is -1, a warning
 * is shown and clicks fall through to the base handler.
 */
package utqi.client.screen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_7833;

import utqi.aspect.Aspect;
import utqi.block.TableMenu;
import utqi.network.ModNetworks;
import utqi.progress.GuideProgress;

public class TableScreen extends class_465<TableMenu> {
    /**
     * Drawn 1:1, since the panel size and the texture region below are both 343.
     */
    private static final class_2960 BACKGROUND = class_2960.method_60655("utqi", "textures/gui/table_gui.png");
    /**
     * Grid geometry: 13 cells of 18 px span 234 px, starting 55 px in from the panel corner, so
     * the grid ends at 289, inside the 343 px panel.
     */
    private static final int GRID_SIZE = 13;
    private static final int GRID_START_X = 55;
    private static final int GRID_START_Y = 55;
    private static final int CELL_SIZE = 18;

    /**
     * Cleared and set again during every render pass, then read by the tooltip method in that same
     * pass.
     */
    private Aspect hoveredAspect = null;
    /**
     * Toggled by palette clicks; a left click on the grid sends nothing while this is null.
     */
    private Aspect selectedAspect = null;
    /**
     * Stays null until updateGrid runs; both click branches send nothing until then.
     */
    private class_2338 tablePos = null;
    /**
     * Row-major, with index r * 13 + c; -1 marks an empty cell and any other value is an Aspect
     * ordinal.
     */
    private final int[] clientGrid = new int[GRID_SIZE * GRID_SIZE];

    public TableScreen(TableMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        // Panel width and height, used for centring in every draw and click method.
        this.field_2792 = 343;
        this.field_2779 = 343;
        // Every cell starts empty until the first updateGrid call.
        Arrays.fill(clientGrid, -1);
    }

    /**
     * Copies at most 169 entries: shorter data leaves the tail of the grid unchanged, and longer
     * data is cut off.
     */
    public void updateGrid(class_2338 pos, int[] data) {
        this.tablePos = pos;
        System.arraycopy(data, 0, this.clientGrid, 0, Math.min(data.length, this.clientGrid.length));
    }

    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Centres the panel; for example, a width of 427 gives (427 - 343) / 2 = 42.
        int startX = (this.field_22789 - this.field_2792) / 2;
        int startY = (this.field_22790 - this.field_2779) / 2;
        guiGraphics.method_25293(BACKGROUND, startX, startY, this.field_2792, this.field_2779, 0.0F, 0.0F, 343, 343, 343, 343);
    }

    /**
     * Symmetric test: two aspects link when either one is a direct component of the other; a null
     * on either side gives false.
     */
    private boolean areAspectsConnected(Aspect a1, Aspect a2) {
        if (a1 == null || a2 == null) return false;
        return a1.getComponent1() == a2 || a1.getComponent2() == a2 || a2.getComponent1() == a1 || a2.getComponent2() == a1;
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The background goes first (drawn by super) and the tooltip last, so the tooltip is drawn
        // over the grid and the aspect palette.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        // Same centring as the background, so the grid lines up with the texture.
        int startX = (this.field_22789 - this.field_2792) / 2;
        int startY = (this.field_22790 - this.field_2779) / 2;
        int gridX = startX + GRID_START_X;
        int gridY = startY + GRID_START_Y;
        // When no research is active, the warning is shown and the hover highlight is skipped.
        boolean hasActiveResearch = GuideProgress.ACTIVE_NODE != -1;

        // Each cell gets a translucent dark fill, darker top and left edges, and faint light
        // bottom and right edges.
        for (int r = 0; r < GRID_SIZE; r++) {
            for (int c = 0; c < GRID_SIZE; c++) {
                int cellX = gridX + c * CELL_SIZE;
                int cellY = gridY + r * CELL_SIZE;
                guiGraphics.method_25294(cellX, cellY, cellX + CELL_SIZE, cellY + CELL_SIZE, 0x55000000);
                guiGraphics.method_25294(cellX, cellY, cellX + CELL_SIZE, cellY + 1, 0x77000000);
                guiGraphics.method_25294(cellX, cellY, cellX + 1, cellY + CELL_SIZE, 0x77000000);
                guiGraphics.method_25294(cellX, cellY + CELL_SIZE - 1, cellX + CELL_SIZE, cellY + CELL_SIZE, 0x33FFFFFF);
                guiGraphics.method_25294(cellX + CELL_SIZE - 1, cellY, cellX + CELL_SIZE, cellY + CELL_SIZE, 0x33FFFFFF);
            }
        }

        if (!hasActiveResearch) {
            // A red bold warning asking the player to put a research scroll into the table,
            // centred by its measured width, 30 px below the panel top.
            class_2561 warning = class_2561.method_43470("Положите свиток исследования в стол!").method_27695(new class_124[]{class_124.field_1061, class_124.field_1067});
            int textWidth = this.field_22793.method_27525(warning);
            guiGraphics.method_27535(this.field_22793, warning, startX + (this.field_2792 - textWidth) / 2, startY + 30, 0xFFFFFF);
        }

        // Time in seconds wraps every 100 s; sin(time * 5) pulses with a period near 1.26 s, so
        // alpha swings from 100 to 255 (pulse 0.5 gives 177), laid over a gold RGB.
        float time = (System.currentTimeMillis() % 100000) / 1000f;
        float pulseValue = 0.5f + 0.5f * (float) Math.sin(time * 5.0f);
        int alpha = (int)(100 + pulseValue * 155);
        int lineColor = (alpha << 24) | 0xD4AF37;

        // Pulsing links between neighbouring aspects that share a component
        for (int r = 0; r < GRID_SIZE; r++) {
            for (int c = 0; c < GRID_SIZE; c++) {
                int index = r * GRID_SIZE + c;
                if (index >= clientGrid.length || clientGrid[index] == -1) continue;
                Aspect a1 = Aspect.values()[clientGrid[index]];
                // Only right, down, down-right and down-left are checked, so each adjacent pair,
                // diagonals included, is visited once and its link is drawn once.
                int[][] neighbors = {{r, c + 1}, {r + 1, c}, {r + 1, c + 1}, {r + 1, c - 1}};
                for (int[] n : neighbors) {
                    int nr = n[0];
                    int nc = n[1];
                    // Rejects the off-grid neighbours made by c + 1 in the last column, r + 1 in
                    // the last row and c - 1 in the first column.
                    if (nr >= 0 && nr < GRID_SIZE && nc >= 0 && nc < GRID_SIZE) {
                        int nIndex = nr * GRID_SIZE + nc;
                        if (clientGrid[nIndex] != -1) {
                            Aspect a2 = Aspect.values()[clientGrid[nIndex]];
                            if (areAspectsConnected(a1, a2)) {
                                // Links join cell centres, 9 px in from each cell corner.
                                int x1 = gridX + c * CELL_SIZE + CELL_SIZE / 2;
                                int y1 = gridY + r * CELL_SIZE + CELL_SIZE / 2;
                                int x2 = gridX + nc * CELL_SIZE + CELL_SIZE / 2;
                                int y2 = gridY + nr * CELL_SIZE + CELL_SIZE / 2;
                                // A diagonal neighbour gives dx = dy = 18, so dist is about 25.46,
                                // drawn 25 px long at an angle of π/4.
                                float dx = x2 - x1;
                                float dy = y2 - y1;
                                float dist = (float) Math.sqrt(dx * dx + dy * dy);
                                float angle = (float) Math.atan2(dy, dx);
                                // Pushes, translates and rotates so the link can be drawn as a
                                // horizontal strip from the origin; the pop afterwards keeps later
                                // drawing unrotated.
                                guiGraphics.method_51448().method_22903();
                                guiGraphics.method_51448().method_46416(x1, y1, 0);
                                guiGraphics.method_51448().method_22907(class_7833.field_40718.rotation(angle));
                                // A 3 px dark strip (y -1 to 2) sits behind the 1 px pulsing gold
                                // line (y 0 to 1).
                                guiGraphics.method_25294(0, -1, (int)dist, 2, 0x66000000);
                                guiGraphics.method_25294(0, 0, (int)dist, 1, lineColor);
                                guiGraphics.method_51448().method_22909();
                            }
                        }
                    }
                }
            }
        }

        // Icons are drawn after the links, so each link appears to run between icons.
        for (int r = 0; r < GRID_SIZE; r++) {
            for (int c = 0; c < GRID_SIZE; c++) {
                int cellX = gridX + c * CELL_SIZE;
                int cellY = gridY + r * CELL_SIZE;
                // The hover highlight is inset 1 px so the cell frame edges stay visible.
                if (hasActiveResearch && mouseX >= cellX && mouseX < cellX + CELL_SIZE && mouseY >= cellY && mouseY < cellY + CELL_SIZE) {
                    guiGraphics.method_25294(cellX + 1, cellY + 1, cellX + CELL_SIZE - 1, cellY + CELL_SIZE - 1, 0x44FFFFFF);
                }
                int index = r * GRID_SIZE + c;
                if (index < clientGrid.length && clientGrid[index] != -1) {
                    Aspect aspect = Aspect.values()[clientGrid[index]];
                    // The 32 by 32 texture is scaled into 16 by 16, inside the cell's 1 px border.
                    guiGraphics.method_25293(aspect.getTexture(), cellX + 1, cellY + 1, 16, 16, 0.0F, 0.0F, 32, 32, 32, 32);
                }
            }
        }

        // Reset each frame, so the tooltip shows only while the pointer is over a palette icon
        // right now.
        hoveredAspect = null;
        // Three columns on a 28 px step; for example, index 4 sits in column 1, row 1, offset (28,
        // 28) from this origin.
        int aspectStartX = startX + this.field_2792 + 10;
        int aspectStartY = startY + 10;
        List<Aspect> availableAspects = new ArrayList<>();
        // Discovered aspects in enum order; the click handler builds the same list, so the indices
        // match the drawn positions.
        for (Aspect a : Aspect.values()) if (GuideProgress.isAspectDiscovered(a)) availableAspects.add(a);

        for (int i = 0; i < availableAspects.size(); i++) {
            Aspect a = availableAspects.get(i);
            int drawX = aspectStartX + (i % 3) * 28;
            int drawY = aspectStartY + (i / 3) * 28;
            // The selected aspect is marked by a green square 2 px wider on each side.
            if (a == selectedAspect) {
                guiGraphics.method_25294(drawX - 2, drawY - 2, drawX + 22, drawY + 22, 0xFF00FF00);
            }
            // OR with 0xFF000000 makes the aspect-coloured border fully opaque.
            guiGraphics.method_25294(drawX - 1, drawY - 1, drawX + 21, drawY + 21, a.getColor() | 0xFF000000);
            guiGraphics.method_25294(drawX, drawY, drawX + 20, drawY + 20, 0xFF2A2A2A);
            guiGraphics.method_25293(a.getTexture(), drawX, drawY, 20, 20, 0.0F, 0.0F, 32, 32, 32, 32);
            // Inclusive bounds give a 21 px hit area; with a 28 px step, palette hit areas never
            // overlap.
            if (mouseX >= drawX && mouseX <= drawX + 20 && mouseY >= drawY && mouseY <= drawY + 20) {
                hoveredAspect = a;
            }
        }
        // Called last, so the tooltip is drawn over everything else.
        this.method_2380(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void method_2380(class_332 guiGraphics, int mouseX, int mouseY) {
        super.method_2380(guiGraphics, mouseX, mouseY);
        if (hoveredAspect != null) {
            List<class_2561> tooltipLines = new ArrayList<>();
            tooltipLines.add(class_2561.method_43470(hoveredAspect.getLocalizedName().getString()).method_27692(class_124.field_1065));
            // Shows 0 when the aspect has no entry in GuideProgress.ASPECTS.
            int count = GuideProgress.ASPECTS.getOrDefault(hoveredAspect, 0);
            tooltipLines.add(class_2561.method_43470("Количество: " + count).method_27692(class_124.field_1080));
            guiGraphics.method_51434(this.field_22793, tooltipLines, mouseX, mouseY);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // With no active research, all clicks go straight to the base handler.
        if (GuideProgress.ACTIVE_NODE == -1) return super.method_25402(mouseX, mouseY, button);
        int startX = (this.field_22789 - this.field_2792) / 2;
        int startY = (this.field_22790 - this.field_2779) / 2;

        // A left click tries the palette first, so a palette hit never reaches the grid check.
        if (button == 0) {
            List<Aspect> availableAspects = new ArrayList<>();
            for (Aspect a : Aspect.values()) if (GuideProgress.isAspectDiscovered(a)) availableAspects.add(a);
            for (int i = 0; i < availableAspects.size(); i++) {
                int drawX = startX + this.field_2792 + 10 + (i % 3) * 28;
                int drawY = startY + 10 + (i / 3) * 28;
                if (mouseX >= drawX && mouseX <= drawX + 20 && mouseY >= drawY && mouseY <= drawY + 20) {
                    Aspect clicked = availableAspects.get(i);
                    // Clicking the aspect that is already selected deselects it.
                    selectedAspect = (selectedAspect == clicked) ? null : clicked;
                    return true;
                }
            }
            // Sends row, column and ordinal; clientGrid is not changed here and only changes when
            // updateGrid is called.
            if (selectedAspect != null && tablePos != null) {
                int gridX = startX + GRID_START_X;
                int gridY = startY + GRID_START_Y;
                for (int r = 0; r < GRID_SIZE; r++) {
                    for (int c = 0; c < GRID_SIZE; c++) {
                        int cellX = gridX + c * CELL_SIZE;
                        int cellY = gridY + r * CELL_SIZE;
                        if (mouseX >= cellX && mouseX < cellX + CELL_SIZE && mouseY >= cellY && mouseY < cellY + CELL_SIZE) {
                            ModNetworks.sendPlaceAspectRequest(tablePos, r, c, selectedAspect.ordinal());
                            return true;
                        }
                    }
                }
            }
        } else if (button == 1 && tablePos != null) {
            // A right click on a cell asks to clear it, whether or not an aspect is selected.
            int gridX = startX + GRID_START_X;
            int gridY = startY + GRID_START_Y;
            for (int r = 0; r < GRID_SIZE; r++) {
                for (int c = 0; c < GRID_SIZE; c++) {
                    int cellX = gridX + c * CELL_SIZE;
                    int cellY = gridY + r * CELL_SIZE;
                    if (mouseX >= cellX && mouseX < cellX + CELL_SIZE && mouseY >= cellY && mouseY < cellY + CELL_SIZE) {
                        // -1 clears the cell
                        ModNetworks.sendPlaceAspectRequest(tablePos, r, c, -1);
                        return true;
                    }
                }
            }
        }
        // Reached when a click hit neither the palette nor a cell, or when the grid was skipped.
        return super.method_25402(mouseX, mouseY, button);
    }
}
