/*
 * Golem that adds nothing to the shared heart-golem base; its size and registry id come from
 * ModEntities.
 */
package utqi.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1439;
import net.minecraft.class_1937;

public class MetalGolemEntity extends BaseModGolemEntity {
    public MetalGolemEntity(class_1299<? extends class_1439> entityType, class_1937 level) {
        super(entityType, level);
    }
}
