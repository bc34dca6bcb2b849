/*
 * Gives a golem a furnace job near its bound chest: it finds a furnace and containers around that
 * chest, loads the furnace with ore for the golem's master targets, keeps its fuel topped up, and
 * carries finished target items back to the chest. ForgeHeartItem hands out one ForgeSmeltingGoal,
 * whose tick runs a state machine. SCANNING picks a job; each other state walks to one block,
 * moves a small batch through the golem's main hand, and falls back to SCANNING. furnacePos,
 * nearbyContainers and the two needed-item fields are filled while scanning, read by the later
 * states, and cleared by the stop step.
 */
package utqi.item;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1352;
import net.minecraft.class_1439;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2586;
import net.minecraft.class_2609;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3861;
import net.minecraft.class_3956;
import net.minecraft.class_8786;

import utqi.entity.IHeartCarrierGolem;
import utqi.entity.WoodGolemEntity;

/**
 * Reports true from allowsChestBinding, so a golem carrying this heart can be bound to a chest;
 * the goal below never starts without one.
 */
public class ForgeHeartItem extends class_1792 implements IGolemHeart {
   
   public ForgeHeartItem(class_1792.class_1793 properties) {
      super(properties);
   }
   
   @Override public boolean allowsChestBinding() { return true; }

   @Override
   public List<class_1352> getHeartGoals(IHeartCarrierGolem golem) { return List.of(new ForgeSmeltingGoal(golem)); }

   /**
    * Only one job runs at a time, because the golem's main hand is the single carrier between
    * containers, furnace and chest.
    */
   private static class ForgeSmeltingGoal extends class_1352 {
      private final IHeartCarrierGolem golem;
      /**
       * Starts at 0, so the first SCANNING tick scans at once instead of waiting 20 ticks.
       */
      private int scanCooldown = 0;
      /**
       * Stays null when no furnace is in range; SCANNING then does nothing until a later rescan
       * finds one.
       */
      private class_2338 furnacePos = null;
      /**
       * Non-furnace containers around the chest, rebuilt on every scan and searched in scan order
       * by all the lookup helpers.
       */
      private final List<class_2338> nearbyContainers = new ArrayList<>();
      private class_1792 neededOreItem = null;
      private class_1792 neededFuelItem = null;
      private static enum State { SCANNING, FETCHING_PRODUCT, DELIVERING_INGOTS, GATHERING_ORE, LOADING_FURNACE, GATHERING_FUEL, LOADING_FUEL }
      private State currentState = State.SCANNING;

      /**
       * Searched in list order across every container before any other fuel is considered; the
       * first entry is fetched 2 at a time and the rest 8 at a time.
       */
      private static final List<class_1792> FUEL_PRIORITY = List.of(class_1802.field_8797, class_1802.field_8713, class_1802.field_8665);

      public ForgeSmeltingGoal(IHeartCarrierGolem golem) {
         this.golem = golem;
         // Claims two control flags so other goals using the same flags cannot drive the golem at
         // the same time.
         this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
      }

      /**
       * Runs only while the golem is in hauling mode and has a bound chest.
       */
      @Override public boolean method_6264() { return golem.isHaulingMode() && golem.getBoundChest() != null; }

      /**
       * Resets the state machine and all scan results and stops navigation, so a restarted goal
       * always begins with a fresh scan; scanCooldown is kept.
       */
      @Override public void method_6270() {
         currentState = State.SCANNING; furnacePos = null; nearbyContainers.clear(); neededOreItem = null; neededFuelItem = null;
         golem.asIronGolem().method_5942().method_6340();
      }

      /**
       * The golem must be a WoodGolemEntity for the cast to succeed, and with no master targets
       * the tick does nothing, whatever the current state.
       */
      @Override public void method_6268() {
         class_1439 entity = golem.asIronGolem(); class_1937 level = entity.method_37908(); class_2338 chestPos = golem.getBoundChest();
         List<class_1799> targets = ((WoodGolemEntity)entity).getMasterTargets();
         if (targets.isEmpty()) return;

         switch (currentState) {
            case SCANNING -> {
               // Anything still held, such as ore the furnace had no room for, goes back to the
               // chest before a new job takes the hand.
               if (!entity.method_5998(class_1268.field_5808).method_7960()) { currentState = State.DELIVERING_INGOTS; return; }
               // The wait counts down only in SCANNING. After a scan it is 20, so a run that goes
               // straight to another job and back waits 19 more ticks before the next scan.
               if (--scanCooldown > 0) return; scanCooldown = 20; findWorkspace(level, chestPos);
               if (furnacePos == null) return;
               // If furnacePos no longer holds a furnace, the tick ends with no job and the next
               // scan looks again.
               if (level.method_8321(furnacePos) instanceof class_2609 furnace) {
                  class_1799 outputSlot = furnace.method_5438(2);
                  // Collecting finished output comes first, but only when it is one of the
                  // targets; other output is left in the furnace.
                  if (!outputSlot.method_7960() && isTargetItem(targets, outputSlot)) { currentState = State.FETCHING_PRODUCT; return; }
                  class_1799 inputSlot = furnace.method_5438(0); boolean oreLoaded = false;
                  // Ore is looked for only while the input slot has room, for example 40 of 64.
                  if (inputSlot.method_7947() < inputSlot.method_7914()) {
                     for (class_1799 target : targets) {
                        if (target.method_7960()) continue;
                        // Only the recipe's first ingredient is matched against container
                        // contents.
                        class_8786<?> recipe = findSmeltingRecipeFor(level, target);
                        if (recipe != null && !recipe.comp_1933().method_8117().isEmpty()) {
                           class_1856 ingredient = recipe.comp_1933().method_8117().get(0);
                           class_2338 containerWithOre = findContainerWithIngredient(level, ingredient);
                           if (containerWithOre != null) {
                              class_1792 ore = findMatchingItemInContainer(level, containerWithOre, ingredient);
                              // The ore must be the same item as the input slot's contents, or the
                              // slot must be empty, because LOADING_FURNACE can only merge
                              // matching items.
                              if (ore != null && (inputSlot.method_7960() || inputSlot.method_31574(ore))) { neededOreItem = ore; currentState = State.GATHERING_ORE; oreLoaded = true; return; }
                           }
                        }
                     }
                  }
                  if (!oreLoaded) {
                     class_1799 fuelSlot = furnace.method_5438(1);
                     // Fuel is fetched only when no ore job was chosen and the fuel slot holds
                     // fewer than 32 items.
                     if (fuelSlot.method_7947() < 32) {
                        class_1792 bestFuel = findBestFuelInContainers(level);
                        if (bestFuel != null && (fuelSlot.method_7960() || fuelSlot.method_31574(bestFuel))) { neededFuelItem = bestFuel; currentState = State.GATHERING_FUEL; return; }
                     }
                  }
               }
            }
            case FETCHING_PRODUCT -> {
               // The path is re-requested every tick until the golem comes within 2.0 of the
               // furnace.
               entity.method_5942().method_6337(furnacePos.method_10263() + 0.5, furnacePos.method_10264(), furnacePos.method_10260() + 0.5, 1.0);
               if (entity.method_24515().method_19771(furnacePos, 2.0)) {
                  if (level.method_8321(furnacePos) instanceof class_2609 furnace) {
                     class_1799 outputSlot = furnace.method_5438(2);
                     if (!outputSlot.method_7960() && isTargetItem(targets, outputSlot)) {
                        // At most 6 are taken: with 10 in the output slot the hand gets 6 and 4
                        // stay behind.
                        int take = Math.min(outputSlot.method_7947(), 6);
                        class_1799 handStack = outputSlot.method_7971(take);
                        entity.method_6122(class_1268.field_5808, handStack); furnace.method_5431();
                        level.method_8396(null, furnacePos, class_3417.field_15197, class_3419.field_15245, 0.8f, 1.0f);
                        currentState = State.DELIVERING_INGOTS;
                     } else { currentState = State.SCANNING; }
                  } else { currentState = State.SCANNING; }
               }
            }
            case DELIVERING_INGOTS -> {
               class_1799 handItem = entity.method_5998(class_1268.field_5808);
               // Also the way back to SCANNING after a successful delivery emptied the hand.
               if (handItem.method_7960()) { currentState = State.SCANNING; return; }
               entity.method_5942().method_6337(chestPos.method_10263() + 0.5, chestPos.method_10264(), chestPos.method_10260() + 0.5, 1.0);
               if (entity.method_24515().method_19771(chestPos, 2.0)) {
                  insertIntoChest(level, chestPos, handItem);
                  // If the chest cannot take the whole stack, the remainder stays in hand and the
                  // golem stays here, retrying each tick.
                  if (handItem.method_7960()) { entity.method_6122(class_1268.field_5808, class_1799.field_8037); currentState = State.SCANNING; }
               }
            }
            case GATHERING_ORE -> {
               if (neededOreItem == null) { currentState = State.SCANNING; return; }
               // The container is looked up again each tick, so the golem heads for whichever
               // container holds the item now, or gives up if none does.
               class_2338 targetContainer = findContainerWithItem(level, neededOreItem);
               if (targetContainer == null) { currentState = State.SCANNING; return; }
               entity.method_5942().method_6337(targetContainer.method_10263() + 0.5, targetContainer.method_10264(), targetContainer.method_10260() + 0.5, 1.0);
               if (entity.method_24515().method_19771(targetContainer, 2.0)) {
                  class_1799 neededStack = new class_1799(neededOreItem, 6); extractItemFromContainer(level, targetContainer, neededStack);
                  // extractItemFromContainer lowers neededStack by what it removes. If the
                  // container holds only 3, the count left is 3, so 3 were taken; with 4 and 5 in
                  // two slots it takes 4 then 2, and 6 were taken.
                  int takenCount = 6 - neededStack.method_7947();
                  if (takenCount > 0) { entity.method_6122(class_1268.field_5808, new class_1799(neededOreItem, takenCount)); level.method_8396(null, targetContainer, class_3417.field_14982, class_3419.field_15245, 0.5f, 1.0f); currentState = State.LOADING_FURNACE;
                  } else { currentState = State.SCANNING; }
               }
            }
            case LOADING_FURNACE -> {
               class_1799 handItem = entity.method_5998(class_1268.field_5808);
               if (handItem.method_7960()) { currentState = State.SCANNING; return; }
               entity.method_5942().method_6337(furnacePos.method_10263() + 0.5, furnacePos.method_10264(), furnacePos.method_10260() + 0.5, 1.0);
               if (entity.method_24515().method_19771(furnacePos, 2.0)) {
                  if (level.method_8321(furnacePos) instanceof class_2609 furnace) {
                     class_1799 inputSlot = furnace.method_5438(0);
                     // An empty input slot receives a copy of the whole hand stack, which is then
                     // zeroed.
                     if (inputSlot.method_7960()) { furnace.method_5447(0, handItem.method_7972()); handItem.method_7939(0);
                     } else if (inputSlot.method_31574(handItem.method_7909())) {
                        // Space is the stack limit minus the current count: with 60 of 64 and 6 in
                        // hand, 4 go in and 2 stay in hand. SCANNING then sends them back to the
                        // chest.
                        int canAdd = inputSlot.method_7914() - inputSlot.method_7947(); int toAdd = Math.min(handItem.method_7947(), canAdd);
                        inputSlot.method_7933(toAdd); handItem.method_7934(toAdd);
                     }
                     furnace.method_5431(); if (handItem.method_7960()) entity.method_6122(class_1268.field_5808, class_1799.field_8037);
                     if (level instanceof class_3218 serverLevel) serverLevel.method_14199(class_2398.field_11251, furnacePos.method_10263() + 0.5, furnacePos.method_10264() + 1.1, furnacePos.method_10260() + 0.5, 4, 0.1, 0.1, 0.1, 0.01);
                     // A different item already in the slot receives nothing; the hand keeps it
                     // and the next SCANNING tick delivers it to the chest.
                     currentState = State.SCANNING;
                  } else { currentState = State.SCANNING; }
               }
            }
            case GATHERING_FUEL -> {
               if (neededFuelItem == null) { currentState = State.SCANNING; return; }
               class_2338 targetContainer = findContainerWithItem(level, neededFuelItem);
               if (targetContainer == null) { currentState = State.SCANNING; return; }
               entity.method_5942().method_6337(targetContainer.method_10263() + 0.5, targetContainer.method_10264(), targetContainer.method_10260() + 0.5, 1.0);
               if (entity.method_24515().method_19771(targetContainer, 2.0)) {
                  // Two of the first FUEL_PRIORITY item are fetched at a time; any other fuel is
                  // fetched 8 at a time.
                  int amountToTake = (neededFuelItem == class_1802.field_8797) ? 2 : 8;
                  class_1799 neededStack = new class_1799(neededFuelItem, amountToTake); extractItemFromContainer(level, targetContainer, neededStack);
                  // The same leftover arithmetic as for ore: asking for 8 and having 5 left
                  // unfilled means 3 were taken.
                  int takenCount = amountToTake - neededStack.method_7947();
                  if (takenCount > 0) { entity.method_6122(class_1268.field_5808, new class_1799(neededFuelItem, takenCount)); level.method_8396(null, targetContainer, class_3417.field_14982, class_3419.field_15245, 0.5f, 1.0f); currentState = State.LOADING_FUEL;
                  } else { currentState = State.SCANNING; }
               }
            }
            case LOADING_FUEL -> {
               class_1799 handItem = entity.method_5998(class_1268.field_5808);
               if (handItem.method_7960()) { currentState = State.SCANNING; return; }
               entity.method_5942().method_6337(furnacePos.method_10263() + 0.5, furnacePos.method_10264(), furnacePos.method_10260() + 0.5, 1.0);
               if (entity.method_24515().method_19771(furnacePos, 2.0)) {
                  if (level.method_8321(furnacePos) instanceof class_2609 furnace) {
                     class_1799 fuelSlot = furnace.method_5438(1);
                     // Fills the fuel slot by the same rules as the input slot in LOADING_FURNACE.
                     if (fuelSlot.method_7960()) { furnace.method_5447(1, handItem.method_7972()); handItem.method_7939(0);
                     } else if (fuelSlot.method_31574(handItem.method_7909())) {
                        int canAdd = fuelSlot.method_7914() - fuelSlot.method_7947(); int toAdd = Math.min(handItem.method_7947(), canAdd);
                        fuelSlot.method_7933(toAdd); handItem.method_7934(toAdd);
                     }
                     furnace.method_5431(); if (handItem.method_7960()) entity.method_6122(class_1268.field_5808, class_1799.field_8037);
                     if (level instanceof class_3218 serverLevel) serverLevel.method_14199(class_2398.field_11240, furnacePos.method_10263() + 0.5, furnacePos.method_10264() + 0.2, furnacePos.method_10260() + 0.5, 3, 0.1, 0.1, 0.1, 0.01);
                     currentState = State.SCANNING;
                  } else { currentState = State.SCANNING; }
               }
            }
         }
      }

      /**
       * Scans a box reaching 10 blocks out horizontally and 5 vertically from the chest, 21 by 11
       * by 21 positions. Each furnace overwrites the last, so the furnace found last in iteration
       * order is used.
       */
      private void findWorkspace(class_1937 level, class_2338 center) {
         furnacePos = null; nearbyContainers.clear();
         Iterable<class_2338> blocks = class_2338.method_10097(center.method_10069(-10, -5, -10), center.method_10069(10, 5, 10));
         for (class_2338 pos : blocks) {
            class_2586 blockEntity = level.method_8321(pos);
            // Positions are copied before storing because the loop hands out one reused position
            // object.
            if (blockEntity instanceof class_2609) furnacePos = pos.method_10062();
            if (blockEntity instanceof class_1263 && !(blockEntity instanceof class_2609)) nearbyContainers.add(pos.method_10062());
         }
      }
      
      /**
       * Compares item type only, so a target's count or components do not matter.
       */
      private boolean isTargetItem(List<class_1799> targets, class_1799 output) {
         for (class_1799 target : targets) { if (!target.method_7960() && output.method_31574(target.method_7909())) return true; }
         return false;
      }

      /**
       * Looks for a recipe of the first type whose result is the target item, and only if none
       * exists tries the second type. The first match in each stream wins; returns null when
       * neither has one.
       */
      private class_8786<?> findSmeltingRecipeFor(class_1937 level, class_1799 target) {
         Optional<class_8786<class_3861>> smelting = level.method_8433().method_30027(class_3956.field_17546).stream().filter(h -> h.comp_1933().method_8110(level.method_30349()).method_31574(target.method_7909())).findFirst();
         if (smelting.isPresent()) return smelting.get();
         return level.method_8433().method_30027(class_3956.field_17547).stream().filter(h -> h.comp_1933().method_8110(level.method_30349()).method_31574(target.method_7909())).findFirst().orElse(null);
      }
      
      /**
       * Returns the first container in nearbyContainers order with any item the ingredient
       * accepts, or null.
       */
      private class_2338 findContainerWithIngredient(class_1937 level, class_1856 ingredient) {
         for (class_2338 pos : nearbyContainers) {
            if (level.method_8321(pos) instanceof class_1263 container) {
               for (int i = 0; i < container.method_5439(); i++) {
                  class_1799 itemInSlot = container.method_5438(i);
                  if (!itemInSlot.method_7960()) {
                     for (class_1799 matchingStack : ingredient.method_8105()) { if (itemInSlot.method_31574(matchingStack.method_7909())) return pos; }
                  }
               }
            }
         }
         return null;
      }

      /**
       * Returns the item type of the first accepted stack, letting the later states fetch that
       * exact item.
       */
      private class_1792 findMatchingItemInContainer(class_1937 level, class_2338 pos, class_1856 ingredient) {
         if (level.method_8321(pos) instanceof class_1263 container) {
            for (int i = 0; i < container.method_5439(); i++) {
               class_1799 itemInSlot = container.method_5438(i);
               if (!itemInSlot.method_7960()) {
                  for (class_1799 matchingStack : ingredient.method_8105()) { if (itemInSlot.method_31574(matchingStack.method_7909())) return itemInSlot.method_7909(); }
               }
            }
         }
         return null;
      }

      /**
       * Priority fuels are tried in list order, and each is searched across all containers before
       * the next. Only when none is present does it take the first stack the furnace class accepts
       * as fuel, skipping the single excluded item.
       */
      private class_1792 findBestFuelInContainers(class_1937 level) {
         for (class_1792 priorityFuel : FUEL_PRIORITY) {
            for (class_2338 pos : nearbyContainers) {
               if (level.method_8321(pos) instanceof class_1263 container) {
                  for (int i = 0; i < container.method_5439(); i++) { if (container.method_5438(i).method_31574(priorityFuel)) return priorityFuel; }
               }
            }
         }
         for (class_2338 pos : nearbyContainers) {
            if (level.method_8321(pos) instanceof class_1263 container) {
               for (int i = 0; i < container.method_5439(); i++) {
                  class_1799 stack = container.method_5438(i);
                  if (!stack.method_7960() && class_2609.method_11195(stack) && !stack.method_31574(class_1802.field_8187)) return stack.method_7909();
               }
            }
         }
         return null;
      }

      /**
       * Returns the first container holding the exact item, or null.
       */
      private class_2338 findContainerWithItem(class_1937 level, class_1792 item) {
         for (class_2338 pos : nearbyContainers) {
            if (level.method_8321(pos) instanceof class_1263 container) {
               for (int i = 0; i < container.method_5439(); i++) { if (container.method_5438(i).method_31574(item)) return pos; }
            }
         }
         return null;
      }

      /**
       * Drains matching stacks slot by slot and lowers needed by the same amount, so needed's
       * final count is the amount it could not supply.
       */
      private void extractItemFromContainer(class_1937 level, class_2338 pos, class_1799 needed) {
         if (level.method_8321(pos) instanceof class_1263 container) {
            for (int i = 0; i < container.method_5439(); i++) {
               class_1799 stack = container.method_5438(i);
               if (stack.method_31574(needed.method_7909())) {
                  int take = Math.min(stack.method_7947(), needed.method_7947());
                  stack.method_7934(take); needed.method_7934(take); container.method_5431();
                  if (needed.method_7960()) return;
               }
            }
         }
      }

      /**
       * Tops up existing stacks of the same item and components first, up to each stack's limit.
       * Whatever remains goes whole into the first empty slot. With no room, stack keeps its
       * leftover count.
       */
      private void insertIntoChest(class_1937 level, class_2338 pos, class_1799 stack) {
         if (level.method_8321(pos) instanceof class_1263 container) {
            for (int i = 0; i < container.method_5439(); i++) {
               class_1799 slotStack = container.method_5438(i);
               if (class_1799.method_31577(slotStack, stack) && slotStack.method_7947() < slotStack.method_7914()) {
                  int canAdd = slotStack.method_7914() - slotStack.method_7947(); int toAdd = Math.min(stack.method_7947(), canAdd);
                  slotStack.method_7933(toAdd); stack.method_7934(toAdd); container.method_5431(); if (stack.method_7960()) return;
               }
            }
            for (int i = 0; i < container.method_5439(); i++) {
               if (container.method_5438(i).method_7960()) { container.method_5447(i, stack.method_7972()); stack.method_7939(0); container.method_5431(); return; }
            }
         }
      }
   }
}
