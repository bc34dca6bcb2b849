/*
 * Draws a pannable two-tab view over the shared static state in GuideProgress. Tab 0 lays out the
 * NODES graph around the inner-area centre, and tab 1 arranges every Aspect in rows by combination
 * depth. Drawing and click handling each rebuild the same layout from windowWidth, windowHeight,
 * scrollX, scrollY and the same constants, so a change to any position must be made in both
 * places. Clicking a shown node stores it in selectedNode, which makes method_25394 draw a
 * full-screen detail page and sends every later click to that page until it closes. The page's
 * button sends the node index through ModNetworks, and method_25426 asks the server for an aspect
 * sync.
 */
package utqi.client.screen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_437;
import net.minecraft.class_5481;
import net.minecraft.class_7833;

import utqi.aspect.Aspect;
import utqi.item.ModItems;
import utqi.network.ModNetworks;
import utqi.progress.GuideProgress;

/**
 * All view state lives in these fields and is not kept between instances, so a new screen starts
 * on tab 0 at scroll (0,0) with no focus, unless the index constructor moves it.
 */
public class GuideBookScreen extends class_437 {

    /**
     * Only the 252x140 region at the top-left of this 256x256 image is used, stretched to the
     * window size.
     */
    private static final class_2960 WINDOW_TEXTURE = class_2960.method_60656("textures/gui/advancements/window.png");
    /**
     * renderStaticBackground tiles this in 256-pixel steps over the 488x264 inner area, which
     * gives two columns and two rows of tiles.
     */
    private static final class_2960 SPACE_BACKGROUND_TEXTURE = class_2960.method_60655("utqi", "textures/gui/space_background.png");
    /**
     * The detail page draws a 192x192 region from this image's top-left corner.
     */
    private static final class_2960 BOOK_TEXTURE = class_2960.method_60656("textures/gui/book.png");

    /**
     * Every layout and hit test in this class is offset from the centred corner ((width-504)/2,
     * (height-280)/2), so these sizes feed both drawing and clicking.
     */
    private final int windowWidth = 504;
    private final int windowHeight = 280;

    /**
     * This pan offset is added to every node and aspect position. Both tabs share it, so switching
     * tabs keeps the same offset.
     */
    private double scrollX = 0;
    private double scrollY = 0;

    /**
     * 0 selects the research tree and 1 the aspect grid. The click code sets no other value.
     */
    private int selectedTab = 0;
    /**
     * When non-null, tab 1 draws and accepts clicks only on this aspect and its two components,
     * with arrows from the components if it is not primal. Only clicks on discovered aspects set
     * or clear it.
     */
    private Aspect focusedAspect = null;

    /**
     * x and y are offsets inside the inner area. speed scales the twinkle rate and phase shifts
     * the sine, in radians below 6.28.
     */
    private record Star(int x, int y, float speed, float phase) {
    }

    /**
     * method_25426 clears and refills this list, so repeated calls still leave exactly 45 stars.
     */
    private final List<Star> stars = new ArrayList<>();

    /**
     * A non-null value means the detail page is open. selectedNodeIndex holds the same node's
     * index, which the unlocked check and the network request use. Closing the page only nulls
     * selectedNode.
     */
    private GuideNode selectedNode = null;
    private int selectedNodeIndex = -1;

    /**
     * initNodes runs before anything reads NODES, including the bounds check in the index
     * constructor.
     */
    public GuideBookScreen() {
        super(class_2561.method_43471("gui.utqi.guide_book_title"));
        GuideProgress.initNodes();
    }

    /**
     * An out-of-range index is ignored and the screen opens on the tree. A valid index opens its
     * detail page at once and sets the scroll to minus the node's coordinates, so the node sits at
     * the inner-area centre. For example, a node at (40,-20) gives scrollX -40 and scrollY 20.
     */
    public GuideBookScreen(int startNodeIndex) {
        this();
        if (startNodeIndex >= 0 && startNodeIndex < GuideProgress.NODES.size()) {
            this.selectedNodeIndex = startNodeIndex;
            this.selectedNode = GuideProgress.NODES.get(startNodeIndex);
            this.scrollX = -selectedNode.x;
            this.scrollY = -selectedNode.y;
        }
    }

    @Override
    protected void method_25426() {
        // Runs the superclass setup first, then requests an aspect sync and rebuilds the stars.
        super.method_25426();

        ClientPlayNetworking.send(new ModNetworks.C2SRequestAspectsSync());

        stars.clear();
        // The fixed seed 42 gives the same star field on every open. x falls in [0,488), y in
        // [0,264), speed in [0.4,1.0) and phase in [0,6.28).
        Random random = new Random(42);
        int innerWidth = windowWidth - 16;
        int innerHeight = windowHeight - 16;
        for (int i = 0; i < 45; i++) {
            stars.add(new Star(
                    random.nextInt(innerWidth),
                    random.nextInt(innerHeight),
                    0.4f + random.nextFloat() * 0.6f,
                    random.nextFloat() * 6.28f
            ));
        }
    }

    /**
     * Left empty, so nothing is drawn here. method_25394 draws the whole backdrop itself.
     */
    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    /**
     * Draw order matters. The window frame comes first, then the inner content between
     * method_44379 and method_44380, then the tabs and title, then the tooltips, then the
     * superclass pass, and last the detail page so that it covers everything else.
     */
    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Integer division centres the window. On a screen narrower than 504 pixels, startX
        // becomes negative and the window overhangs the left edge.
        int startX = (this.field_22789 - windowWidth) / 2;
        int startY = (this.field_22790 - windowHeight) / 2;

        // The 252x140 source region is scaled to 504x280, twice its size in each direction.
        guiGraphics.method_25293(WINDOW_TEXTURE, startX, startY, windowWidth, windowHeight, 0, 0, 252, 140, 256, 256);

        // An 8-pixel border on each side leaves a 488x264 inner area. method_25402 repeats these
        // numbers for its hit tests.
        int innerX = startX + 8;
        int innerY = startY + 8;
        int innerWidth = windowWidth - 16;
        int innerHeight = windowHeight - 16;

        // Opened with the inner rectangle's corners and closed by method_44380 after the tab
        // content, so this pair brackets the background, the stars and all panned drawing.
        guiGraphics.method_44379(innerX, innerY, innerX + innerWidth, innerY + innerHeight);

        renderStaticBackground(guiGraphics, innerX, innerY, innerWidth, innerHeight, SPACE_BACKGROUND_TEXTURE, 256);

        // Twinkling stars: alpha oscillates per star with its own speed and phase
        float timeSec = (System.currentTimeMillis() % 100000) / 1000.0f;
        for (Star star : stars) {
            // timeSec comes from the clock modulo 100000 ms, so it restarts at 0 every 100
            // seconds. Each star's angle is timeSec times speed times 3.5, plus its phase.
            float sine = (float) Math.sin(timeSec * (star.speed * 3.5f) + star.phase);
            // sine runs from -1 to 1, so alphaFactor runs from -0.4 to 1.0, and the clamp below
            // turns the negative part into alpha 0. For example, sine -0.2 gives 0.16, which is
            // alpha 40.
            float alphaFactor = 0.3f + 0.7f * sine;
            int alpha = Math.max(0, Math.min(255, (int) (alphaFactor * 255f)));
            // Alpha goes in the top byte over white RGB, and the star is drawn as a 1x1 pixel at
            // its offset.
            int color = (alpha << 24) | 0xFFFFFF;
            guiGraphics.method_25294(innerX + star.x, innerY + star.y, innerX + star.x + 1, innerY + star.y + 1, color);
        }

        // Each stays null unless the mouse is over a drawn node item or a discovered aspect. Both
        // stay null while the detail page is open, so no tab tooltip shows under it.
        class_1799 hoveredItem = null;
        Aspect hoveredAspect = null;

        // Tab content is skipped entirely while a detail page is open, which also keeps node hover
        // detection off.
        if (this.selectedNode == null) {
            if (this.selectedTab == 0) {
                hoveredItem = renderNodes(guiGraphics, innerX, innerY, innerWidth, innerHeight, mouseX, mouseY);
            } else if (this.selectedTab == 1) {
                hoveredAspect = renderAspectsGrid(guiGraphics, innerX, innerY, innerWidth, innerHeight, mouseX, mouseY);
            }
        }

        guiGraphics.method_44380();

        renderTabs(guiGraphics, startX, startY);

        // Tab 1 switches its title while an aspect is focused.
        String titleText = this.selectedTab == 0 ? "Изучения" : (this.focusedAspect != null ? "Аспекты (Режим осмотра)" : "Аспекты");
        guiGraphics.method_51433(this.field_22793, titleText, startX + 12, startY + 12, 0xD665FF, false);

        if (this.selectedNode == null) {
            // Each tooltip line is wrapped to 200 pixels. The description line uses the item's
            // translation key with ".desc" appended.
            if (hoveredItem != null && this.selectedTab == 0) {
                List<class_5481> tooltipLines = new ArrayList<>();
                tooltipLines.addAll(this.field_22793.method_1728(hoveredItem.method_7964().method_27661().method_27692(class_124.field_1060), 200));
                tooltipLines.addAll(this.field_22793.method_1728(class_2561.method_43471(hoveredItem.method_7909().method_7876() + ".desc").method_27692(class_124.field_1068), 200));

                tooltipLines.addAll(this.field_22793.method_1728(class_2561.method_43470("ЛКМ - Подробнее").method_27692(class_124.field_1054), 200));

                guiGraphics.method_51447(this.field_22793, tooltipLines, mouseX, mouseY);

            } else if (hoveredAspect != null && this.selectedTab == 1) {
                List<class_5481> tooltipLines = new ArrayList<>();

                tooltipLines.addAll(this.field_22793.method_1728(hoveredAspect.getLocalizedName().method_27661().method_27692(class_124.field_1065), 200));

                // Only non-primal aspects get a recipe line, and any undiscovered component
                // appears as ??? in gray.
                if (!hoveredAspect.isPrimal()) {
                    class_2561 comp1 = GuideProgress.isAspectDiscovered(hoveredAspect.getComponent1()) ?
                            hoveredAspect.getComponent1().getLocalizedName().method_27661().method_27692(class_124.field_1054) :
                            class_2561.method_43470("???").method_27692(class_124.field_1063);

                    class_2561 comp2 = GuideProgress.isAspectDiscovered(hoveredAspect.getComponent2()) ?
                            hoveredAspect.getComponent2().getLocalizedName().method_27661().method_27692(class_124.field_1054) :
                            class_2561.method_43470("???").method_27692(class_124.field_1063);

                    class_2561 craftText = class_2561.method_43470("Из: ").method_27692(class_124.field_1080)
                            .method_10852(comp1)
                            .method_10852(class_2561.method_43470(" + ").method_27692(class_124.field_1080))
                            .method_10852(comp2);
                    tooltipLines.addAll(this.field_22793.method_1728(craftText, 200));
                }

                // An aspect missing from the ASPECTS map shows an amount of 0.
                int amount = GuideProgress.ASPECTS.getOrDefault(hoveredAspect, 0);
                class_2561 amountText = class_2561.method_43470("Количество: " + amount).method_27692(class_124.field_1068);
                tooltipLines.addAll(this.field_22793.method_1728(amountText, 200));

                // The hint depends on focus. Hovering a component of the focused aspect adds no
                // hint, although clicking it moves the focus to that component.
                if (this.focusedAspect == null) {
                    tooltipLines.addAll(this.field_22793.method_1728(class_2561.method_43470("ЛКМ - Показать компоненты").method_27692(class_124.field_1054), 200));
                } else if (this.focusedAspect == hoveredAspect) {
                    tooltipLines.addAll(this.field_22793.method_1728(class_2561.method_43470("ЛКМ - Вернуться ко всем").method_27692(class_124.field_1061), 200));
                }

                guiGraphics.method_51447(this.field_22793, tooltipLines, mouseX, mouseY);
            }
        }

        // The superclass pass runs before the detail page, so the page's dim layer covers whatever
        // it draws.
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        if (this.selectedNode != null) {
            renderNodeDetails(guiGraphics, mouseX, mouseY);
        }
    }

    /**
     * Draws a dim layer over the whole screen and a centred 192x192 page, with a 114-pixel text
     * column that starts 36 pixels from the page's left edge. The button's size and position here
     * must match the click test in method_25402.
     */
    private void renderNodeDetails(class_332 guiGraphics, int mouseX, int mouseY) {
        // The 0xAA alpha dims everything drawn earlier in this frame.
        guiGraphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xAA000000);

        int bookW = 192;
        int bookH = 192;
        int bookX = (this.field_22789 - bookW) / 2;
        int bookY = (this.field_22790 - bookH) / 2;

        guiGraphics.method_25302(BOOK_TEXTURE, bookX, bookY, 0, 0, bookW, bookH);

        class_2561 title = this.selectedNode.item.method_7964();
        int titleWidth = this.field_22793.method_27525(title);
        // The title is centred in the 114-pixel column. A title wider than 114 pixels gets a
        // negative offset and extends to the left.
        guiGraphics.method_51439(this.field_22793, title, bookX + 36 + (114 - titleWidth) / 2, bookY + 16, 0x000000, false);

        int textY = bookY + 30;

        // Centres a 32-pixel image in the column: 36 + (114 - 32) / 2 = 77 pixels from the page's
        // left edge.
        int drawX = bookX + 36 + (114 - 32) / 2;
        // An illustration takes precedence over the item icon. Either one pushes the text down by
        // 38 pixels.
        if (this.selectedNode.illustration != null) {
            guiGraphics.method_25293(
                    this.selectedNode.illustration.texture,
                    drawX, textY,
                    32, 32,
                    this.selectedNode.illustration.u, this.selectedNode.illustration.v,
                    this.selectedNode.illustration.regionW, this.selectedNode.illustration.regionH,
                    this.selectedNode.illustration.textureW, this.selectedNode.illustration.textureH
            );
            textY += 32 + 6;
        } else if (this.selectedNode.item != null && !this.selectedNode.item.method_7960()) {
            // The item is drawn at twice its 16-pixel size to fill 32 pixels. The push and pop
            // keep this transform from affecting later draws.
            guiGraphics.method_51448().method_22903();
            guiGraphics.method_51448().method_46416(drawX, textY, 0);
            guiGraphics.method_51448().method_22905(2.0F, 2.0F, 1.0F);
            guiGraphics.method_51445(this.selectedNode.item, 0, 0);
            guiGraphics.method_51448().method_22909();
            textY += 32 + 6;
        }

        // An empty description is replaced by a fixed gray placeholder line.
        if (this.selectedNode.description.isEmpty()) {
            guiGraphics.method_51433(this.field_22793, "Текст выцвел от времени...", bookX + 36, textY, 0x555555, false);
        } else {
            for (class_2561 paragraph : this.selectedNode.description) {
                List<class_5481> wrappedLines = this.field_22793.method_1728(paragraph, 114);
                for (class_5481 line : wrappedLines) {
                    guiGraphics.method_51430(this.field_22793, line, bookX + 36, textY, 0x000000, false);
                    textY += 9;
                }
                textY += 4;
            }
        }

        int aspectStartX = bookX + 36;
        int aspectY = bookY + 125;
        guiGraphics.method_51433(this.field_22793, "Требуется:", aspectStartX, aspectY, 0x555555, false);
        int iconX = aspectStartX;
        // Each required aspect gets a 20-pixel slot. Only the map's keys are used here, and an
        // undiscovered aspect shows a red ? instead of its icon.
        for (Aspect aspect : this.selectedNode.startingAspects.keySet()) {
            if (GuideProgress.isAspectDiscovered(aspect)) {
                guiGraphics.method_25293(aspect.getTexture(), iconX, aspectY + 12, 16, 16, 0, 0, 32, 32, 32, 32);
            } else {
                guiGraphics.method_51433(this.field_22793, "?", iconX + 4, aspectY + 16, 0xAA0000, false);
            }
            iconX += 20;
        }

        // Unlocked state is looked up by selectedNodeIndex, so that index must belong to
        // selectedNode.
        boolean isUnlocked = GuideProgress.UNLOCKED_NODES.contains(this.selectedNodeIndex);
        if (!isUnlocked) {
            boolean hasAspects = hasRequiredAspects(this.selectedNode);

            // The button is 100x20, centred in the column at 36 + 7 = 43 pixels from the page's
            // left and 158 pixels below its top. The click test repeats these numbers.
            int btnW = 100;
            int btnH = 20;
            int btnX = bookX + 36 + (114 - btnW) / 2;
            int btnY = bookY + 158;

            // The button is green when every required aspect is discovered and gray otherwise. It
            // is drawn either way, and the click test decides whether it acts.
            int bgColor = hasAspects ? 0xFF2A8B2A : 0xFF555555;
            int borderColor = hasAspects ? 0xFF00FF00 : 0xFF222222;

            guiGraphics.method_25294(btnX - 1, btnY - 1, btnX + btnW + 1, btnY + btnH + 1, borderColor);
            guiGraphics.method_25294(btnX, btnY, btnX + btnW, btnY + btnH, bgColor);

            class_2561 btnText = class_2561.method_43470("Изучить").method_27692(class_124.field_1068);
            int tW = this.field_22793.method_27525(btnText);
            guiGraphics.method_51439(this.field_22793, btnText, btnX + (btnW - tW) / 2, btnY + 6, 0xFFFFFF, false);

            // The bounds are inclusive on all sides, matching the click test.
            if (mouseX >= btnX && mouseX <= btnX + btnW && mouseY >= btnY && mouseY <= btnY + btnH) {
                List<class_5481> tooltip = new ArrayList<>();
                tooltip.addAll(this.field_22793.method_1728(class_2561.method_43470("Требуемые аспекты:").method_27692(class_124.field_1080), 200));

                for (Aspect aspect : this.selectedNode.startingAspects.keySet()) {
                    if (GuideProgress.isAspectDiscovered(aspect)) {
                        tooltip.addAll(this.field_22793.method_1728(class_2561.method_43470("• ").method_27692(class_124.field_1080).method_10852(aspect.getLocalizedName().method_27661().method_27692(class_124.field_1060)), 200));
                    } else {
                        tooltip.addAll(this.field_22793.method_1728(class_2561.method_43470("• ???").method_27692(class_124.field_1079), 200));
                    }
                }

                if (hasAspects) {
                    tooltip.addAll(this.field_22793.method_1728(class_2561.method_43470("ЛКМ - Создать свиток (нужна 1 бумага)").method_27692(class_124.field_1054), 200));
                } else {
                    tooltip.addAll(this.field_22793.method_1728(class_2561.method_43470("Недостаточно знаний!").method_27692(class_124.field_1061), 200));
                }
                guiGraphics.method_51447(this.field_22793, tooltip, mouseX, mouseY);
            }
        } else {
            // An unlocked node shows this label near the button's height instead of the button.
            class_2561 unlockedText = class_2561.method_43470("Уже изучено").method_27692(class_124.field_1077);
            int tW = this.field_22793.method_27525(unlockedText);
            guiGraphics.method_51439(this.field_22793, unlockedText, bookX + 36 + (114 - tW) / 2, bookY + 162, 0xFFFFFF, false);
        }
    }

    /**
     * Draws two 24x24 tabs stacked with a 4-pixel gap, 36 pixels in from the window's right edge,
     * so tab i's top is at startY + 24 + 28i. The click test in method_25402 uses the same
     * numbers.
     */
    private void renderTabs(class_332 guiGraphics, int startX, int startY) {
        for (int i = 0; i < 2; i++) {
            boolean isSelected = (i == this.selectedTab);
            int tabW = 24;
            int tabH = 24;
            int tabX = startX + windowWidth - 36;
            int tabY = startY + 24 + i * (tabH + 4);

            guiGraphics.method_25294(tabX - 1, tabY - 1, tabX + tabW + 1, tabY + tabH + 1, 0xFF000000);

            int bgColor = isSelected ? 0xFF9D00FF : 0xFF4A0080;
            guiGraphics.method_25294(tabX, tabY, tabX + tabW, tabY + tabH, bgColor);

            // Icon stacks are built new on every frame from the mod's items.
            class_1799 icon = (i == 0) ? new class_1799(ModItems.GUIDE_BOOK) : new class_1799(ModItems.ASPECT);
            guiGraphics.method_51445(icon, tabX + 4, tabY + 4);
        }
    }

    /**
     * Groups every Aspect value into rows by tier and centres each row horizontally in the inner
     * area. Returns the discovered aspect under the mouse, or null. Positions go into posMap
     * first, so that arrows can be drawn before the icons and end up beneath them.
     */
    private Aspect renderAspectsGrid(class_332 guiGraphics, int innerX, int innerY, int innerWidth, int innerHeight, int mouseX, int mouseY) {
        int centerX = innerX + innerWidth / 2;
        Aspect hovered = null;

        List<List<Aspect>> tierRows = new ArrayList<>();
        // There are seven rows, for tiers 0 to 6. An aspect deeper than tier 6 is left out and is
        // never drawn or clickable.
        for (int i = 0; i <= 6; i++) {
            tierRows.add(new ArrayList<>());
        }

        for (Aspect aspect : Aspect.values()) {
            int tier = getAspectTier(aspect);
            if (tier >= 0 && tier <= 6) {
                tierRows.get(tier).add(aspect);
            }
        }

        int spacingX = 46;
        int spacingY = 54;
        int startY = innerY + 35;

        Map<Aspect, int[]> posMap = new HashMap<>();
        for (int tier = 0; tier < tierRows.size(); tier++) {
            List<Aspect> tierAspects = tierRows.get(tier);
            int totalInRow = tierAspects.size();

            if (totalInRow == 0) continue;

            // Centres the row on centerX. With 3 aspects and 46-pixel spacing, a centerX of 300
            // gives x positions 254, 300 and 346.
            int startRowX = centerX - ((totalInRow - 1) * spacingX) / 2;

            for (int i = 0; i < totalInRow; i++) {
                Aspect aspect = tierAspects.get(i);

                int drawX = (int) (startRowX + i * spacingX + this.scrollX);
                // Rows are 54 pixels apart, starting 35 pixels below the inner top. Both
                // coordinates include the pan offset.
                int drawY = (int) (startY + tier * spacingY + this.scrollY);
                posMap.put(aspect, new int[]{drawX, drawY});
            }
        }

        if (this.focusedAspect != null && !this.focusedAspect.isPrimal()) {
            int[] focusedPos = posMap.get(this.focusedAspect);
            Aspect comp1 = this.focusedAspect.getComponent1();
            Aspect comp2 = this.focusedAspect.getComponent2();

            if (focusedPos != null) {
                // A component without a position, such as one above tier 6, gives null here, and
                // drawAspectArrow then returns without drawing.
                drawAspectArrow(guiGraphics, posMap.get(comp1), focusedPos);
                drawAspectArrow(guiGraphics, posMap.get(comp2), focusedPos);
            }
        }

        for (Aspect aspect : posMap.keySet()) {
            if (this.focusedAspect != null) {
                if (aspect != this.focusedAspect && aspect != this.focusedAspect.getComponent1() && aspect != this.focusedAspect.getComponent2()) {
                    continue;
                }
            }

            int[] pos = posMap.get(aspect);
            int drawX = pos[0];
            int drawY = pos[1];

            boolean isDiscovered = GuideProgress.isAspectDiscovered(aspect);

            int bgX = drawX - 12;
            int bgY = drawY - 12;

            // A discovered aspect gets a black frame, a frame in its own colour with full alpha
            // forced, a dark tile and its icon scaled to 24x24. An undiscovered one is only a
            // faint 4x4 dot and is never returned as hovered.
            if (isDiscovered) {
                guiGraphics.method_25294(bgX - 2, bgY - 2, bgX + 26, bgY + 26, 0xFF000000);
                guiGraphics.method_25294(bgX - 1, bgY - 1, bgX + 25, bgY + 25, aspect.getColor() | 0xFF000000);
                guiGraphics.method_25294(bgX, bgY, bgX + 24, bgY + 24, 0xFF2A2A2A);

                guiGraphics.method_25293(aspect.getTexture(), bgX, bgY, 24, 24, 0, 0, 32, 32, 32, 32);

                // The name is drawn at 0.55 scale, 15 pixels below the icon centre. Its width is
                // measured unscaled, so -textWidth/2 centres it in the scaled space.
                guiGraphics.method_51448().method_22903();
                guiGraphics.method_51448().method_46416(drawX, drawY + 15, 0);
                guiGraphics.method_51448().method_22905(0.55f, 0.55f, 1.0f);

                class_2561 name = aspect.getLocalizedName();
                int textWidth = this.field_22793.method_27525(name);
                guiGraphics.method_51439(this.field_22793, name, -textWidth / 2, 0, 0xFFFFFF, false);

                guiGraphics.method_51448().method_22909();

                // Hover also requires the mouse to be inside the inner area, so icons panned past
                // its edge are not reported.
                if (mouseX >= innerX && mouseX <= innerX + innerWidth && mouseY >= innerY && mouseY <= innerY + innerHeight) {
                    if (mouseX >= bgX && mouseX <= bgX + 24 && mouseY >= bgY && mouseY <= bgY + 24) {
                        hovered = aspect;
                    }
                }
            } else {
                guiGraphics.method_25294(drawX - 2, drawY - 2, drawX + 2, drawY + 2, 0x33FFFFFF);
            }
        }

        return hovered;
    }

    /**
     * Moves the origin to start and rotates by the angle toward end, so x runs along the line.
     * Both ends are pulled in by 18 pixels to clear the icons, and pairs closer than 36 pixels get
     * no arrow. For example, a 100-pixel gap gives a shaft from 18 to 82 and a head from 76 to 82.
     */
    private void drawAspectArrow(class_332 guiGraphics, int[] start, int[] end) {
        if (start == null || end == null) return;

        float dx = end[0] - start[0];
        float dy = end[1] - start[1];
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float angle = (float) Math.atan2(dy, dx);

        float radius = 18f;
        if (distance < radius * 2) return;

        guiGraphics.method_51448().method_22903();
        guiGraphics.method_51448().method_46416(start[0], start[1], 0);
        guiGraphics.method_51448().method_22907(class_7833.field_40718.rotation(angle));

        guiGraphics.method_25294((int) radius, -1, (int) (distance - radius), 1, 0xFFD665FF);
        guiGraphics.method_25294((int) (distance - radius - 6), -3, (int) (distance - radius), 3, 0xFFD665FF);
        guiGraphics.method_25294((int) (distance - radius - 4), -2, (int) (distance - radius), 2, 0xFFFFFFFF);

        guiGraphics.method_51448().method_22909();
    }

    /**
     * Primal aspects are tier 0, and any other aspect is one more than its deeper component; for
     * example, a primal combined with a tier-1 aspect is tier 2. The recursion runs again for
     * every aspect on every tab-1 frame and every tab-1 click.
     */
    private int getAspectTier(Aspect aspect) {
        if (aspect.isPrimal()) return 0;
        return 1 + Math.max(getAspectTier(aspect.getComponent1()), getAspectTier(aspect.getComponent2()));
    }

    /**
     * Works in two passes: links from each unlocked node to its connection targets first, then the
     * visible nodes on top. Positions are relative to the inner-area centre plus the scroll.
     * Returns the item of the last listed shown node within 10 pixels of the mouse, or null.
     */
    private class_1799 renderNodes(class_332 guiGraphics, int innerX, int innerY, int innerWidth, int innerHeight, int mouseX, int mouseY) {
        int centerX = innerX + innerWidth / 2;
        int centerY = innerY + innerHeight / 2;

        float timeSec = (System.currentTimeMillis() % 100000) / 1000.0f;
        float speed = 30.0f;
        float loopLength = 16.0f;
        // flowOffset cycles from 0 up to 16 pixels. At speed 30 the dash pattern advances one full
        // 16-pixel step in about 0.53 seconds.
        float flowOffset = (timeSec * speed) % loopLength;

        for (int i = 0; i < GuideProgress.NODES.size(); i++) {
            if (GuideProgress.UNLOCKED_NODES.contains(i)) {
                GuideNode node = GuideProgress.NODES.get(i);
                for (int targetIdx : node.connections) {
                    if (isNodeAvailable(targetIdx) || GuideProgress.UNLOCKED_NODES.contains(targetIdx)) {
                        GuideNode target = GuideProgress.NODES.get(targetIdx);

                        int x1 = (int) (centerX + node.x + this.scrollX);
                        int y1 = (int) (centerY + node.y + this.scrollY);
                        int x2 = (int) (centerX + target.x + this.scrollX);
                        int y2 = (int) (centerY + target.y + this.scrollY);

                        float dx = x2 - x1;
                        float dy = y2 - y1;
                        float distance = (float) Math.sqrt(dx * dx + dy * dy);
                        float angle = (float) Math.atan2(dy, dx);

                        guiGraphics.method_51448().method_22903();
                        guiGraphics.method_51448().method_46416(x1, y1, 0);
                        guiGraphics.method_51448().method_22907(class_7833.field_40718.rotation(angle));

                        // Along the rotated x axis, these two strips make a dark 4-pixel band with
                        // a faint gold 2-pixel core.
                        guiGraphics.method_25294(0, -2, (int) distance, 2, 0xFF140E05);
                        guiGraphics.method_25294(0, -1, (int) distance, 1, 0x55D4AF37);

                        // Animated energy dashes flowing along the connection
                        for (float d = -flowOffset; d < distance; d += loopLength) {
                            // Dashes are 6 pixels long, start every 16 pixels from -flowOffset and
                            // are clipped to [0, distance]. For example, with flowOffset 10 the
                            // first dash runs from -10 to -4 and is skipped, and the next runs
                            // from 6 to 12.
                            float sX = Math.max(0, d);
                            float eX = Math.min(distance, d + 6.0f);
                            if (sX < eX) {
                                // Alpha pulses between 0.6 and 1.0 of 255 and shifts along the
                                // link with d.
                                float pulse = 0.6f + 0.4f * (float) Math.sin(timeSec * 6.0f + d * 0.05f);
                                int energyColor = ((int) (pulse * 255) << 24) | 0x00FFF3A0;
                                guiGraphics.method_25294((int) sX, -1, (int) eX, 1, energyColor);
                            }
                        }

                        guiGraphics.method_51448().method_22909();
                    }
                }
            }
        }

        class_1799 hovered = null;

        for (int i = 0; i < GuideProgress.NODES.size(); i++) {
            GuideNode node = GuideProgress.NODES.get(i);
            boolean isUnlocked = GuideProgress.UNLOCKED_NODES.contains(i);
            boolean isAvailable = isNodeAvailable(i);
            // ACTIVE_NODE is compared by index. A node under research gets a blue frame and no
            // dark overlay even when it is not unlocked.
            boolean isResearching = (GuideProgress.ACTIVE_NODE == i);

            if (isUnlocked || isAvailable) {
                int drawX = (int) (centerX + node.x + this.scrollX);
                int drawY = (int) (centerY + node.y + this.scrollY);

                renderNodeBackground(guiGraphics, drawX - 8, drawY - 8, isUnlocked, isResearching);

                // An available node that is not being researched has its icon darkened by a
                // 0x99-alpha black square.
                if (!isUnlocked && !isResearching) {
                    guiGraphics.method_51445(node.item, drawX - 8, drawY - 8);
                    guiGraphics.method_25294(drawX - 8, drawY - 8, drawX + 8, drawY + 8, 0x99000000);
                } else {
                    guiGraphics.method_51445(node.item, drawX - 8, drawY - 8);
                }

                // The node index is drawn at the icon's lower right, in light gray unless the node
                // is unlocked.
                guiGraphics.method_51433(this.field_22793, String.valueOf(i), drawX + 6, drawY + 6, isUnlocked ? 0xFFFFFF : 0xAAAAAA, false);

                // The hover box is 20x20 around the centre, 2 pixels wider on each side than the
                // icon. method_25402 uses the same box.
                if (mouseX >= drawX - 10 && mouseX <= drawX + 10 && mouseY >= drawY - 10 && mouseY <= drawY + 10) {
                    hovered = node.item;
                }
            }
        }
        return hovered;
    }

    /**
     * Draws three nested squares around a 16x16 icon at (x,y): black at 20x20, a frame whose
     * colour marks the node's state, and a dark 16x16 fill. Research state takes precedence over
     * unlocked.
     */
    private void renderNodeBackground(class_332 guiGraphics, int x, int y, boolean unlocked, boolean researching) {
        guiGraphics.method_25294(x - 2, y - 2, x + 18, y + 18, 0xFF000000);
        if (researching) {
            guiGraphics.method_25294(x - 1, y - 1, x + 17, y + 17, 0xFF3366FF);
            guiGraphics.method_25294(x, y, x + 16, y + 16, 0xFF1A1A40);
        } else if (unlocked) {
            guiGraphics.method_25294(x - 1, y - 1, x + 17, y + 17, 0xFFD4AF37);
            guiGraphics.method_25294(x, y, x + 16, y + 16, 0xFF2A2A2A);
        } else {
            guiGraphics.method_25294(x - 1, y - 1, x + 17, y + 17, 0xFF555555);
            guiGraphics.method_25294(x, y, x + 16, y + 16, 0xFF151515);
        }
    }

    /**
     * A node is available when it is not unlocked and is either index 0 or a connection target of
     * some unlocked node. Each call scans all of NODES, and renderNodes calls this per node and
     * per link on every frame.
     */
    private boolean isNodeAvailable(int index) {
        if (GuideProgress.UNLOCKED_NODES.contains(index)) return false;
        if (index == 0) return true;

        for (int i = 0; i < GuideProgress.NODES.size(); i++) {
            GuideNode node = GuideProgress.NODES.get(i);
            if (GuideProgress.UNLOCKED_NODES.contains(i) && node.connections.contains(index)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when every key of startingAspects is discovered. The map's values are not
     * checked, and an empty map gives true.
     */
    private boolean hasRequiredAspects(GuideNode node) {
        for (Aspect aspect : node.startingAspects.keySet()) {
            if (!GuideProgress.isAspectDiscovered(aspect)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (this.selectedNode != null) {
            if (button == 1) {
                this.selectedNode = null;
                class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
                return true;
            }

            if (button == 0) {
                int bookW = 192;
                int bookH = 192;
                int bookX = (this.field_22789 - bookW) / 2;
                int bookY = (this.field_22790 - bookH) / 2;

                boolean isUnlocked = GuideProgress.UNLOCKED_NODES.contains(this.selectedNodeIndex);
                if (!isUnlocked) {
                    int btnW = 100;
                    int btnH = 20;
                    int btnX = bookX + 36 + (114 - btnW) / 2;
                    int btnY = bookY + 158;

                    if (mouseX >= btnX && mouseX <= btnX + btnW && mouseY >= btnY && mouseY <= btnY + btnH) {
                        // Without every required aspect the click is consumed but does nothing. On
                        // success only the node index is sent, and the page closes; this class
                        // never changes UNLOCKED_NODES itself.
                        if (hasRequiredAspects(this.selectedNode)) {
                            ModNetworks.sendCraftScrollRequest(this.selectedNodeIndex);
                            class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
                            this.selectedNode = null;
                        }
                        return true;
                    }
                }

                // A click on the page but off the button does nothing and is consumed by the
                // return below.
                if (mouseX < bookX || mouseX > bookX + bookW || mouseY < bookY || mouseY > bookY + bookH) {
                    this.selectedNode = null;
                    class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
                    return true;
                }
            }
            return true;
        }

        // Button 1 also reaches the tab-0 node test, where a hit is consumed without selecting
        // anything. In tab 1 only button 0 is tested.
        if (button == 0 || button == 1) {
            int startX = (this.field_22789 - windowWidth) / 2;
            int startY = (this.field_22790 - windowHeight) / 2;

            if (button == 0) {
                for (int i = 0; i < 2; i++) {
                    int tabW = 24;
                    int tabH = 24;
                    int tabX = startX + windowWidth - 36;
                    int tabY = startY + 24 + i * (tabH + 4);

                    if (mouseX >= tabX && mouseX <= tabX + tabW && mouseY >= tabY && mouseY <= tabY + tabH) {
                        // Clicking the tab that is already selected is consumed without a sound.
                        if (this.selectedTab != i) {
                            this.selectedTab = i;
                            class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
                        }
                        return true;
                    }
                }
            }

            if (this.selectedTab == 0) {
                // Same centre as in renderNodes, rebuilt from the window size because that
                // method's locals are not kept.
                int centerX = startX + 8 + (windowWidth - 16) / 2;
                int centerY = startY + 8 + (windowHeight - 16) / 2;

                // The loop returns on the first hit, so among overlapping nodes the lowest index
                // is chosen.
                for (int i = 0; i < GuideProgress.NODES.size(); i++) {
                    boolean isUnlocked = GuideProgress.UNLOCKED_NODES.contains(i);
                    boolean isAvailable = isNodeAvailable(i);

                    if (isUnlocked || isAvailable) {
                        GuideNode node = GuideProgress.NODES.get(i);
                        int drawX = (int) (centerX + node.x + this.scrollX);
                        int drawY = (int) (centerY + node.y + this.scrollY);

                        if (mouseX >= drawX - 10 && mouseX <= drawX + 10 && mouseY >= drawY - 10 && mouseY <= drawY + 10) {
                            if (button == 0) {
                                this.selectedNode = node;
                                this.selectedNodeIndex = i;
                                class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
                            }
                            return true;
                        }
                    }
                }
            } else if (this.selectedTab == 1 && button == 0) {
                // Rebuilds the renderAspectsGrid layout step for step. Any change to spacing,
                // start offset or tier limits must be made in both places.
                int innerWidth = windowWidth - 16;
                int centerX = startX + 8 + innerWidth / 2;

                int spacingX = 46;
                int spacingY = 54;
                int gridStartY = startY + 8 + 35;

                List<List<Aspect>> tierRows = new ArrayList<>();
                for (int i = 0; i <= 6; i++) tierRows.add(new ArrayList<>());

                for (Aspect aspect : Aspect.values()) {
                    int tier = getAspectTier(aspect);
                    if (tier >= 0 && tier <= 6) {
                        tierRows.get(tier).add(aspect);
                    }
                }

                for (int tier = 0; tier < tierRows.size(); tier++) {
                    List<Aspect> tierAspects = tierRows.get(tier);
                    int totalInRow = tierAspects.size();

                    if (totalInRow == 0) continue;

                    int startRowX = centerX - ((totalInRow - 1) * spacingX) / 2;

                    for (int i = 0; i < totalInRow; i++) {
                        Aspect aspect = tierAspects.get(i);
                        // As when drawing, focus mode shows only the focused aspect and its components.
                        if (this.focusedAspect != null && aspect != this.focusedAspect && aspect != this.focusedAspect.getComponent1() && aspect != this.focusedAspect.getComponent2()) continue;
                        int drawX = (int) (startRowX + i * spacingX + this.scrollX);
                        int drawY = (int) (gridStartY + tier * spacingY + this.scrollY);

                        int bgX = drawX - 12;
                        int bgY = drawY - 12;

                        // An undiscovered aspect consumes the click without changing focus.
                        // Clicking the focused aspect clears focus, and clicking any other shown
                        // discovered aspect, a component included, focuses it.
                        if (mouseX >= bgX && mouseX <= bgX + 24 && mouseY >= bgY && mouseY <= bgY + 24) {
                            if (GuideProgress.isAspectDiscovered(aspect)) {
                                if (this.focusedAspect == aspect) {
                                    this.focusedAspect = null;
                                } else {
                                    this.focusedAspect = aspect;
                                }
                                class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Tiles the texture from (x,y) in textureSize steps. The last row and column are drawn at full
     * size even when they overhang width or height.
     */
    private void renderStaticBackground(class_332 guiGraphics, int x, int y, int width, int height, class_2960 texture, int textureSize) {
        for (int dx = 0; dx < width; dx += textureSize) {
            for (int dy = 0; dy < height; dy += textureSize) {
                guiGraphics.method_25290(texture, x + dx, y + dy, 0, 0, textureSize, textureSize, textureSize, textureSize);
            }
        }
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (button == 0 && (this.selectedTab == 0 || this.selectedTab == 1) && this.selectedNode == null) {
            this.scrollX += dragX;
            this.scrollY += dragY;
            return true;
        }
        return super.method_25403(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
