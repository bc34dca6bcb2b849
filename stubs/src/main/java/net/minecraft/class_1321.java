// Stand-in for Minecraft's TameableEntity (net.minecraft.entity.passive.TameableEntity).
package net.minecraft;

import java.util.UUID;

/** An animal that can be tamed by a player, who becomes its owner. */
public abstract class class_1321 extends class_1429 implements class_6025 {
    private boolean tamed;
    private UUID ownerUuid;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6181() {
        return tamed;
    }

    /** Tames it for the player. */
    public void method_6170(class_1657 player) {
        // Unlike Minecraft's setOwner, which also fires the tame-animal advancement trigger for
        // server players, this stub only sets the flag and owner UUID.
        tamed = true;
        ownerUuid = player.method_5667();
    }

    public boolean method_6171(class_1309 entity) {
        return entity != null && ownerUuid != null && ownerUuid.equals(entity.method_5667());
    }

    @Override
    public class_1924 method_48926() {
        return method_37908();
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (ownerUuid != null) nbt.putUuid("Owner", ownerUuid);
        nbt.method_10556("Tame", tamed);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        ownerUuid = nbt.containsUuid("Owner") ? nbt.getUuid("Owner") : null;
        tamed = nbt.method_10577("Tame");
    }
}
