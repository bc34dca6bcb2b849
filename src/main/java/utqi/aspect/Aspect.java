/*
 * Defines the fixed set of aspects, each with a string id, a color and either no components
 * (primal) or two aspects it is combined from. Every component is an earlier constant, so each
 * chain of components ends in the seven primals. The id drives both the GUI texture path and the
 * translation key.
 */
package utqi.aspect;

public enum Aspect {
    // ПЕРВИЧНЫЕ: String id, int color (без компонентов)
    EARTH("earth", 0x56C429),
    FIRE("fire", 0xD42811),
    WATER("water", 0x3B85FF),
    AIR("air", 0xD2D2B8),
    ORDO("ordo", 0xDDA0DD),
    CHAOS("chaos", 0x4D4D4D),
    TIME("time", 0x90A0C0),

    // ВТОРИЧНЫЕ: String id, int color, Aspect c1, Aspect c2
    MOTION("motion", 0xC1C1C1, ORDO, AIR),
    COLD("cold", 0xADD8E6, FIRE, CHAOS),
    LIGHT("light", 0xFFF000, AIR, FIRE),
    LIFE("life", 0xFF3333, WATER, EARTH),
    GLASS("glass", 0xE0FFFF, ORDO, EARTH),
    VACUOS("vacuos", 0x222222, AIR, CHAOS),
    POTENTIA("potentia", 0xC0FFFF, FIRE, ORDO),
    VENENUM("venenum", 0x89F026, WATER, CHAOS),
    PERMUTATIO("permutatio", 0x57835E, ORDO, CHAOS),

    // ТРЕТИЧНЫЕ И ВЫШЕ
    BEAST("beast", 0x8B4513, MOTION, LIFE),
    NATURE("nature", 0x1F8A1F, LIFE, EARTH),
    METAL("metal", 0xB0C4DE, GLASS, EARTH),
    DEATH("death", 0x4A4A4A, LIFE, CHAOS),
    FLIGHT("flight", 0xDDA0DD, AIR, MOTION),
    FOOD("food", 0xCC8500, LIFE, FIRE),
    LIMUS("limus", 0x01F800, WATER, LIFE),
    SANO("sano", 0xFF9B99, LIFE, ORDO),
    PRAECANTATIO("praecantatio", 0x9700C5, VACUOS, POTENTIA),
    VINCULUM("vinculum", 0x9A8080, MOTION, CHAOS),
    KNOWLEDGE("knowledge", 0x8A2BE2, NATURE, FIRE),
    DARKNESS("darkness", 0x1A1A1A, CHAOS, DEATH),
    SPIRITUS("spiritus", 0xEBEBFB, LIFE, DEATH),
    VITIUM("vitium", 0x800080, PRAECANTATIO, CHAOS),
    HUMAN("human", 0xFFD700, BEAST, KNOWLEDGE),
    ALIENIS("alienis", 0x805080, VACUOS, DARKNESS),
    SENSUS("sensus", 0xC0FFC0, AIR, SPIRITUS),
    TOOLS("tools", 0x8A8A8A, HUMAN, ORDO),
    LUCRUM("lucrum", 0xE6BE44, HUMAN, FOOD),
    PERFODIO("perfodio", 0xD0D0EA, HUMAN, EARTH),
    FABRICO("fabrico", 0x809D80, HUMAN, TOOLS),
    MACHINA("machina", 0x8080A0, MOTION, TOOLS),
    METO("meto", 0xEEAD82, TOOLS, NATURE),
    TELUM("telum", 0xC05050, TOOLS, FIRE),
    TUTAMEN("tutamen", 0x00C0C0, TOOLS, EARTH),
    PANNUS("pannus", 0xEAEAEA, BEAST, TOOLS);

    private final String id;
    private final int color;
    /**
     * Built once in the constructor from id; for example, LIGHT gives
     * utqi:textures/gui/aspects/light.png.
     */
    private final net.minecraft.class_2960 texture;

    /**
     * Null for primals; for compounds, the two aspects it is made from, for example GLASS and
     * EARTH for METAL.
     */
    private final Aspect component1;
    private final Aspect component2;

    // Конструктор для ПЕРВИЧНЫХ
    Aspect(String id, int color) {
        this(id, color, null, null);
    }

    // Конструктор для ВСЕХ ОСТАЛЬНЫХ
    Aspect(String id, int color, Aspect component1, Aspect component2) {
        this.id = id;
        this.color = color;
        this.component1 = component1;
        this.component2 = component2;
        this.texture = net.minecraft.class_2960.method_60655(utqi.Utqi.MOD_ID, "textures/gui/aspects/" + id + ".png");
    }

    public String getId() { return id; }
    public int getColor() { return color; }
    public net.minecraft.class_2960 getTexture() { return texture; }
    public Aspect getComponent1() { return component1; }
    public Aspect getComponent2() { return component2; }

    /**
     * True only when both components are null, which holds for the seven constants declared with
     * two arguments, EARTH through TIME.
     */
    public boolean isPrimal() {
        return component1 == null && component2 == null;
    }

    public net.minecraft.class_2561 getLocalizedName() {
        // The translation key is aspect.utqi. plus id, for example aspect.utqi.metal for METAL.
        return net.minecraft.class_2561.method_43471("aspect.utqi." + this.id);
    }
}
