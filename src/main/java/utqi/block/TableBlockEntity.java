/*
 * Holds a 13×13 research grid and the index of the active research node, and runs a per-tick
 * animation (open, rotation, page flip) that reacts to a player near the block. Opening the menu
 * sends the grid to that player, and sends the table's active node to GlobalProgressData and to
 * all clients. loadResearch fills the grid with the node's starting aspects. placeAspect spends
 * and refunds aspects from the world balance and rebroadcasts the grid after each change. Once the
 * starting cells are joined by a chain of related aspects, completeResearch unlocks the node and
 * resets both table and world state. The grid and the node index persist in the saved tag.
 */
package utqi.block;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3908;
import net.minecraft.class_5819;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

import utqi.aspect.Aspect;
import utqi.network.ModNetworks;
import utqi.progress.GuideProgress;
import utqi.world.GlobalProgressData;

public class TableBlockEntity extends class_2586 implements class_3908 {
    private static final int GRID_MAX_SIZE = 13;
    /**
     * Flattened grid with cell (row, col) at row * 13 + col, so 169 cells; -1 marks an empty cell
     * and any other value is an Aspect ordinal.
     */
    private final int[] gridData = new int[GRID_MAX_SIZE * GRID_MAX_SIZE];
    /**
     * -1 means no research is loaded; placeAspect refuses every edit while it is -1.
     */
    public int activeNodeIndex = -1;
    
    public int time;
    /**
     * flip eases toward the target flipT through the velocity flipA; oFlip, oOpen and oRot hold
     * the previous tick's values, copied at the start of bookAnimationTick.
     */
    public float flip, oFlip, flipT, flipA;
    public float open, oOpen;
    /**
     * rot turns toward tRot; both are wrapped into [-π, π) every tick.
     */
    public float rot, oRot, tRot;
    /**
     * One generator shared by every table.
     */
    private static final class_5819 RANDOM = class_5819.method_43047();

    public TableBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlocks.TABLE_ENTITY_TYPE, pos, state);
        // Starts every cell empty, since an int array defaults to 0, which would otherwise read as
        // the first Aspect ordinal.
        Arrays.fill(gridData, -1);
    }

    /**
     * Advances the animation by one tick, first copying the current values into the o- fields so
     * each pair spans exactly one tick.
     */
    public static void bookAnimationTick(class_1937 level, class_2338 pos, class_2680 state, TableBlockEntity blockEntity) {
        blockEntity.oOpen = blockEntity.open;
        blockEntity.oRot = blockEntity.rot;

        // Looks up a player around the block centre with range 3.0; a null result switches the
        // book into the idle branch.
        class_1657 player = level.method_18459(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D, 3.0D, false);

        if (player != null) {
            double dx = player.method_23317() - (pos.method_10263() + 0.5D);
            double dz = player.method_23321() - (pos.method_10260() + 0.5D);
            // Target angle from the block centre toward the player, computed by method_15349 from
            // dz and dx.
            blockEntity.tRot = (float) class_3532.method_15349(dz, dx);
            blockEntity.open += 0.1F;

            // While open is still below 0.5 the page target moves every tick; after that it moves
            // only when the roll of 40 gives 0.
            if (blockEntity.open < 0.5F || RANDOM.method_43048(40) == 0) {
                float previousFlipT = blockEntity.flipT;
                // Repeats because the two draws can cancel each other; the loop ends only once
                // flipT actually differs from its old value.
                do {
                    blockEntity.flipT += (RANDOM.method_43048(4) - RANDOM.method_43048(4));
                } while (previousFlipT == blockEntity.flipT);
            }
        } else {
            // With no player the target keeps drifting by 0.02 rad per tick and open falls toward
            // 0.
            blockEntity.tRot += 0.02F;
            blockEntity.open -= 0.1F;
        }

        while (blockEntity.rot >= (float) Math.PI) blockEntity.rot -= ((float) Math.PI * 2F);
        while (blockEntity.rot < -(float) Math.PI) blockEntity.rot += ((float) Math.PI * 2F);
        while (blockEntity.tRot >= (float) Math.PI) blockEntity.tRot -= ((float) Math.PI * 2F);
        while (blockEntity.tRot < -(float) Math.PI) blockEntity.tRot += ((float) Math.PI * 2F);

        // The difference is wrapped into [-π, π) so that rot turns the short way: rot -3.0 and
        // tRot 3.0 give 6.0, which wraps to about -0.28, so rot moves to about -3.11 instead of
        // sweeping through zero.
        float rotDelta = blockEntity.tRot - blockEntity.rot;
        while (rotDelta >= (float) Math.PI) rotDelta -= ((float) Math.PI * 2F);
        while (rotDelta < -(float) Math.PI) rotDelta += ((float) Math.PI * 2F);

        // Closes 40% of the remaining gap each tick.
        blockEntity.rot += rotDelta * 0.4F;
        // Clamped after the ±0.1 step, so repeated ticks cannot push open outside [0, 1].
        blockEntity.open = class_3532.method_15363(blockEntity.open, 0.0F, 1.0F);
        blockEntity.time++;

        blockEntity.oFlip = blockEntity.flip;
        // Flip velocity is 40% of the gap, capped at ±0.2, and flipA moves 90% of the way toward
        // it. With flipT 2 and flip 0 the speed is 0.8, capped to 0.2, so flipA goes from 0 to
        // 0.18 and flip to 0.18.
        float flipSpeed = (blockEntity.flipT - blockEntity.flip) * 0.4F;
        flipSpeed = class_3532.method_15363(flipSpeed, -0.2F, 0.2F);
        blockEntity.flipA += (flipSpeed - blockEntity.flipA) * 0.9F;
        blockEntity.flip += blockEntity.flipA;
    }

  
     @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.utqi.table"); // Используем ключ перевода
    }

     @Nullable
    @Override
    public class_1703 createMenu(int containerId, class_1661 playerInventory, class_1657 player) {
        // The grid is sent and the node synced only for a class_3222 player; any other player
        // still gets a menu.
        if (player instanceof class_3222 serverPlayer) {
            // 1. Отправляем сетку самому игроку при открытии
            ModNetworks.sendTableGridToPlayer(serverPlayer, this.field_11867, gridData);
            
            // 2. Записываем активный узел в мировые данные
            class_3218 serverLevel = (class_3218) this.field_11863;
            if (serverLevel != null) {
                // The table's index overwrites the world's active node even when it is -1, so
                // opening a table with no research clears the active node in GlobalProgressData
                // and on every client.
                GlobalProgressData data = GlobalProgressData.get(serverLevel);
                
                // Синхронизируем активный узел стола с базой данных мира
                data.setActiveNode(this.activeNodeIndex);

                // Уведомляем всех игроков, что на столе сейчас "activeNodeIndex"
                ModNetworks.broadcastActiveNode(serverLevel.method_8503(), this.activeNodeIndex);
            }
        }
        // The menu carries no grid; the grid reaches the client only through the packet sent
        // above.
        return new TableMenu(containerId, playerInventory);
    }

    /**
     * Switches the table to nodeIndex. Asking for the node that is already loaded returns early,
     * keeping the grid and sending nothing. An out-of-range index still clears the grid and is
     * stored as active.
     */
    public void loadResearch(int nodeIndex, class_3218 level) {
        // Nodes are initialised before NODES is read; this method, isStartNode and checkCompletion
        // each call initNodes first.
        GuideProgress.initNodes();
        if (this.activeNodeIndex == nodeIndex) return;
        this.activeNodeIndex = nodeIndex;
        // Aspects already placed are discarded here, and nothing is returned to the world balance,
        // unlike in placeAspect.
        Arrays.fill(gridData, -1);

        if (nodeIndex >= 0 && nodeIndex < GuideProgress.NODES.size()) {
            var node = GuideProgress.NODES.get(nodeIndex);
            if (node != null && node.startingAspects != null) {
                for (Map.Entry<Aspect, int[]> entry : node.startingAspects.entrySet()) {
                    Aspect aspect = entry.getKey();
                    int[] coords = entry.getValue();
                    if (coords != null && coords.length >= 2) {
                        // Coordinates are [row, col]; for example, {2, 5} gives 2 * 13 + 5 = 31.
                        int idx = coords[0] * GRID_MAX_SIZE + coords[1];
                        if (idx >= 0 && idx < gridData.length) {
                            gridData[idx] = aspect.ordinal();
                        }
                    }
                }
            }
        }
        // Calls method_5431 and then broadcasts the whole grid to clients.
        this.method_5431();
        ModNetworks.broadcastTableGrid(level, this.field_11867, gridData);
    }

    /**
     * True when (row, col) matches a starting-aspect coordinate of the active node; placeAspect
     * never changes such cells.
     */
    private boolean isStartNode(int row, int col) {
    GuideProgress.initNodes();

        if (this.activeNodeIndex < 0 || this.activeNodeIndex >= GuideProgress.NODES.size()) {
            return false;
        }

        var node = GuideProgress.NODES.get(this.activeNodeIndex);

        if (node == null || node.startingAspects == null) {
            return false;
        }

        // Проверяем, совпадают ли координаты с каким-либо стартовым аспектом в ноде
        for (int[] coords : node.startingAspects.values()) {
            if (coords != null && coords.length >= 2 && coords[0] == row && coords[1] == col) {
                return true;
            }
        }
        
        return false;
    }

    /**
     * Puts newAspect into the cell, or clears the cell when newAspect is null. It returns false
     * with no changes when there is no active node, when the cell is a starting cell or lies off
     * the grid, or when the balance lacks the aspect. The world balance pays one newAspect and
     * gets one of the old aspect back, so putting an aspect on the same aspect still needs a
     * positive balance.
     */
    public boolean placeAspect(int row, int col, @Nullable Aspect newAspect, class_3218 level) {
        if (this.activeNodeIndex == -1) return false;

        // Блокировка стартовых точек
        if (isStartNode(row, col)) return false;
        // Computed before the bounds check, but only read after it.
        int index = (row * GRID_MAX_SIZE + col);
        if (row < 0 || row >= GRID_MAX_SIZE || col < 0 || col >= GRID_MAX_SIZE) return false;

        int oldAspectOrdinal = gridData[index];

        GlobalProgressData data = GlobalProgressData.get(level);

        if (newAspect != null) {
            // The spend is checked before the refund, so with a zero balance a swap fails even
            // when the old cell held the same aspect.
            if (data.getAspectBalance(newAspect) <= 0) return false;
            data.addAspect(newAspect, -1, level);
        }

        if (oldAspectOrdinal != -1) {
            data.addAspect(Aspect.values()[oldAspectOrdinal], 1, level);
        }

        gridData[index] = (newAspect == null) ? -1 : newAspect.ordinal();
        this.method_5431();

        ModNetworks.broadcastTableGrid(level, this.field_11867, gridData);

        // Completion is tested only after a placement, never after a cell is cleared.
        if (newAspect != null && checkCompletion()) {
            completeResearch(level);
        }

        return true;
    }

    /**
     * Breadth-first search that starts at the first target cell and crosses occupied 8-neighbour
     * cells whose aspects areAspectsConnected links; it returns true once every starting cell is
     * reached. Example: with starts at (0,0) and (0,2), and (0,1) holding an aspect linked to
     * both, the search reaches (0,1) and then (0,2), giving 2 of 2 targets.
     */
    private boolean checkCompletion() {
        GuideProgress.initNodes();
        
        if (this.activeNodeIndex < 0 || this.activeNodeIndex >= GuideProgress.NODES.size()) return false;
        var node = GuideProgress.NODES.get(this.activeNodeIndex);
        // Nodes with fewer than two starting aspects never complete.
        if (node == null || node.startingAspects == null || node.startingAspects.size() < 2) return false;

        // Преобразуем координаты из ноды в список 1D индексов
        java.util.List<Integer> targetIndices = new java.util.ArrayList<>();
        for (int[] coords : node.startingAspects.values()) {
            if (coords != null && coords.length >= 2) {
                targetIndices.add(coords[0] * GRID_MAX_SIZE + coords[1]);
            }
        }
        // The root is the first target in the map's iteration order; the link test is symmetric,
        // so the choice of root does not change reachability.
        int startIndex = targetIndices.get(0);
        // An empty root cannot start a chain.
        if (gridData[startIndex] == -1) return false;

        java.util.Queue<Integer> queue = new java.util.LinkedList<>();
        boolean[] visited = new boolean[GRID_MAX_SIZE * GRID_MAX_SIZE];

        queue.add(startIndex);
        visited[startIndex] = true;
        int connectedTargets = 1; // Стартовая точка уже подключена

        // Сдвиги для 8 направлений (верх, низ, лево, право, диагонали)
        int[][] directions = {{-1,-1}, {-1,0}, {-1,1}, {0,-1}, {0,1}, {1,-1}, {1,0}, {1,1}};

        while (!queue.isEmpty()) {
            int current = queue.poll();
            int r = current / GRID_MAX_SIZE;
            int c = current % GRID_MAX_SIZE;

            if (gridData[current] == -1) continue;
            Aspect aspectA = Aspect.values()[gridData[current]];

            for (int[] dir : directions) {
                int nr = r + dir[0];
                int nc = c + dir[1];

                if (nr >= 0 && nr < GRID_MAX_SIZE && nc >= 0 && nc < GRID_MAX_SIZE) {
                    int nIndex = nr * GRID_MAX_SIZE + nc;
                    
                    // Empty cells break the chain, and each cell is queued at most once.
                    if (!visited[nIndex] && gridData[nIndex] != -1) {
                        Aspect aspectB = Aspect.values()[gridData[nIndex]];
                        
                        if (areAspectsConnected(aspectA, aspectB)) {
                            visited[nIndex] = true;
                            queue.add(nIndex);
                            
                            // Если дошли до одной из целей цепочки - увеличиваем счетчик
                            if (targetIndices.contains(nIndex)) {
                                connectedTargets++;
                                // Цепь завершена, если все цели из ноды пройдены
                                if (connectedTargets == targetIndices.size()) {
                                    return true; 
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Symmetric: true when either aspect has the other as one of its two components; a null aspect
     * links to nothing.
     */
    private boolean areAspectsConnected(Aspect a, Aspect b) {
        if (a == null || b == null) return false;
        
        // Аспекты связаны, если один является компонентом другого
        return a.getComponent1() == b || a.getComponent2() == b || 
               b.getComponent1() == a || b.getComponent2() == a;
    }

    /**
     * The steps run in this order: unlock reads activeNodeIndex, so it must come before the reset
     * to -1. The grid is then wiped without refunding any aspects.
     */
    private void completeResearch(class_3218 level) {
        // 1. Разблокируем узел
        GlobalProgressData.get(level).unlock(activeNodeIndex, level);
        
        // Очищаем активный исследовательский узел
        GlobalProgressData.get(level).setActiveNode(-1);
        
        // 2. Проигрываем звук завершения исследования
        level.method_8396(null, this.field_11867, class_3417.field_14709, class_3419.field_15245, 1.0f, 1.0f);
        
        // 3. Сбрасываем индекс активного узла стола
        this.activeNodeIndex = -1;
        
        // 4. Очищаем всю сетку и возвращаем весь стол в исходное (пустое) состояние
        Arrays.fill(gridData, -1);
        this.method_5431();
        ModNetworks.broadcastTableGrid(level, this.field_11867, gridData);
        
        // 5. Уведомляем клиентов о сбросе активного узла
        ModNetworks.broadcastActiveNode(level.method_8503(), -1);
    }
    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        // These keys must match the ones read in method_11014.
        tag.method_10539("TableGrid", gridData);
        tag.method_10569("ActiveNode", activeNodeIndex); // Сохраняем активный узел
    }

     @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        if (tag.method_10545("TableGrid")) {
            int[] loaded = tag.method_10561("TableGrid");
            // An array of any other length is ignored, leaving the grid as it was (all -1 for a
            // new entity).
            if (loaded.length == gridData.length) System.arraycopy(loaded, 0, gridData, 0, gridData.length);
        }
        if (tag.method_10545("ActiveNode")) {
            // A missing key leaves activeNodeIndex at its current value.
            this.activeNodeIndex = tag.method_10550("ActiveNode"); // Загружаем активный узел
        }
    }

}
