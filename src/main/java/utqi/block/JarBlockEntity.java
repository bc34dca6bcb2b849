/*
 * Stores a single Aspect type with an amount, plus an optional filter Aspect, for one jar block.
 * canAcceptAspect decides from the filter and the current contents whether an aspect may go in.
 * setFilterAspect and clearContent mark the entity dirty and push a block update so clients
 * receive the change. The same keys, Aspect, Amount and Filter, are written for the world save in
 * method_11007 and for item data in saveToItemTag. Both the update packet and the initial client
 * data are built from method_11007, so clients see the same fields that are saved.
 */
package utqi.block;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

import utqi.aspect.Aspect;

public class JarBlockEntity extends class_2586 {
    /**
     * Null means the jar is empty. The code changes it together with amount, and both are reset as
     * a pair.
     */
    private Aspect storedAspect = null;
    private int amount = 0;
    /**
     * Null means no filter, so canAcceptAspect places no limit based on the filter.
     */
    private Aspect filterAspect = null;

    public static final int MAX_CAPACITY = 64;

    public JarBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlocks.JAR_ENTITY_TYPE, pos, state);
    }

    public Aspect getStoredAspect() {
        return storedAspect;
    }

    public int getAmount() {
        return amount;
    }

    public Aspect getFilterAspect() {
        return filterAspect;
    }

    public void setFilterAspect(Aspect aspect) {
        this.filterAspect = aspect;
        // Marks the entity dirty so the new filter is saved with the world.
        this.method_5431();

        if (this.field_11863 != null) {
            // Passes the same state as both old and new, with flag 3, which makes the world
            // re-send this block, and with it the update packet from method_38235.
            this.field_11863.method_8413(this.method_11016(), this.method_11010(), this.method_11010(), 3);
        }
    }

    /**
     * Checks the filter before the contents. With filter A, an offer of B is refused even into an
     * empty jar. With no filter and stored A, only A is accepted, and with nothing stored any
     * aspect is. The amount is not consulted here.
     */
    public boolean canAcceptAspect(Aspect aspect) {
        if (this.filterAspect != null && this.filterAspect != aspect) {
            return false;
        }

        if (this.storedAspect == null) {
            return true;
        }

        if (this.storedAspect == aspect) {
            return true;
        }

        return false;
    }

    // Очищает содержимое банки
    public void clearContent() {
        // Both fields are reset together, matching what method_11014 does when the save has no
        // Aspect key.
        this.storedAspect = null;
        this.amount = 0;
        this.method_5431();

        // Отправляем обновление блока
        if (this.field_11863 != null) {
            this.field_11863.method_8413(this.method_11016(), this.method_11010(), this.method_11010(), 3);
            this.field_11863.method_8524(this.method_11016());
        }
    }

    // Сохраняет содержимое банки в NBT для предмета
    public class_2487 saveToItemTag() {
        class_2487 tag = new class_2487();
        // Needs both an aspect and a positive amount, so an empty jar writes no Aspect or Amount
        // keys. method_11007, by contrast, writes them whenever storedAspect is non-null.
        if (this.storedAspect != null && this.amount > 0) {
            tag.method_10582("Aspect", this.storedAspect.name());
            tag.method_10569("Amount", this.amount);
        }
        // Также сохраняем Фильтр, если он есть
        if (this.filterAspect != null) {
            tag.method_10582("Filter", this.filterAspect.name());
        }
        // The tag may be empty when the jar holds nothing and has no filter.
        return tag;
    }


    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);

        if (storedAspect != null) {
            // Stores the enum constant's name, which method_11014 turns back into a constant with
            // valueOf.
            nbt.method_10582("Aspect", storedAspect.name());
            nbt.method_10569("Amount", amount);
        }
        if (filterAspect != null) {
            nbt.method_10582("Filter", filterAspect.name());
        }
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);

        // A missing key resets the contents, so loading into an entity that already exists clears
        // anything stale.
        if (nbt.method_10545("Aspect")) {
            try {
                this.storedAspect = Aspect.valueOf(nbt.method_10558("Aspect"));
                this.amount = nbt.method_10550("Amount");
            } catch (IllegalArgumentException e) {
                this.storedAspect = null;
                this.amount = 0;
            }
        } else {
            this.storedAspect = null;
            this.amount = 0;
        }

        if (nbt.method_10545("Filter")) {
            try {
                // Handled the same way as Aspect: a name that matches no constant, or a missing
                // key, leaves no filter.
                this.filterAspect = Aspect.valueOf(nbt.method_10558("Filter"));
            } catch (IllegalArgumentException e) {
                this.filterAspect = null;
            }
        } else {
            this.filterAspect = null;
        }
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        // The packet's data comes from method_16887 below.
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        class_2487 nbt = new class_2487();
        // Reuses the save writer, so clients receive exactly the saved keys.
        this.method_11007(nbt, registryLookup);
        return nbt;
    }
}
