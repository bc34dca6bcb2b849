/*
 * Carries research progress, aspect counts, table grids, jar filters, golem targets and
 * minion-book choices between client and server. Each packet is a record that holds its own TYPE
 * and CODEC. registerPayloads must register every type before the receivers in registerServer and
 * registerClient are installed or anything is sent. Client code calls the send helpers, and server
 * receivers apply each change on the server thread. The broadcast and send-to-player helpers push
 * state back, and client receivers then overwrite the static caches in GuideProgress or update an
 * open screen.
 */
package utqi.network;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_437;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

import utqi.aspect.Aspect;
import utqi.block.JarBlockEntity;
import utqi.block.TableBlockEntity;
import utqi.client.screen.ForgeHeartScreen;
import utqi.client.screen.MasterHeartScreen;
import utqi.client.screen.TableScreen;
import utqi.entity.WoodGolemEntity;
import utqi.item.ForgeHeartItem;
import utqi.item.MinionBookItem;
import utqi.item.ResearchScrollItem;
import utqi.progress.GuideProgress;
import utqi.world.GlobalProgressData;

/**
 * Holds only static members, so it is never instantiated; the client-side state it writes lives in
 * the static fields of GuideProgress.
 */
public class ModNetworks {

    // ── Регистрация типов пакетов ────────────────────────────────────────────

    public static void registerPayloads() {
        // A type must be registered for the direction it travels: playC2S types go out through
        // ClientPlayNetworking.send and playS2C types through ServerPlayNetworking.send. These 13
        // registrations cover each record defined below once.
        PayloadTypeRegistry.playC2S().register(C2SUnlockNodePayload.TYPE, C2SUnlockNodePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(S2CSyncNodesPayload.TYPE, S2CSyncNodesPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(C2SStartResearchPayload.TYPE, C2SStartResearchPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(S2CSyncActiveNodePayload.TYPE, S2CSyncActiveNodePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(C2SUpdateMasterTargetsPayload.TYPE, C2SUpdateMasterTargetsPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(S2COpenMasterScreenPayload.TYPE, S2COpenMasterScreenPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(S2CSyncAspectsPayload.TYPE, S2CSyncAspectsPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(C2SPlaceAspectPayload.TYPE, C2SPlaceAspectPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(S2CSyncTableGridPayload.TYPE, S2CSyncTableGridPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(C2SSelectMinionPayload.TYPE, C2SSelectMinionPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(C2SCraftScrollPayload.TYPE, C2SCraftScrollPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(C2SRequestAspectsSync.TYPE, C2SRequestAspectsSync.CODEC);
        PayloadTypeRegistry.playC2S().register(FilterSelectPayload.TYPE, FilterSelectPayload.CODEC);
    }

    // ── Серверные хендлеры ───────────────────────────────────────────────────

    public static void registerServer() {
        // Разблокировка узла
        ServerPlayNetworking.registerGlobalReceiver(C2SUnlockNodePayload.TYPE, (payload, context) -> {
            // Receivers are called on the network thread, so every handler here moves its work
            // onto the server thread with execute before it touches player or world state.
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_3218 world = player.method_51469();
                // Unlocking is handed to the GlobalProgressData of the sender's world, and this
                // handler sends no reply itself.
                GlobalProgressData data = GlobalProgressData.get(world);
                data.unlock(payload.nodeIndex(), world);
            });
        });

        // Начало исследования узла – устанавливаем активный узел
        ServerPlayNetworking.registerGlobalReceiver(C2SStartResearchPayload.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_3218 world = player.method_51469();
                GlobalProgressData data = GlobalProgressData.get(world);
                // The node is stored first and then broadcast to every player, so all clients show
                // the same active node, not only the one that asked.
                data.setActiveNode(payload.nodeIndex());
                broadcastActiveNode(context.server(), payload.nodeIndex());
            });
        });

        // Обновление мастер-целей
        ServerPlayNetworking.registerGlobalReceiver(C2SUpdateMasterTargetsPayload.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                // The golem is searched by UUID in each class_3218 from method_3738 in turn, and
                // the break stops at the first WoodGolemEntity. If no world holds that UUID, or
                // the entity is another type, the targets are dropped without a reply.
                for (class_3218 world : context.server().method_3738()) {
                    class_1297 entity = world.method_14190(payload.golemUuid());
                    if (entity instanceof WoodGolemEntity golem) {
                        golem.setMasterTargets(payload.targets());
                        break;
                    }
                }
            });
        });

        // Размещение аспекта в столе
        ServerPlayNetworking.registerGlobalReceiver(C2SPlaceAspectPayload.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_3218 world = player.method_51469();
                class_2586 blockEntity = world.method_8321(payload.pos());
                if (blockEntity instanceof TableBlockEntity table) {
                    // Range check before indexing values(): -1 is the only accepted negative and
                    // means clearing the cell with a null aspect. With five constants, for
                    // example, -1 through 4 pass, while -2 or 5 return without touching the table.
                    if (payload.aspectOrdinal() < -1 || payload.aspectOrdinal() >= Aspect.values().length) return;
                    Aspect aspect = payload.aspectOrdinal() == -1 ? null : Aspect.values()[payload.aspectOrdinal()];
                    // placeAspect decides whether the change happens; a false result is reported
                    // only when a real aspect was being placed, never for a clear.
                    boolean success = table.placeAspect(payload.row(), payload.col(), aspect, world);
                    if (!success && aspect != null) {
                        // Отправляем сообщение игроку в чат
                        player.method_43496(class_2561.method_43470("§cУ мира закончился аспект " + aspect.getId() + "!"));
                    }
                }
            });
        });

        // Выбор голема в книге
        ServerPlayNetworking.registerGlobalReceiver(C2SSelectMinionPayload.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                // The class_1268.field_5808 hand is checked first, and the field_5810 hand only
                // when the first holds no MinionBookItem. If both hands hold a book, only the
                // first changes; if neither does, the id is ignored.
                class_1799 held = player.method_5998(class_1268.field_5808);
                if (held.method_7909() instanceof MinionBookItem) {
                    MinionBookItem.setSelectedMinionId(held, payload.minionId());
                } else {
                    held = player.method_5998(class_1268.field_5810);
                    if (held.method_7909() instanceof MinionBookItem) {
                        MinionBookItem.setSelectedMinionId(held, payload.minionId());
                    }
                }
            });
        });

        // Создание свитка исследования из бумаги
        ServerPlayNetworking.registerGlobalReceiver(C2SCraftScrollPayload.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_1661 inv = player.method_31548();
                // method_7395 returns -1 when no slot matches a class_1802.field_8407 stack, and
                // that is the only case that skips crafting.
                int paperSlot = inv.method_7395(new class_1799(class_1802.field_8407));
                if (paperSlot != -1) {
                    // One item is taken from the found slot before the scroll is made, so the cost
                    // is paid even when the scroll then has to be dropped.
                    inv.method_5434(paperSlot, 1);
                    class_1799 scroll = ResearchScrollItem.createForNode(payload.nodeIndex());
                    // When method_7394 reports that the inventory could not take the scroll,
                    // method_7328 drops it so it is not lost.
                    if (!inv.method_7394(scroll)) {
                        player.method_7328(scroll, false);
                    }
                    // The sound plays only on a successful craft.
                    player.method_17356(class_3417.field_20671, class_3419.field_15248, 1.0f, 1.0f);
                } else {
                    player.method_43496(class_2561.method_43470("Недостаточно бумаги для создания свитка!")
                            .method_27692(class_124.field_1061));
                }
            });
        });

        // Запрос синхронизации аспектов от клиента
        ServerPlayNetworking.registerGlobalReceiver(C2SRequestAspectsSync.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_3218 world = player.method_51469();
                GlobalProgressData data = GlobalProgressData.get(world);
                // Replies only to the requester, with the counts and discovered set of the
                // requester's world; other players are not updated.
                sendAspectsToPlayer(player, data.getAspects(), data.getDiscoveredAspects());
            });
        });
        ServerPlayNetworking.registerGlobalReceiver(FilterSelectPayload.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_3218 world = player.method_51469();
                class_2586 blockEntity = world.method_8321(payload.pos());
                // Only a JarBlockEntity at pos is changed; any other block entity, or none, leaves
                // the packet without effect.
                if (blockEntity instanceof JarBlockEntity jar) {
                    try {
                        // valueOf needs the exact enum constant name. An unknown name throws
                        // IllegalArgumentException, which is swallowed, so the jar keeps its
                        // previous filter.
                        Aspect aspect = Aspect.valueOf(payload.aspectName());
                        jar.setFilterAspect(aspect);
                    } catch (IllegalArgumentException ignored) {}
                }
            });
        });

    }

    // ── Клиентские хендлеры ──────────────────────────────────────────────────

    public static void registerClient() {
        // Сброс и обновление списка разблокированных узлов
        ClientPlayNetworking.registerGlobalReceiver(S2CSyncNodesPayload.TYPE, (payload, context) ->
                context.client().execute(() -> {
                    // Clearing before addAll makes the client set an exact copy of the server
                    // list, so nodes the server no longer lists disappear too. Client receivers
                    // also defer to the client thread through execute.
                    GuideProgress.UNLOCKED_NODES.clear();
                    GuideProgress.UNLOCKED_NODES.addAll(payload.unlockedNodes());
                })
        );

        // Обновление активного (исследуемого) узла
        ClientPlayNetworking.registerGlobalReceiver(S2CSyncActiveNodePayload.TYPE, (payload, context) ->
                context.client().execute(() -> GuideProgress.ACTIVE_NODE = payload.nodeIndex())
        );

        // Синхронизация аспектов и открытых аспектов
        ClientPlayNetworking.registerGlobalReceiver(S2CSyncAspectsPayload.TYPE, (payload, context) -> {
            // All three caches are cleared and refilled from the payload, so each sync replaces
            // the whole client view instead of merging into it.
            context.client().execute(() -> {
                // Кэш аспектов
                GuideProgress.ASPECTS.clear();
                GuideProgress.ASPECTS.putAll(payload.aspects());
                // Открытые аспекты
                GuideProgress.DISCOVERED_ASPECTS.clear();
                GuideProgress.DISCOVERED_ASPECTS.addAll(payload.discoveredAspects());
                // Открытые предметы
                GuideProgress.DISCOVERED_ITEMS.clear();
                GuideProgress.DISCOVERED_ITEMS.addAll(payload.discoveredItems());
            });
        });

        // Открытие экрана голема или форджа
        ClientPlayNetworking.registerGlobalReceiver(S2COpenMasterScreenPayload.TYPE, (payload, context) -> {
            context.client().execute(() -> {
                // The lookup in field_1687 uses the integer entity id, not the UUID that
                // C2SUpdateMasterTargetsPayload uses. If the id is not found, no screen opens.
                class_1297 entity = context.client().field_1687.method_8469(payload.golemEntityId());
                if (entity instanceof WoodGolemEntity golem) {
                    // Targets are set on the client golem before the screen is built, so the
                    // screen starts from the list the server sent.
                    golem.setMasterTargets(payload.targets());
                    // Если сердце – форджа, открываем ForgeHeartScreen
                    if (!golem.getHeartStack().method_7960() && golem.getHeartStack().method_7909() instanceof ForgeHeartItem) {
                        class_310.method_1551().method_1507(new ForgeHeartScreen(golem));
                    } else {
                        class_310.method_1551().method_1507(new MasterHeartScreen(golem));
                    }
                }
            });
        });

        // Синхронизация сетки стола
        ClientPlayNetworking.registerGlobalReceiver(S2CSyncTableGridPayload.TYPE, (payload, context) -> {
            context.client().execute(() -> {
                // The grid is applied only when a TableScreen is open at that moment. Otherwise
                // the packet is discarded and nothing is cached for later, and updateGrid receives
                // the pos along with the cells.
                class_437 currentScreen = context.client().field_1755;
                if (currentScreen instanceof TableScreen screen) {
                    screen.updateGrid(payload.pos(), payload.gridData());
                }
            });
        });
    }

    // ── Вспомогательные методы ───────────────────────────────────────────────

    public static void sendUnlockRequest(int nodeIndex) {
        // Client-only helpers: each wraps its arguments in the matching C2S record and sends it,
        // which needs registerPayloads to have run first.
        ClientPlayNetworking.send(new C2SUnlockNodePayload(nodeIndex));
    }

    public static void sendStartResearchRequest(int nodeIndex) {
        // The server answers by broadcasting S2CSyncActiveNodePayload to every player, including
        // this one.
        ClientPlayNetworking.send(new C2SStartResearchPayload(nodeIndex));
    }

    public static void sendPlaceAspectRequest(class_2338 pos, int row, int col, int aspectOrdinal) {
        // An aspectOrdinal of -1 clears the cell. The server drops any value outside the range
        // from -1 to Aspect.values().length - 1.
        ClientPlayNetworking.send(new C2SPlaceAspectPayload(pos, row, col, aspectOrdinal));
    }

    public static void sendSelectMinionRequest(int minionId) {
        // The server writes this id into whichever held MinionBookItem it checks first.
        ClientPlayNetworking.send(new C2SSelectMinionPayload(minionId));
    }

    public static void sendCraftScrollRequest(int nodeIndex) {
        // The server takes one class_1802.field_8407 item per request; with none it sends a chat
        // message and crafts nothing.
        ClientPlayNetworking.send(new C2SCraftScrollPayload(nodeIndex));
    }

    public static void sendFilterSelectRequest(class_2338 pos, String aspectName) {
        // aspectName has to be an Aspect constant name, since the server resolves it with
        // Aspect.valueOf and ignores names it cannot match.
        ClientPlayNetworking.send(new FilterSelectPayload(pos, aspectName));
    }
    // ── Рассылка с сервера ───────────────────────────────────────────────────

    public static void broadcastToAll(MinecraftServer server, Collection<Integer> nodes) {
        // The nodes are copied once into a list, and the same payload instance goes to every
        // player from method_3760().method_14571(); the record constructor copies the list again.
        S2CSyncNodesPayload payload = new S2CSyncNodesPayload(new ArrayList<>(nodes));
        for (class_3222 player : server.method_3760().method_14571()) {
            ServerPlayNetworking.send(player, payload);
        }
    }

    public static void sendToPlayer(class_3222 player, Collection<Integer> nodes) {
        // Same packet as broadcastToAll, but sent to a single player.
        ServerPlayNetworking.send(player, new S2CSyncNodesPayload(new ArrayList<>(nodes)));
    }

    public static void broadcastActiveNode(MinecraftServer server, int nodeIndex) {
        S2CSyncActiveNodePayload payload = new S2CSyncActiveNodePayload(nodeIndex);
        // One shared payload is sent to every listed player, so all clients receive the same
        // index.
        for (class_3222 player : server.method_3760().method_14571()) {
            ServerPlayNetworking.send(player, payload);
        }
    }

    public static void broadcastAspectsToAll(MinecraftServer server, Map<Aspect, Integer> aspects) {
        // Only the counts come from the caller. Discovered aspects are read from
        // GlobalProgressData of the server.method_30002() world, and discovered items from the
        // static GuideProgress.DISCOVERED_ITEMS set.
        GlobalProgressData data = GlobalProgressData.get(server.method_30002());
        Set<Aspect> discovered = data.getDiscoveredAspects();
        S2CSyncAspectsPayload payload = new S2CSyncAspectsPayload(aspects, discovered, GuideProgress.DISCOVERED_ITEMS);
        for (class_3222 player : server.method_3760().method_14571()) {
            ServerPlayNetworking.send(player, payload);
        }
    }

    public static void sendAspectsToPlayer(class_3222 player, Map<Aspect, Integer> aspects,
                                           Set<Aspect> discoveredAspects) {
        // This overload takes discovered aspects from the caller, while discovered items still
        // come from GuideProgress.DISCOVERED_ITEMS.
        ServerPlayNetworking.send(player, new S2CSyncAspectsPayload(aspects, discoveredAspects,
                GuideProgress.DISCOVERED_ITEMS));
    }

    public static void sendAspectsToPlayer(class_3222 player, Map<Aspect, Integer> aspects) {
        // Fills in the discovered aspects from the player's own world, then delegates to the
        // three-argument overload.
        GlobalProgressData data = GlobalProgressData.get(player.method_51469());
        sendAspectsToPlayer(player, aspects, data.getDiscoveredAspects());
    }

    public static void sendTableGridToPlayer(class_3222 player, class_2338 pos, int[] gridData) {
        // The constructor clones gridData, so later edits to the caller's array do not reach the
        // sent packet.
        ServerPlayNetworking.send(player, new S2CSyncTableGridPayload(pos, gridData));
    }

    public static void broadcastTableGrid(class_3218 world, class_2338 pos, int[] gridData) {
        S2CSyncTableGridPayload payload = new S2CSyncTableGridPayload(pos, gridData);
        // Sends to every player of the whole server reached through world.method_8503(), not only
        // those in world. Clients drop the packet unless a TableScreen is open.
        for (class_3222 player : world.method_8503().method_3760().method_14571()) {
            ServerPlayNetworking.send(player, payload);
        }
    }

    // ── Определения пакетов ──────────────────────────────────────────────────

    public record C2SUnlockNodePayload(int nodeIndex) implements class_8710 {
        /**
         * The id utqi:unlock_node ties this record to its registration, and each TYPE below uses
         * its own path under the utqi namespace.
         */
        public static final class_8710.class_9154<C2SUnlockNodePayload> TYPE =
                new class_8710.class_9154<>(class_2960.method_60655("utqi", "unlock_node"));
        /**
         * A single int goes on the wire, written with method_53002 and read back with readInt, the
         * same pairing that every int field below relies on.
         */
        public static final class_9139<class_9129, C2SUnlockNodePayload> CODEC =
                class_9139.method_56437(
                        (buf, val) -> buf.method_53002(val.nodeIndex()),
                        buf -> new C2SUnlockNodePayload(buf.readInt())
                );
        /**
         * Returns this record's TYPE, which the networking layer uses to route the packet to the
         * receiver registered for it.
         */
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
    }

    public record S2CSyncNodesPayload(List<Integer> unlockedNodes) implements class_8710 {
        public static final class_8710.class_9154<S2CSyncNodesPayload> TYPE =
                new class_8710.class_9154<>(class_2960.method_60655("utqi", "sync_nodes"));
        public static final class_9139<class_9129, S2CSyncNodesPayload> CODEC =
                class_9139.method_56437(
                        (buf, val) -> {
                            // The list is length-prefixed, so the decoder knows how many ints
                            // follow; for example, [3, 7] is written as 2, 3, 7.
                            buf.method_53002(val.unlockedNodes().size());
                            for (int id : val.unlockedNodes()) buf.method_53002(id);
                        },
                        buf -> {
                            int size = buf.readInt();
                            // Capacity is preset from the count just read.
                            List<Integer> list = new ArrayList<>(size);
                            for (int i = 0; i < size; i++) list.add(buf.readInt());
                            return new S2CSyncNodesPayload(list);
                        }
                );
        public S2CSyncNodesPayload(List<Integer> unlockedNodes) {
            // The explicit canonical constructor copies the list and turns null into an empty
            // list. The encoder's size() and loop therefore never meet null, and later edits to
            // the caller's collection do not change the packet.
            this.unlockedNodes = unlockedNodes != null ? new ArrayList<>(unlockedNodes) : new ArrayList<>();
        }
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
    }

    public record C2SStartResearchPayload(int nodeIndex) implements class_8710 {
        public static final class_8710.class_9154<C2SStartResearchPayload> TYPE =
                new class_8710.class_9154<>(class_2960.method_60655("utqi", "start_research"));
        public static final class_9139<class_9129, C2SStartResearchPayload> CODEC =
                class_9139.method_56437(
                        (buf, val) -> buf.method_53002(val.nodeIndex()),
                        buf -> new C2SStartResearchPayload(buf.readInt())
                );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }

    public record S2CSyncActiveNodePayload(int nodeIndex) implements class_8710 {
        public static final class_8710.class_9154<S2CSyncActiveNodePayload> TYPE =
                new class_8710.class_9154<>(class_2960.method_60655("utqi", "sync_active_node"));
        /**
         * Same single-int layout as the other index packets; on the client the value replaces
         * GuideProgress.ACTIVE_NODE.
         */
        public static final class_9139<class_9129, S2CSyncActiveNodePayload> CODEC =
                class_9139.method_56437(
                        (buf, val) -> buf.method_53002(val.nodeIndex()),
                        buf -> new S2CSyncActiveNodePayload(buf.readInt())
                );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }

    public record C2SUpdateMasterTargetsPayload(UUID golemUuid, List<class_1799> targets)
            implements class_8710 {
        public static final class_8710.class_9154<C2SUpdateMasterTargetsPayload> TYPE =
                new class_8710.class_9154<>(class_2960.method_60655("utqi", "update_master_targets"));
        public static final class_9139<class_9129, C2SUpdateMasterTargetsPayload> CODEC =
                class_9139.method_56437(
                        (buf, val) -> {
                            // The UUID is written first, then the target stacks through the list
                            // codec derived from class_1799.field_49268.
                            buf.method_10797(val.golemUuid());
                            class_1799.field_49268.method_56433(class_9135.method_56363()).encode(buf, val.targets());
                        },
                        buf -> {
                            // Reads must mirror the write order: UUID first, then the list.
                            UUID uuid = buf.method_10790();
                            List<class_1799> list = class_1799.field_49268.method_56433(class_9135.method_56363()).decode(buf);
                            return new C2SUpdateMasterTargetsPayload(uuid, list);
                        }
                );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }

    public record S2COpenMasterScreenPayload(int golemEntityId, List<class_1799> targets)
            implements class_8710 {
        public static final class_8710.class_9154<S2COpenMasterScreenPayload> TYPE =
                new class_8710.class_9154<>(class_2960.method_60655("utqi", "open_master_screen"));
        public static final class_9139<class_9129, S2COpenMasterScreenPayload> CODEC =
                class_9139.method_56437(
                        (buf, val) -> {
                            // The entity id goes out as a plain int before the stack list, and the
                            // decoder reads them back in the same order.
                            buf.method_53002(val.golemEntityId());
                            class_1799.field_49268.method_56433(class_9135.method_56363()).encode(buf, val.targets());
                        },
                        buf -> {
                            int id = buf.readInt();
                            List<class_1799> list = class_1799.field_49268.method_56433(class_9135.method_56363()).decode(buf);
                            return new S2COpenMasterScreenPayload(id, list);
                        }
                );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }

    public record S2CSyncAspectsPayload(Map<Aspect, Integer> aspects,
                                        Set<Aspect> discoveredAspects,
                                        Set<class_1792> discoveredItems) implements class_8710 {
        public static final class_8710.class_9154<S2CSyncAspectsPayload> TYPE =
                new class_8710.class_9154<>(class_2960.method_60655("utqi", "sync_aspects"));

        public static final class_9139<class_9129, S2CSyncAspectsPayload> CODEC =
                class_9139.method_56437(
                        (buf, val) -> {
                            // Кодируем аспекты
                            buf.method_53002(val.aspects().size());
                            // Aspects travel as enum ordinals, so both sides need the same Aspect
                            // constant order. For example, a map with one aspect of ordinal 2 and
                            // amount 5 is written as 1, 2, 5.
                            for (var entry : val.aspects().entrySet()) {
                                buf.method_53002(entry.getKey().ordinal());
                                buf.method_53002(entry.getValue());
                            }
                            // Кодируем открытые аспекты
                            buf.method_53002(val.discoveredAspects().size());
                            for (Aspect aspect : val.discoveredAspects()) {
                                buf.method_53002(aspect.ordinal());
                            }
                            // Кодируем открытые предметы по raw id
                            buf.method_53002(val.discoveredItems().size());
                            for (class_1792 item : val.discoveredItems()) {
                                // Items are sent by the raw id from method_7880, written with
                                // method_10804. They must be read back with the matching
                                // method_10816 and method_7875, not with readInt.
                                buf.method_10804(class_1792.method_7880(item));
                            }
                        },
                        buf -> {
                            int mapSize = buf.readInt();
                            // Each decoded ordinal indexes values() directly, so an ordinal at or
                            // beyond values().length would throw here.
                            Map<Aspect, Integer> map = new EnumMap<>(Aspect.class);
                            for (int i = 0; i < mapSize; i++) {
                                Aspect aspect = Aspect.values()[buf.readInt()];
                                int amount = buf.readInt();
                                map.put(aspect, amount);
                            }
                            int setSize = buf.readInt();
                            Set<Aspect> discovered = new HashSet<>();
                            for (int i = 0; i < setSize; i++) {
                                // Discovered aspects are plain ordinals after their count.
                                discovered.add(Aspect.values()[buf.readInt()]);
                            }
                            int itemsSize = buf.readInt();
                            Set<class_1792> items = new HashSet<>();
                            for (int i = 0; i < itemsSize; i++) {
                                // Each raw id is turned back into an item through method_7875.
                                items.add(class_1792.method_7875(buf.method_10816()));
                            }
                            return new S2CSyncAspectsPayload(map, discovered, items);
                        }
                );

        public S2CSyncAspectsPayload(Map<Aspect, Integer> aspects, Set<Aspect> discoveredAspects, Set<class_1792> discoveredItems) {
            // Every collection is copied, and a null becomes an empty collection, so encoding
            // never meets null. Later edits to shared sets such as GuideProgress.DISCOVERED_ITEMS
            // also do not alter a packet that has already been built.
            this.aspects = aspects != null ? new EnumMap<>(aspects) : new EnumMap<>(Aspect.class);
            this.discoveredAspects = discoveredAspects != null ? new HashSet<>(discoveredAspects) : new HashSet<>();
            this.discoveredItems = discoveredItems != null ? new HashSet<>(discoveredItems) : new HashSet<>();
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return TYPE;
        }
    }

    public record C2SPlaceAspectPayload(class_2338 pos, int row, int col, int aspectOrdinal) implements class_8710 {
        public static final class_8710.class_9154<C2SPlaceAspectPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655("utqi", "place_aspect"));
        /**
         * The decoder passes its reads straight in as constructor arguments. Java evaluates
         * arguments left to right, so they come in the same pos, row, col, aspectOrdinal order the
         * encoder writes.
         */
        public static final class_9139<class_9129, C2SPlaceAspectPayload> CODEC =
                class_9139.method_56437(
                        (buf, val) -> {
                            buf.method_10807(val.pos());
                            buf.method_53002(val.row());
                            buf.method_53002(val.col());
                            buf.method_53002(val.aspectOrdinal());
                        },
                        buf -> new C2SPlaceAspectPayload(buf.method_10811(), buf.readInt(), buf.readInt(), buf.readInt())
                );
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
    }

    public record S2CSyncTableGridPayload(class_2338 pos, int[] gridData) implements class_8710 {
        public static final class_8710.class_9154<S2CSyncTableGridPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655("utqi", "sync_table_grid"));
        public static final class_9139<class_9129, S2CSyncTableGridPayload> CODEC =
                class_9139.method_56437(
                        (buf, val) -> {
                            buf.method_10807(val.pos());
                            // A length prefix is followed by one int per cell; for example, the
                            // two-cell grid [4, -1] goes out as 2, 4, -1.
                            buf.method_53002(val.gridData().length);
                            for (int i : val.gridData()) buf.method_53002(i);
                        },
                        buf -> {
                            class_2338 pos = buf.method_10811();
                            int length = buf.readInt();
                            int[] grid = new int[length];
                            for (int i = 0; i < length; i++) grid[i] = buf.readInt();
                            return new S2CSyncTableGridPayload(pos, grid);
                        }
                );
        public S2CSyncTableGridPayload(class_2338 pos, int[] gridData) {
            this.pos = pos;
            // Clones the array and maps null to an empty array, so a missing grid is sent as just
            // its length 0.
            this.gridData = gridData != null ? gridData.clone() : new int[0];
        }
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
    }
    public record C2SSelectMinionPayload(int minionId) implements class_8710 {
        public static final class_8710.class_9154<C2SSelectMinionPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655("utqi", "select_minion"));
        /**
         * Carries only the minion id chosen in the book screen.
         */
        public static final class_9139<class_9129, C2SSelectMinionPayload> CODEC =
                class_9139.method_56437(
                        (buf, val) -> buf.method_53002(val.minionId()),
                        buf -> new C2SSelectMinionPayload(buf.readInt())
                );
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
    }

    public record C2SCraftScrollPayload(int nodeIndex) implements class_8710 {
        public static final class_8710.class_9154<C2SCraftScrollPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655("utqi", "craft_scroll"));
        /**
         * The index the server passes to ResearchScrollItem.createForNode.
         */
        public static final class_9139<class_9129, C2SCraftScrollPayload> CODEC =
                class_9139.method_56437(
                        (buf, val) -> buf.method_53002(val.nodeIndex()),
                        buf -> new C2SCraftScrollPayload(buf.readInt())
                );
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
    }

    public record C2SRequestAspectsSync() implements class_8710 {
        public static final class_8710.class_9154<C2SRequestAspectsSync> TYPE = new class_8710.class_9154<>(class_2960.method_60655("utqi", "request_aspects_sync"));
        /**
         * Has no fields, so the codec is built from one shared instance and the TYPE alone carries
         * the request.
         */
        public static final class_9139<class_9129, C2SRequestAspectsSync> CODEC =
                class_9139.method_56431(new C2SRequestAspectsSync());
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
    }
    public record FilterSelectPayload(class_2338 pos, String aspectName) implements class_8710 {
        public static final class_8710.class_9154<FilterSelectPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655("utqi", "filter_select"));
        public static final class_9139<class_9129, FilterSelectPayload> CODEC =
                class_9139.method_56437(
                        (buf, val) -> {
                            buf.method_10807(val.pos());
                            // The position is written first, then the aspect name string, and the
                            // decoder reads them in that order.
                            buf.method_10814(val.aspectName());
                        },
                        buf -> new FilterSelectPayload(buf.method_10811(), buf.method_19772())
                );
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
    }

}
