/*
 * Gives a golem two chest-guarding goals: one attacks the nearest live monster inside a zone
 * around its bound chest, and one walks it back to the chest when it has no target. Both run only
 * in hauling mode with a chest bound. The attack goal sets the golem's target, and the return goal
 * never starts or continues while a target is set, so the two take turns.
 */
package utqi.item;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1405;
import net.minecraft.class_1569;
import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_238;

import utqi.entity.IHeartCarrierGolem;

public class GuardHeartItem extends class_1792 implements IGolemHeart {
   
   public GuardHeartItem(class_1792.class_1793 properties) { super(properties); }

   @Override
   public List<class_1352> getHeartGoals(IHeartCarrierGolem golem) {
      return List.of(
         new GuardAttackGoal(golem),
         new ReturnToPostGoal(golem)
      );
   }

   // AI Goal for Attacking Monsters near the chest
   private static class GuardAttackGoal extends class_1405 {
      /**
       * Chosen in the start check and used by every later step.
       */
      private final IHeartCarrierGolem golem;
      private class_1309 targetMonster;
      /**
       * Ticks counted down in the tick step; 0 means an attack may land.
       */
      private int attackCooldown = 0;

      public GuardAttackGoal(IHeartCarrierGolem golem) {
         super(golem.asIronGolem(), false);
         this.golem = golem;
         this.method_6265(EnumSet.of(class_1352.class_4134.field_18408, class_1352.class_4134.field_18406));
      }

      @Override public boolean method_6264() {
         if (!golem.isHaulingMode() || golem.getBoundChest() == null) return false;
         class_2338 post = golem.getBoundChest();
         // The chest's one-block box grown by 7.5 on each side, a zone 16 blocks wide centred on
         // the chest.
         class_238 guardZone = new class_238(post).method_1009(7.5, 7.5, 7.5);
         List<class_1309> enemies = field_6660.method_37908().method_8390(class_1309.class, guardZone, entity -> entity instanceof class_1569 && entity.method_5805());
         if (enemies.isEmpty()) return false;
         // Sorted by squared distance to the golem, so the nearest monster becomes the target.
         enemies.sort((e1, e2) -> Double.compare(field_6660.method_5858(e1), field_6660.method_5858(e2)));
         targetMonster = enemies.get(0);
         return true;
      }

      /**
       * Sets the chosen monster as the golem's target, which also keeps ReturnToPostGoal from
       * running.
       */
      @Override public void method_6269() { field_6660.method_5980(targetMonster); super.method_6269(); }

      @Override public void method_6268() {
         if (targetMonster == null || !targetMonster.method_5805()) return;
         field_6660.method_5988().method_6226(targetMonster, 30.0F, 30.0F);
         // Chases at 1.25 times normal speed, re-pathing to the monster each tick.
         field_6660.method_5942().method_6335(targetMonster, 1.25D);
         attackCooldown = Math.max(attackCooldown - 1, 0);
         // 4.0 is squared distance, so the golem attacks within 2 blocks, at most once every 20 ticks.
         if (attackCooldown == 0 && field_6660.method_5858(targetMonster) <= 4.0D) { field_6660.method_6121(targetMonster); attackCooldown = 20; }
      }

      @Override public boolean method_6266() {
         if (!golem.isHaulingMode() || golem.getBoundChest() == null || targetMonster == null || !targetMonster.method_5805()) return false;
         class_238 guardZone = new class_238(golem.getBoundChest()).method_1009(7.5, 7.5, 7.5);
         // The chase stops once the monster leaves the same zone used to pick it.
         return guardZone.method_1006(targetMonster.method_19538());
      }

      /**
       * Clears the golem's target so ReturnToPostGoal can take over.
       */
      @Override public void method_6270() { targetMonster = null; field_6660.method_5980(null); super.method_6270(); }
   }

   // AI Goal for a Guard Golem to return to its post
   private static class ReturnToPostGoal extends class_1352 {
      private final IHeartCarrierGolem golem;
      /**
       * Starts at 0, so the first tick sends a path request at once; after that it resends one
       * every 20 ticks.
       */
      private int pathUpdateDelay = 0;

      public ReturnToPostGoal(IHeartCarrierGolem golem) {
         this.golem = golem;
         this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
      }

      @Override public boolean method_6264() {
         if (!golem.isHaulingMode() || golem.getBoundChest() == null) return false;
         if (golem.asIronGolem().method_5968() != null) return false;
         // Starts only when the golem is 2.0 or more from the chest.
         return !golem.asIronGolem().method_24515().method_19771(golem.getBoundChest(), 2.0);
      }

      @Override public void method_6268() {
         class_2338 post = golem.getBoundChest();
         if (--pathUpdateDelay <= 0) {
            pathUpdateDelay = 20;
            golem.asIronGolem().method_5942().method_6337(post.method_10263() + 0.5D, post.method_10264(), post.method_10260() + 0.5D, 1.0D);
         }
         // The golem looks at the centre of the chest block every tick, even between path
         // requests.
         golem.asIronGolem().method_5988().method_6230(post.method_10263() + 0.5D, post.method_10264() + 0.5D, post.method_10260() + 0.5D, 10.0F, 10.0F);
      }

      @Override public boolean method_6266() {
         if (!golem.isHaulingMode() || golem.getBoundChest() == null || golem.asIronGolem().method_5968() != null) return false;
         // Keeps going until within 1.5, closer than the 2.0 needed to start, so a golem standing
         // near the edge does not start and stop repeatedly.
         return !golem.asIronGolem().method_24515().method_19771(golem.getBoundChest(), 1.5);
      }

      /**
       * Stops navigation so the golem stays by the chest.
       */
      @Override public void method_6270() { golem.asIronGolem().method_5942().method_6340(); }
   }
}
