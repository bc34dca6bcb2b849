/*
 * Keeps a 54-slot inventory that accepts only nine listed items, saved under the "Items" key. The
 * entity implements the container interface by passing each method on to the inner class_1277, and
 * hands that same inner object to QuarryMenu. Edits through either path mark the entity dirty. The
 * outer mutators call method_5431 themselves, and the inner container's method_5431 override
 * forwards to the outer one. method_5476 supplies the translation key used as the menu title.
 */
package utqi.block;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class QuarryBlockEntity extends class_2586 implements class_3908, class_1263 {

    /**
     * The anonymous subclass adds the item filter and dirty forwarding to a plain class_1277 with
     * 54 slots.
     */
    private final class_1277 container = new class_1277(54) {
        @Override
        public boolean method_5437(int slot, class_1799 stack) {
            // Принимаются только предметы из списка
            var item = stack.method_7909();
            // The slot index is ignored, so the same nine items are allowed in every slot and any
            // other item is refused.
            return item == class_1802.field_8477 ||
                   item == class_1802.field_8687 ||
                   item == class_1802.field_8695 ||
                   item == class_1802.field_8620 ||
                   item == class_1802.field_8713 ||
                   item == class_1802.field_8725 ||
                   item == class_1802.field_8759 ||
                   item == class_1802.field_27022 ||
                   item == class_1802.field_20412;
        }

        @Override
        public void method_5431() {
            super.method_5431();
            // Changes made through the menu reach the inner container only.
            QuarryBlockEntity.this.method_5431();
        }
    };

    public QuarryBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlocks.QUARRY_ENTITY_TYPE, pos, state);
    }

    public class_1277 getContainer() {
        return container;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.utqi.quarry");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // The menu gets the inner container, not this entity, which is why the inner method_5431
        // must forward.
        return new QuarryMenu(syncId, playerInventory, this.container);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        // Reads a list of compound tags (tag type 10) into the container's existing 54 slots.
        this.container.method_7659(nbt.method_10554("Items", 10), registries);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        // The key matches the one method_11014 reads.
        nbt.method_10566("Items", this.container.method_7660(registries));
    }

    @Override
    public int method_5439() {
        return this.container.method_5439();
    }

    @Override
    public boolean method_5442() {
        return this.container.method_5442();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return this.container.method_5438(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = this.container.method_5434(slot, amount);
        // Marks dirty after the split so the shrunk slot is saved. The split itself and its limits
        // come from the inner container.
        this.method_5431();
        return stack;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = this.container.method_5441(slot);
        this.method_5431();
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        this.container.method_5447(slot, stack);
        this.method_5431();
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        // Passes on to the inner whitelist, so insertion through this entity follows the same
        // nine-item rule as the menu.
        return this.container.method_5437(slot, stack);
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return this.container.method_5443(player);
    }

    @Override
    public void method_5448() {
        // Empties all 54 slots and then marks dirty, so the empty inventory is saved.
        this.container.method_5448();
        this.method_5431();
    }
}
