package utqi.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import utqi.aspect.Aspect;

public class LampItem extends class_1792 {
   /**
    * Per-aspect cap. Each primal aspect is stored and capped separately.
    */
   public static final int MAX_CAPACITY = 25;

   public LampItem(class_1792.class_1793 properties) { super(properties); }

   /**
    * Utility method to get the amount of a specific primal aspect stored in a lamp.
    * @param stack The lamp ItemStack.
    * @param aspect The Aspect to check.
    * @return The amount of the aspect.
    */
   public static int getAspectCount(class_1799 stack, Aspect aspect) {
      if (!aspect.isPrimal()) return 0;
      // A missing custom-data component reads as the default, so an absent key counts as 0.
      class_2487 tag = stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
      return tag.method_10550(aspect.getId());
   }

   /**
    * Adds a specific primal aspect to the lamp.
    * @param stack The lamp ItemStack.
    * @param aspect The Primal Aspect to add.
    * @param amount The amount to add.
    * @return The amount of aspect that could NOT be added (the remainder).
    */
   public static int addAspect(class_1799 stack, Aspect aspect, int amount) {
      // Non-primal aspects and non-positive amounts are rejected whole, and the full amount is
      // returned as the remainder.
      if (!aspect.isPrimal() || amount <= 0) return amount;
      int current = getAspectCount(stack, aspect);
      // At capacity toAdd is 0 or below and nothing is written. With 20 stored, adding 10 stores 5
      // and returns 5.
      int toAdd = Math.min(amount, MAX_CAPACITY - current);
      if (toAdd > 0) {
         class_9279.method_57452(class_9334.field_49628, stack, tag -> {
            tag.method_10569(aspect.getId(), current + toAdd);
         });
      }
      return amount - toAdd;
   }
   
   /**
    * Extracts a specific primal aspect from the lamp.
    * @param stack The lamp ItemStack.
    * @param aspect The Primal Aspect to extract.
    * @param amount The amount to extract.
    * @return The amount of aspect actually extracted.
    */
   public static int extractAspect(class_1799 stack, Aspect aspect, int amount) {
      if (!aspect.isPrimal() || amount <= 0) return 0;
      int current = getAspectCount(stack, aspect);
      // Never extracts more than is stored. With 3 stored, a request of 10 returns 3 and leaves 0.
      int toExtract = Math.min(amount, current);
      if (toExtract > 0) {
         class_9279.method_57452(class_9334.field_49628, stack, tag -> {
            tag.method_10569(aspect.getId(), current - toExtract);
         });
      }
      return toExtract;
   }
}
