/*
 * Shows a companion book as a centred window: a stretched frame texture, a clipped tiled space
 * background with twinkling stars, and one framed icon in the middle. Init builds the star list
 * from a fixed seed, and render animates the stars from the wall clock. The click handler
 * recomputes the icon centre that render uses in order to detect a left click on the icon. Such a
 * click sends a selection request with index 0, plays a sound and closes the screen. Hovering the
 * icon shows a wrapped two-line tooltip.
 */
package utqi.client.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_437;
import net.minecraft.class_5481;

import utqi.network.ModNetworks;

public class MinionBookScreen extends class_437 {
    private static final class_2960 WINDOW_TEXTURE = class_2960.method_60656("textures/gui/advancements/window.png");
    private static final class_2960 SPACE_BACKGROUND = class_2960.method_60655("utqi", "textures/gui/space_background.png");
    private static final class_2960 PARROT_NODE_ICON = class_2960.method_60655("utqi", "textures/gui/nodes/skeleton_parrot.png");

    private final int windowWidth = 504;
    private final int windowHeight = 280;
    /**
     * Star positions are stored relative to the top-left corner of the inner area, not the screen.
     */
    private final List<Star> stars = new ArrayList<>();

    public MinionBookScreen() {
        super(class_2561.method_43470("Книга Фамильяров"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // The list is cleared first because init can run more than once, and each run would
        // otherwise add another 45 stars.
        this.stars.clear();
        // The fixed seed 42 gives the same star pattern every time the screen is set up.
        Random random = new Random(42);
        int innerWidth = this.windowWidth - 16;
        int innerHeight = this.windowHeight - 16;

        // x falls in 0 to 487 and y in 0 to 263, so each one-pixel star fits the 488 by 264 inner
        // area; speed runs 0.4 to 1.0 and phase runs 0 to about 2π.
        for (int i = 0; i < 45; i++) {
            this.stars.add(new Star(
                    random.nextInt(innerWidth),
                    random.nextInt(innerHeight),
                    0.4f + random.nextFloat() * 0.6f,
                    random.nextFloat() * 6.28f
            ));
        }
    }

    @Override
    public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Метод пустой, чтобы убрать стандартный размытый фон Minecraft
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Вычисляем стартовые координаты окна по центру экрана
        int startX = (this.field_22789 - this.windowWidth) / 2;
        int startY = (this.field_22790 - this.windowHeight) / 2;

        // 1. Рисуем само окно достижений
        guiGraphics.method_25293(WINDOW_TEXTURE, startX, startY, this.windowWidth, this.windowHeight, 0.0F, 0.0F, 252, 140, 256, 256);

        int innerX = startX + 8;
        int innerY = startY + 8;
        int innerWidth = this.windowWidth - 16;
        int innerHeight = this.windowHeight - 16;

        // 2. Включаем Scissor (обрезку пикселей), чтобы звезды не вылезали за границы окна
        guiGraphics.method_44379(innerX, innerY, innerX + innerWidth, innerY + innerHeight);

        // 3. Фон: Бесшовный тайловый космос
        renderStaticBackground(guiGraphics, innerX, innerY, innerWidth, innerHeight, SPACE_BACKGROUND, 256);

        // 4. Анимированные мерцающие звезды
        float timeSec = (System.currentTimeMillis() % 100000L) / 1000.0f;
        for (Star star : this.stars) {
            // The factor ranges from -0.4 to 1.0. For example, sin = -1 gives -0.4 * 255 = -102,
            // which is clamped to 0, so every star turns fully transparent for part of its cycle.
            float alphaFactor = 0.3f + 0.7f * (float) Math.sin(timeSec * speedModifier(star.speed) + star.phase);
            int alpha = Math.max(0, Math.min(255, (int)(alphaFactor * 255.0f)));
            // Alpha goes in the top byte with white RGB; alpha 255 shifts into the sign bit, which
            // still forms the intended ARGB bit pattern.
            int color = (alpha << 24) | 0xFFFFFF;
            guiGraphics.method_25294(innerX + star.x, innerY + star.y,
                    innerX + star.x + 1, innerY + star.y + 1, color);
        }

        // 5. Кнопка выбора фамильяра (Скелетный попугайчик)
        // Рисуем рамку вокруг кнопки
        int nodeX = innerX + innerWidth / 2;
        int nodeY = innerY + innerHeight / 2;
        // Three nested fills of 36, 34 and 32 pixels leave one-pixel black and gold borders around
        // a dark square that the 32-pixel icon then covers.
        guiGraphics.method_25294(nodeX - 18, nodeY - 18, nodeX + 18, nodeY + 18, 0xFF000000);
        guiGraphics.method_25294(nodeX - 17, nodeY - 17, nodeX + 17, nodeY + 17, 0xFFD4AF37);
        guiGraphics.method_25294(nodeX - 16, nodeY - 16, nodeX + 16, nodeY + 16, 0xFF2A2A2A);
        guiGraphics.method_25290(PARROT_NODE_ICON, nodeX - 16, nodeY - 16, 0, 0, 32, 32, 32, 32);

        // 6. Выключаем Scissor
        guiGraphics.method_44380();

        // 7. Заголовок книги
        guiGraphics.method_51433(this.field_22793, "Доступные Фамильяры", startX + 12, startY + 12, 0x4CE6FF, false);

        // Передаем отрисовку родительскому классу
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        // 8. КАСТОМНЫЙ ТУЛТИП
        if (mouseX >= nodeX - 18 && mouseX <= nodeX + 18 && mouseY >= nodeY - 18 && mouseY <= nodeY + 18) {
            List<class_5481> tooltipLines = new ArrayList<>();

            // Заголовок попугайчика
            tooltipLines.addAll(this.field_22793.method_1728(
                    class_2561.method_43470("Скелетный попугайчик")
                            .method_27692(class_124.field_1075), 200));

            // Описание
            tooltipLines.addAll(this.field_22793.method_1728(
                    class_2561.method_43470("Верный летающий спутник. Нажмите, чтобы выбрать.")
                            .method_27692(class_124.field_1080), 200));

            // Рисуем тултип в конце, чтобы он не был перекрыт другими элементами
            guiGraphics.method_51447(this.field_22793, tooltipLines, mouseX, mouseY);
        }
    }

    /**
     * Бесшовная отрисовка фона
     */
    private void renderStaticBackground(class_332 guiGraphics, int x, int y, int width, int height, class_2960 texture, int textureSize) {
        // Tiles are laid from the top-left in 256-pixel steps. A width of 488 gives tiles at 0 and
        // 256, the second overhanging by 24 and clipped by the scissor. A height of 264 gives rows
        // at 0 and 256, so the second row shows only 8 pixels. A zero or negative size draws
        // nothing.
        for (int dx = 0; dx < width; dx += textureSize) {
            for (int dy = 0; dy < height; dy += textureSize) {
                guiGraphics.method_25290(texture, x + dx, y + dy, 0, 0, textureSize, textureSize, textureSize, textureSize);
            }
        }
    }

    private float speedModifier(float speed) {
        // Seed speeds of 0.4 to 1.0 become 1.4 to 3.5 radians per second of twinkle.
        return speed * 3.5f;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button == 0) {
            int startX = (this.field_22789 - this.windowWidth) / 2;
            int startY = (this.field_22790 - this.windowHeight) / 2;
            int innerWidth = this.windowWidth - 16;
            int innerHeight = this.windowHeight - 16;

            // The icon centre is computed from the same sizes as in render, so any layout change
            // there needs the same change here.
            int centerX = startX + 8 + innerWidth / 2;
            int centerY = startY + 8 + innerHeight / 2;

            // Клик по зоне кнопки
            if (mouseX >= centerX - 18 && mouseX <= centerX + 18 && mouseY >= centerY - 18 && mouseY <= centerY + 18) {
                // The request is sent before the sound and the closing call, and index 0 is the
                // only choice this screen offers.
                ModNetworks.sendSelectMinionRequest(0); // 0 соответствует скелетному попугайчику

                // Звуковой фидбек выбора фамильяра
                class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));

                // Закрываем книгу
                this.method_25419();
                return true;
            }
        }
        // Other buttons, and left clicks off the icon, fall through to super.
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25421() {
        // Returning false keeps the game running while the book is open, as with the golem screen.
        return false;
    }

    /**
     * Holds the pixel offset inside the inner area, the speed multiplier and the starting phase of
     * the twinkle sine.
     */
    private record Star(int x, int y, float speed, float phase) {}
}
