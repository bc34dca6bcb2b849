/*
 * Declares an item type with no behaviour beyond the base item's.
 */
package utqi.item;

import net.minecraft.class_1792;

public class AspectFilterItem extends class_1792 {
    public AspectFilterItem(class_1792.class_1793 properties) {
        super(properties);
    }
}
