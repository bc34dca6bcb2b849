/*
 * Turns items into stored aspects and passes them on. Each server tick, the item in slot 0 is
 * consumed over MAX_PROGRESS ticks into aspectBuffer, as long as its registered aspects fit under
 * MAX_CAPACITY. Otherwise the buffer drains into whatever sits in slot 1: a GuideBookItem pushes
 * the whole buffer into world progress and player discoveries, a LampItem takes one primal unit,
 * and a single jar takes one unit of its own aspect. AltarMenu reads progress and the block
 * position through dataAccess. method_11007 and method_11014 persist the slots by index, progress
 * and the buffer, and the same tag is reused for client updates.
 */
package utqi.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1262;
import net.minecraft.class_1264;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_7225;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

import utqi.aspect.Aspect;
import utqi.aspect.AspectRegistry;
import utqi.aspect.PlayerAspects;
import utqi.item.GuideBookItem;
import utqi.item.LampItem;
import utqi.network.ModNetworks;
import utqi.progress.GuideProgress;
import utqi.world.GlobalProgressData;

public class AltarBlockEntity extends class_2586 implements class_3908 {
    /**
     * Two slots: 0 is the input that gets consumed for aspects, 1 is the receiver (book, lamp or
     * jar). The override forwards every inventory change to the block entity's own method_5431, so
     * slot edits made through the menu also flag the block entity.
     */
    private final class_1277 inventory = new class_1277(2) {
        @Override
        public void method_5431() {
            super.method_5431();
            AltarBlockEntity.this.method_5431();
        }
    };
    
    /**
     * Ticks spent on the current slot-0 item, from 0 up to MAX_PROGRESS. It drops back to 0
     * whenever slot 0 cannot be processed on a tick.
     */
    private int progress = 0;
    /**
     * One item takes 60 ticks, three seconds at 20 ticks per second.
     */
    static final int MAX_PROGRESS = 60;
    
    /**
     * Aspects held between consumption and output. The tick's capacity check keeps the summed
     * amounts at or below MAX_CAPACITY, but loading from a tag puts values back without that
     * check.
     */
    private final Map<Aspect, Integer> aspectBuffer = new HashMap<>();
    public static final int MAX_CAPACITY = 100;

    /**
     * Four ints shared with AltarMenu: index 0 is progress and 1 to 3 are the x, y and z of
     * field_11867, which AltarMenu.getBlockPos turns back into a position. Any other index reads
     * 0, and only index 0 can be written.
     */
    protected final class_3913 dataAccess = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> AltarBlockEntity.this.field_11867.method_10263();
                case 2 -> AltarBlockEntity.this.field_11867.method_10264();
                case 3 -> AltarBlockEntity.this.field_11867.method_10260();
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            if (index == 0) {
                progress = value;
            }
        }

        @Override
        public int method_17389() {
            return 4;
        }
    };

    public AltarBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlocks.ALTAR_ENTITY_TYPE, pos, state);
    }

    /**
     * Returns the field itself, so any change a caller makes goes straight into the buffer.
     */
    public Map<Aspect, Integer> getStoredAspects() {
        return aspectBuffer;
    }

    /**
     * Sums every stored amount, e.g. {A=3, B=5} gives 8; an empty buffer gives 0.
     */
    public int getTotalStored() {
        return aspectBuffer.values().stream().mapToInt(Integer::intValue).sum();
    }

    /**
     * Slot 0 has priority: while its item has aspects that fit, the tick only advances progress
     * and returns. Output to slot 1 therefore waits until slot 0 is empty, has no registered
     * aspects or would overflow the buffer.
     */
    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, AltarBlockEntity entity) {
        class_1799 topStack = entity.inventory.method_5438(0);
        class_1799 bottomStack = entity.inventory.method_5438(1);

        if (!topStack.method_7960()) {
            Map<Aspect, Integer> itemAspects = AspectRegistry.getAspects(topStack.method_7909());
            if (!itemAspects.isEmpty()) {
                // Capacity is all-or-nothing per item: with 90 stored and an item worth 15, 90 +
                // 15 = 105 is over 100, so the item is never started and progress is reset below.
                int aspectsToGive = itemAspects.values().stream().mapToInt(Integer::intValue).sum();
                if (entity.getTotalStored() + aspectsToGive <= MAX_CAPACITY) {
                    entity.progress++;
                    // On the 60th counted tick the item's aspects are merged in and the item is
                    // added to GuideProgress.DISCOVERED_ITEMS. One item is then removed from the
                    // stack and progress restarts at 0 for the next item.
                    if (entity.progress >= MAX_PROGRESS) {
                        // The item is taken before method_7934 reduces the count, so the discovery
                        // entry names what was consumed.
                        class_1792 consumedItem = topStack.method_7909();
                        for (Map.Entry<Aspect, Integer> entry : itemAspects.entrySet()) {
                            entity.aspectBuffer.merge(entry.getKey(), entry.getValue(), Integer::sum);
                        }
                        GuideProgress.DISCOVERED_ITEMS.add(consumedItem);
                        topStack.method_7934(1);
                        entity.progress = 0;
                        entity.method_5431();
                        level.method_8413(pos, state, state, 3);
                    }
                    return;
                }
            }
        }

        // Reached when slot 0 is empty, has no aspects or would overflow the buffer. Partial
        // progress is discarded, not kept for later.
        if (entity.progress > 0) {
            entity.progress = 0;
            entity.method_5431();
        }

        // Output needs both a stack in slot 1 and a non-empty buffer. Only one of the three
        // receiver branches can match a given stack.
        if (!bottomStack.method_7960() && !entity.aspectBuffer.isEmpty()) {
            if (bottomStack.method_7909() instanceof GuideBookItem) {
                class_3218 serverLevel = (class_3218) level;
                GlobalProgressData globalData = GlobalProgressData.get(serverLevel);
                PlayerAspects playerAspects = PlayerAspects.get(serverLevel);

                // The whole buffer is handed over at once. Each aspect's amount is added to the
                // global data, and each player in the server's player list discovers that aspect.
                for (Map.Entry<Aspect, Integer> entry : entity.aspectBuffer.entrySet()) {
                    Aspect aspect = entry.getKey();
                    int amount = entry.getValue();

                    globalData.addAspect(aspect, amount, serverLevel);
                    
                    for (class_3222 serverPlayer : serverLevel.method_8503().method_3760().method_14571()) {
                        playerAspects.discoverAspect(serverPlayer.method_5667(), aspect);
                    }
                }

                // One broadcast after the loop sends the updated global totals, instead of one per
                // aspect.
                ModNetworks.broadcastAspectsToAll(serverLevel.method_8503(), globalData.getAspects());

                // The book itself is neither consumed nor changed; only the buffer is emptied.
                entity.aspectBuffer.clear();
                entity.method_5431();
                level.method_8413(pos, state, state, 3);
            }
            else if (bottomStack.method_7909() instanceof LampItem) {
                // Moves one unit per tick into the lamp. The first primal aspect in HashMap
                // iteration order whose lamp count is below LampItem.MAX_CAPACITY gets it, so
                // which aspect goes first is not fixed.
                for (Map.Entry<Aspect, Integer> entry : entity.aspectBuffer.entrySet()) {
                    Aspect bufferAspect = entry.getKey();
                    int bufferAmount = entry.getValue();

                    // В фонарь помещаются только первичные аспекты
                    if (!bufferAspect.isPrimal()) continue; 

                    int currentInLamp = LampItem.getAspectCount(bottomStack, bufferAspect);
                    if (currentInLamp < LampItem.MAX_CAPACITY) {
                        LampItem.addAspect(bottomStack, bufferAspect, 1);
                        // An aspect that reaches 0 is removed rather than kept at 0, so the
                        // buffer's isEmpty test above turns true once everything has been moved
                        // out.
                        if (bufferAmount - 1 <= 0) entity.aspectBuffer.remove(bufferAspect);
                        else entity.aspectBuffer.put(bufferAspect, bufferAmount - 1);
                        
                        entity.method_5431();
                        level.method_8413(pos, state, state, 3);
                        // The break ends the loop right after the map was modified, so iteration
                        // never continues over a HashMap changed during entrySet traversal.
                        break;
                    }
                }
            } 
            else if (bottomStack.method_31574(ModBlocks.JAR.method_8389()) && bottomStack.method_7947() == 1) {
                // Reads the stack's custom data, or the empty default when it has none. The tag
                // obtained here is edited and then set back onto the stack with method_57379.
                class_9279 customData = bottomStack.method_57825(class_9334.field_49611, class_9279.field_49302);
                class_2487 jarTag = customData.method_57461();
                
                // Only a single jar is filled, as the data is written to the whole stack. A jar
                // without these keys counts as empty and accepts any aspect. Once filled, it only
                // accepts its own aspect, one unit per tick, up to 64.
                String jarAspectName = jarTag.method_10545("Aspect") ? jarTag.method_10558("Aspect") : "";
                // Example: a jar tagged Aspect X, Amount 10, with X=3 in the buffer, becomes
                // Amount 11 and leaves X=2 in the buffer.
                int jarAmount = jarTag.method_10545("Amount") ? jarTag.method_10550("Amount") : 0;

                for (Map.Entry<Aspect, Integer> entry : entity.aspectBuffer.entrySet()) {
                    Aspect bufferAspect = entry.getKey();
                    int bufferAmount = entry.getValue();

                    // For an empty jar, the first aspect in HashMap order is chosen, and its name
                    // is fixed into the tag from then on.
                    if (jarAspectName.isEmpty() || jarAspectName.equals(bufferAspect.name())) {
                        if (jarAmount < JarBlockEntity.MAX_CAPACITY) {
                            jarAspectName = bufferAspect.name();
                            jarAmount++;

                            if (bufferAmount - 1 <= 0) entity.aspectBuffer.remove(bufferAspect);
                            else entity.aspectBuffer.put(bufferAspect, bufferAmount - 1);

                            jarTag.method_10582("Aspect", jarAspectName);
                            jarTag.method_10569("Amount", jarAmount);
                            // Writes the same id key that method_11007 adds to any slot item that
                            // has custom data but lacks one.
                            jarTag.method_10582("id", "utqi:jar");
                            bottomStack.method_57379(class_9334.field_49611, class_9279.method_57456(jarTag));

                            entity.method_5431();
                            level.method_8413(pos, state, state, 3);
                            break;
                        }
                    }
                }
            }
        }
    }

    public class_1277 getInventory() { return inventory; }

    @Override
    public class_2561 method_5476() { return class_2561.method_43471("container.utqi.altar"); }

    @Nullable
    @Override
    public class_1703 createMenu(int containerId, class_1661 playerInventory, class_1657 player) {
        return new AltarMenu(containerId, playerInventory, inventory, dataAccess);
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        // Before saving, any item in either slot that has custom data but no id key gets id
        // utqi:jar. This applies to whatever item is there, not only jars.
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960() && stack.method_57826(class_9334.field_49611)) {
                class_9279 data = stack.method_57824(class_9334.field_49611);
                class_2487 nbt = data.method_57461();
                if (!nbt.method_10545("id")) {
                    nbt.method_10582("id", "utqi:jar");
                    stack.method_57379(class_9334.field_49611, class_9279.method_57456(nbt));
                }
            }
        }

        super.method_11007(tag, registries);
        // Saved with slot indices, so an item alone in slot 1 stays in slot 1.
        class_2371<class_1799> stacks = class_2371.method_10213(inventory.method_5439(), class_1799.field_8037);
        for (int i = 0; i < stacks.size(); i++) stacks.set(i, inventory.method_5438(i));
        tag.method_10566("Inventory", class_1262.method_5426(new class_2487(), stacks, registries));
        tag.method_10569("Progress", progress);

        // The buffer is saved as a list of compounds holding the Aspect enum name and the Amount.
        // method_11014 reads them back with Aspect.valueOf.
        class_2499 aspectsList = new class_2499();
        for (Map.Entry<Aspect, Integer> entry : aspectBuffer.entrySet()) {
            class_2487 aspectTag = new class_2487();
            aspectTag.method_10582("Aspect", entry.getKey().name());
            aspectTag.method_10569("Amount", entry.getValue());
            aspectsList.add(aspectTag);
        }
        tag.method_10566("AspectBuffer", aspectsList);
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        if (tag.method_10545("Inventory")) {
            class_2371<class_1799> stacks = class_2371.method_10213(inventory.method_5439(), class_1799.field_8037);
            // Slots absent from the tag stay field_8037 in the list, so loading overwrites both
            // inventory slots.
            class_1262.method_5429(tag.method_10562("Inventory"), stacks, registries);
            for (int i = 0; i < stacks.size(); i++) inventory.method_5447(i, stacks.get(i));
        }
        if (tag.method_10545("Progress")) {
            progress = tag.method_10550("Progress");
        }

        // Cleared first, so a tag without AspectBuffer leaves the buffer empty instead of keeping
        // earlier entries.
        aspectBuffer.clear();
        if (tag.method_10545("AspectBuffer")) {
            // Type 10 selects compound entries of the list.
            class_2499 aspectsList = tag.method_10554("AspectBuffer", 10);
            for (int i = 0; i < aspectsList.size(); i++) {
                class_2487 aspectTag = aspectsList.method_10602(i);
                try {
                    // An unknown name makes valueOf throw IllegalArgumentException. That entry is
                    // dropped and the remaining entries still load.
                    Aspect aspect = Aspect.valueOf(aspectTag.method_10558("Aspect"));
                    int amount = aspectTag.method_10550("Amount");
                    aspectBuffer.put(aspect, amount);
                } catch (IllegalArgumentException ignored) {}
            }
        }
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() { return class_2622.method_38585(this); }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        // Reuses method_11007, so the tag sent to clients holds the same inventory, progress and
        // buffer as the saved data.
        class_2487 tag = super.method_16887(registries);
        method_11007(tag, registries);
        return tag;
    }

    public void dropContents() {
        // Scatters both slots at the block's position; aspects still in the buffer are not
        // dropped.
        class_1264.method_5451(field_11863, field_11867, inventory);
    }
}
