package utqi.item;

import java.util.List;

import net.minecraft.class_1352;

import utqi.entity.IHeartCarrierGolem;

/**
 * Implemented by items that grant goals to a golem carrying them.
 */
public interface IGolemHeart {
   /**
    * Get the list of AI goals that this heart grants to a golem.
    * @param golem The golem wearing the heart.
    * @return A List of AI goals.
    */
   List<class_1352> getHeartGoals(IHeartCarrierGolem golem);

   /**
    * Check if this heart type supports binding to a chest for hauling.
    * @return true if the golem can bind to a chest.
    */
   default boolean allowsChestBinding() {
      // Hearts are unbound unless they opt in.
      return false;
   }
}
