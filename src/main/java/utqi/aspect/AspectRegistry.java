/*
 * Builds a static table that maps each class_1792 key to summed amounts per Aspect, then answers
 * lookups against it. init issues a long run of bind(...).add(...) chains: bind wraps its
 * arguments in an AspectBuilder, and every add call on that builder adds its amount into each
 * listed key's inner map inside the shared REGISTRY. Because add sums instead of replacing, a key
 * named in several chains, or twice in one list, ends up with the total of all its bindings.
 * getAspects only reads the finished table, so init has to run before any lookup and only once.
 */
package utqi.aspect;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1802;

/**
 * Has no instance state; all data lives in the static REGISTRY, and AspectBuilder.add is the only
 * place in this class that writes to it.
 */
public class AspectRegistry {
    /**
     * The outer key is an item and the inner map holds one running total per Aspect. An item gets
     * an entry only after it receives a positive amount, and its inner map is created at that
     * moment. Both levels are HashMaps, so neither keeps the order in which bindings were made.
     */
    private static final Map<class_1792, Map<Aspect, Integer>> REGISTRY = new HashMap<>();

    /**
     * Every chain below only adds to existing totals. A second call of init therefore adds all
     * amounts again: an item bound once with NATURE 1 would then read NATURE 2. Chain order
     * changes nothing in the result, because integer sums do not depend on order.
     */
    public static void init(){
        // add visits every slot of the varargs array, repeats included. field_41066 occurs twice
        // in this list, so this chain alone leaves it with NATURE 2, while every other listed key
        // gets NATURE 1.
        bind(class_1802.field_8583,class_1802.field_8684,class_1802.field_8170,class_1802.field_8125,class_1802.field_8820,class_1802.field_8652,
                class_1802.field_37512,class_1802.field_42692,class_1802.field_41066,class_1802.field_8415,class_1802.field_8624,class_1802.field_8767,
                class_1802.field_8334,class_1802.field_8072,class_1802.field_8808,class_1802.field_37515,class_1802.field_42693,class_1802.field_8888,
                class_1802.field_8210,class_1802.field_8201,class_1802.field_8439,class_1802.field_8587,class_1802.field_8458,class_1802.field_37510,
                class_1802.field_42691,class_1802.field_41066,class_1802.field_8248,class_1802.field_8362,class_1802.field_8472,class_1802.field_8785,
                class_1802.field_8284,class_1802.field_8219,class_1802.field_37509,class_1802.field_42690)
                .add(Aspect.NATURE, 1);
        // Separate bind calls with the same aspects act like one merged list. Nothing here is
        // shared between the calls except the REGISTRY entries they write into.
        bind(class_1802.field_8118,class_1802.field_8113,class_1802.field_8191,class_1802.field_8842,class_1802.field_8651,class_1802.field_8404,
                class_1802.field_37507,class_1802.field_42687,class_1802.field_40213)
                .add(Aspect.NATURE,1);
        // Binding a single key still goes through the array loop, just with one slot. The two add
        // calls give this key NATURE 2 and HUMAN 1 in its inner map.
        bind(class_1802.field_40214)
                .add(Aspect.NATURE, 2)
                .add(Aspect.HUMAN,1);
        // Twenty keys each get NATURE 2 from one add call, so this chain performs twenty map
        // updates.
        bind(class_1802.field_8212,class_1802.field_8122,class_1802.field_8130,class_1802.field_8311,class_1802.field_8445,class_1802.field_8658,
                class_1802.field_37526,class_1802.field_42700,class_1802.field_40219,class_1802.field_40220,class_1802.field_8320,class_1802.field_8189,
                class_1802.field_8843,class_1802.field_8224,class_1802.field_8400,class_1802.field_8540,class_1802.field_37516,class_1802.field_42697,
                class_1802.field_40216,class_1802.field_40217)
                .add(Aspect.NATURE,2);
        // Each add call loops over all 18 keys before the next add runs, so the two calls make 36
        // updates: 18 for NATURE 2, then 18 for HUMAN 1.
        bind(class_1802.field_8792,class_1802.field_8701,class_1802.field_8457,class_1802.field_8823,class_1802.field_8646,class_1802.field_8454,
                class_1802.field_37520,class_1802.field_42698,class_1802.field_40218,class_1802.field_8874,class_1802.field_8653,class_1802.field_8289,
                class_1802.field_8097,class_1802.field_8114,class_1802.field_8293,class_1802.field_37532,class_1802.field_42703,class_1802.field_40227)
                .add(Aspect.NATURE,2)
                .add(Aspect.HUMAN,1);
        // Three chained add calls over 18 keys make 54 map updates. Each key receives NATURE 6,
        // MOTION 1 and HUMAN 1. If a key already had one of these aspects, the amount is added to
        // it.
        bind(class_1802.field_8691,class_1802.field_8165,class_1802.field_8438,class_1802.field_8199,class_1802.field_8758,class_1802.field_8517,
                class_1802.field_37528,class_1802.field_42705,class_1802.field_40222,class_1802.field_8376,class_1802.field_8495,class_1802.field_8774,
                class_1802.field_8321,class_1802.field_8190,class_1802.field_8844,class_1802.field_37529,class_1802.field_42702,class_1802.field_40226)
                .add(Aspect.NATURE,6)
                .add(Aspect.MOTION,1)
                .add(Aspect.HUMAN,1);
        // Nine keys receive the same three aspects as the chain above, but with NATURE 2 instead
        // of 6. The MOTION and HUMAN amounts are the same in both chains.
        bind(class_1802.field_8391,class_1802.field_8707,class_1802.field_8779,class_1802.field_8047,class_1802.field_8173,class_1802.field_8886,
                class_1802.field_37527,class_1802.field_42704,class_1802.field_40221)
                .add(Aspect.NATURE,2)
                .add(Aspect.MOTION,1)
                .add(Aspect.HUMAN,1);
        // The amount passed to add is the value added each time the key is bound. NATURE 1 here
        // adds to any NATURE amount the key already has.
        bind(class_1802.field_8780,class_1802.field_8048,class_1802.field_8174,class_1802.field_8887,class_1802.field_8605,class_1802.field_8531,
                class_1802.field_37530,class_1802.field_42701,class_1802.field_40223)
                .add(Aspect.NATURE,1)
                .add(Aspect.HUMAN,1);
        // Calling add for HUMAN before NATURE changes nothing: the inner map is a HashMap and
        // keeps no order, so lookups see the same totals either way.
        bind(class_1802.field_8788,class_1802.field_8111,class_1802.field_8422,class_1802.field_8867,class_1802.field_8203,class_1802.field_8496,
                class_1802.field_37534,class_1802.field_42709,class_1802.field_40228,class_1802.field_40229,class_1802.field_40230,class_1802.field_40231,
                class_1802.field_40232,class_1802.field_40233,class_1802.field_40234,class_1802.field_40235,class_1802.field_42708,class_1802.field_40236)
                .add(Aspect.HUMAN,1)
                .add(Aspect.NATURE,7);
        // NATURE 13 is added as one amount, not as thirteen separate units. The key's total grows
        // by 13 in a single put.
        bind(class_1802.field_8533,class_1802.field_8486,class_1802.field_8442,class_1802.field_8730,class_1802.field_8094,class_1802.field_8138,
                class_1802.field_37531,class_1802.field_42706,class_1802.field_40224,class_1802.field_38216,class_1802.field_38217,class_1802.field_38218,
                class_1802.field_38212,class_1802.field_38213,class_1802.field_38214,class_1802.field_38215,class_1802.field_42707,class_1802.field_40225)
                .add(Aspect.MOTION,1)
                .add(Aspect.NATURE,13);
        // These 18 keys each get EARTH 1 and CHAOS 1. Four of them are bound again in the NATURE
        // and TIME chain below, and those later amounts go into the same inner maps.
        bind(class_1802.field_20391,class_1802.field_20412,class_1802.field_20392,class_1802.field_20389,class_1802.field_20395,
                class_1802.field_20396,class_1802.field_8343,class_1802.field_8525,class_1802.field_8053,class_1802.field_8310,
                class_1802.field_8481,class_1802.field_8595,class_1802.field_8194,class_1802.field_8524,class_1802.field_8337,
                class_1802.field_8811,class_1802.field_8392,class_1802.field_8708)
                .add(Aspect.EARTH,1).add(Aspect.CHAOS,1);
        // field_20392, field_8708, field_20396 and field_8811 were given EARTH 1 and CHAOS 1 by
        // the chain above. computeIfAbsent returns that existing map, so each of these keys ends
        // with four entries: EARTH 1, CHAOS 1, NATURE 1, TIME 1. field_8275 gets only NATURE 1 and
        // TIME 1 from here.
        bind(class_1802.field_20392,class_1802.field_8708,class_1802.field_20396,class_1802.field_8811,class_1802.field_8275)
                .add(Aspect.NATURE,1).add(Aspect.TIME,1);
        // Fifteen keys each get a single EARTH 1. An inner map that holds one aspect is the
        // simplest non-empty result getAspects can return.
        bind(class_1802.field_20394,class_1802.field_20397,class_1802.field_8608,class_1802.field_8312,class_1802.field_8488,
                class_1802.field_20401,class_1802.field_20403,class_1802.field_8860,class_1802.field_8659,class_1802.field_8559,
                class_1802.field_20407,class_1802.field_20411,class_1802.field_8526,class_1802.field_8742,class_1802.field_8206)
                .add(Aspect.EARTH,1);
        // Twenty keys get EARTH 1 from one add call, so this chain makes twenty updates.
        bind(class_1802.field_28866,class_1802.field_29025,class_1802.field_28871,class_1802.field_28859,class_1802.field_29214,
                class_1802.field_28860,class_1802.field_29215,class_1802.field_28861,class_1802.field_28867,class_1802.field_28868,
                class_1802.field_28870,class_1802.field_28869,class_1802.field_28873,class_1802.field_28872,class_1802.field_28875,
                class_1802.field_28874,class_1802.field_28862,class_1802.field_28863,class_1802.field_28865,class_1802.field_28864)
                .add(Aspect.EARTH,1);
        // Thirteen keys, one aspect each. Like the neighbouring EARTH-only chains, this has to
        // stay a separate bind call only if its key list should later get different aspects.
        bind(class_1802.field_27021,class_1802.field_47002,class_1802.field_47006,class_1802.field_47001,class_1802.field_46999,
                class_1802.field_47004,class_1802.field_47008,class_1802.field_46989,class_1802.field_47003,class_1802.field_47007,
                class_1802.field_47000,class_1802.field_47005,class_1802.field_47016)
                .add(Aspect.EARTH,1);
        bind(class_1802.field_27020)
                .add(Aspect.EARTH,1);
        // Two add calls over three keys make six updates. Each key gets NATURE 1 and EARTH 1.
        bind(class_1802.field_8270,class_1802.field_8610,class_1802.field_8382)
                .add(Aspect.NATURE,1).add(Aspect.EARTH,1);
        bind(class_1802.field_8831,class_1802.field_8460,class_1802.field_28655,class_1802.field_37537)
                .add(Aspect.EARTH,1);
        // A one-key chain with two aspects yields an inner map with WATER and EARTH, each 1,
        // unless the key is bound elsewhere too.
        bind(class_1802.field_19060)
                .add(Aspect.EARTH,1).add(Aspect.WATER,1);
        bind(class_1802.field_8110,class_1802.field_8858,class_1802.field_8200)
                .add(Aspect.EARTH,1);
        bind(class_1802.field_20384,class_1802.field_20388,class_1802.field_8552,class_1802.field_20385,class_1802.field_8443
                ,class_1802.field_18888,class_1802.field_8223)
                .add(Aspect.EARTH,1);
        bind(class_1802.field_20408,class_1802.field_20387,class_1802.field_8822,class_1802.field_20409,class_1802.field_8456,
                class_1802.field_18886,class_1802.field_8359)
                .add(Aspect.EARTH,1);
        // EARTH 4 is the largest amount in this chain. It is stored next to HUMAN 1 and FIRE 1 in
        // the same inner map.
        bind(class_1802.field_20390,class_1802.field_8663,class_1802.field_8342,class_1802.field_8804)
                .add(Aspect.EARTH,4).add(Aspect.HUMAN,1).add(Aspect.FIRE,1);
        // This chain matches the one above without FIRE, so these four keys get no FIRE entry from
        // it. Aspects that are never added are simply missing from the map, not stored as zero.
        bind(class_1802.field_37519,class_1802.field_37522,class_1802.field_37517,class_1802.field_37521)
                .add(Aspect.EARTH,4).add(Aspect.HUMAN,1);
        // Eighteen keys each get EARTH 1 and FIRE 1, which is 36 updates.
        bind(class_1802.field_8328,class_1802.field_22013,class_1802.field_22015,class_1802.field_23843,class_1802.field_23847,
                class_1802.field_23848,class_1802.field_23837,class_1802.field_23841,class_1802.field_23836,class_1802.field_23845
                ,class_1802.field_23832,class_1802.field_23839,class_1802.field_23844,class_1802.field_23849,class_1802.field_23838,
                class_1802.field_23846,class_1802.field_23833,class_1802.field_23840)
                .add(Aspect.EARTH,1).add(Aspect.FIRE,1);
        bind(class_1802.field_8354)
                .add(Aspect.EARTH,1).add(Aspect.FIRE,2);
        // Three chained add calls over two keys make six updates: EARTH, DARKNESS and SPIRITUS,
        // each 1 per key.
        bind(class_1802.field_8067,class_1802.field_21999)
                .add(Aspect.EARTH,1).add(Aspect.DARKNESS,1).add(Aspect.SPIRITUS,1);
        bind(class_1802.field_22000,class_1802.field_29024)
                .add(Aspect.EARTH,1);
        // Eleven keys receive EARTH 4, FIRE 1 and HUMAN 1, which is 33 updates. Each key's EARTH
        // total grows by 4 in a single put.
        bind(class_1802.field_20398,class_1802.field_20410,class_1802.field_23828,class_1802.field_23829,class_1802.field_8444,
                class_1802.field_8302,class_1802.field_8505,class_1802.field_8522,class_1802.field_8765,class_1802.field_8419,
                class_1802.field_8080)
                .add(Aspect.EARTH,4).add(Aspect.FIRE,1).add(Aspect.HUMAN,1);
        bind(class_1802.field_20399,class_1802.field_20400,class_1802.field_8152,class_1802.field_8282,class_1802.field_8819)
                .add(Aspect.EARTH,1).add(Aspect.CHAOS,1);
        // This chain adds a third aspect, ALIENIS, to the EARTH and CHAOS pair used by the chain
        // before. These four keys therefore end with three entries from this call.
        bind(class_1802.field_20393,class_1802.field_8490,class_1802.field_8644,class_1802.field_8202)
                .add(Aspect.EARTH,1).add(Aspect.CHAOS,1).add(Aspect.ALIENIS,1);
        bind(class_1802.field_20404,class_1802.field_20405,class_1802.field_20406,class_1802.field_8386,class_1802.field_8673
                ,class_1802.field_8854,class_1802.field_8440,class_1802.field_8588,class_1802.field_8459,class_1802.field_8057)
                .add(Aspect.EARTH,1).add(Aspect.WATER,1);
        // Amounts in one chain may differ per aspect. This key gets DARKNESS 3 and EARTH 1.
        bind(class_1802.field_8281)
                .add(Aspect.DARKNESS,3).add(Aspect.EARTH,1);
        bind(class_1802.field_22421)
                .add(Aspect.DARKNESS,2).add(Aspect.CHAOS,2);
        bind(class_1802.field_8242)
                .add(Aspect.BEAST,1).add(Aspect.EARTH,1);
        // Four add calls on one key give four inner-map entries: DARKNESS 3, EARTH 1, FIRE 1,
        // POTENTIA 1.
        bind(class_1802.field_8797)
                .add(Aspect.DARKNESS,3).add(Aspect.EARTH,1).add(Aspect.FIRE,1).add(Aspect.POTENTIA,1);
        bind(class_1802.field_8713,class_1802.field_8665)
                .add(Aspect.DARKNESS,1).add(Aspect.EARTH,1).add(Aspect.POTENTIA,1);
        // METAL 9 and FIRE 1 go to both keys. Every add call writes the same amount to all keys
        // held by the builder.
        bind(class_1802.field_8773,class_1802.field_33505)
                .add(Aspect.METAL,9).add(Aspect.FIRE,1);
        bind(class_1802.field_8620,class_1802.field_33400,class_1802.field_8675,class_1802.field_27022,class_1802.field_33401,
                class_1802.field_27071,class_1802.field_33506)
                .add(Aspect.METAL,1).add(Aspect.EARTH,1);
        // Twenty-four keys times three aspects make 72 map updates. Each key ends this chain with
        // METAL 4, EARTH 1 and TIME 1 added to its totals.
        bind(class_1802.field_27075,class_1802.field_27072,class_1802.field_27073,class_1802.field_27074,class_1802.field_27039,
                class_1802.field_27040,class_1802.field_27041,class_1802.field_33403,class_1802.field_27031,class_1802.field_27032,
                class_1802.field_27033,class_1802.field_27034,class_1802.field_27045,class_1802.field_27046,class_1802.field_27047,
                class_1802.field_33405,class_1802.field_27035,class_1802.field_27036,class_1802.field_27037,class_1802.field_27038,
                class_1802.field_27048,class_1802.field_27049,class_1802.field_27050,class_1802.field_33406)
                .add(Aspect.METAL,4).add(Aspect.EARTH,1).add(Aspect.TIME,1);
        // This chain keeps METAL 4 and TIME 1 from the chain above but swaps EARTH for MOTION. The
        // third aspect is the only thing that sets these keys apart from it.
        bind(class_1802.field_46982,class_1802.field_46991)
                .add(Aspect.METAL,4).add(Aspect.MOTION,1).add(Aspect.TIME,1);
        bind(class_1802.field_47009)
                .add(Aspect.METAL,4).add(Aspect.AIR,1).add(Aspect.TIME,1);
        bind(class_1802.field_47018)
                .add(Aspect.METAL,4).add(Aspect.LIGHT,1).add(Aspect.TIME,1);
        bind(class_1802.field_8076)
                .add(Aspect.METAL,1).add(Aspect.HUMAN,1).add(Aspect.VINCULUM,1);
        // METAL 6 and MOTION 2 apply to all three keys. A key named in more than one bind call
        // sums its amounts from all of them.
        bind(class_1802.field_8594,class_1802.field_8241,class_1802.field_8592)
                .add(Aspect.METAL,6).add(Aspect.MOTION,2);
        bind(class_1802.field_23983)
                .add(Aspect.METAL,1).add(Aspect.DEATH,1).add(Aspect.VINCULUM,1);
        bind(class_1802.field_8494,class_1802.field_33507)
                .add(Aspect.METAL,9).add(Aspect.LUCRUM,1);
        bind(class_1802.field_8695,class_1802.field_33402,class_1802.field_8397)
                .add(Aspect.METAL,1).add(Aspect.LUCRUM,1);
        // field_8687 is bound again further down with the same three aspects. The totals add up,
        // so it ends with METAL 2, EARTH 2 and LUCRUM 2.
        bind(class_1802.field_8687)
                .add(Aspect.METAL,1).add(Aspect.EARTH,1).add(Aspect.LUCRUM,1);
        bind(class_1802.field_8733)
                .add(Aspect.METAL,9).add(Aspect.DARKNESS,2).add(Aspect.LUCRUM,1);
        bind(class_1802.field_8721)
                .add(Aspect.METAL,2).add(Aspect.MOTION,2);
        bind(class_1802.field_8793)
                .add(Aspect.METAL,9).add(Aspect.MOTION,3);
        // Two aspects with equal amounts, METAL 9 and EARTH 9, are still stored as separate map
        // entries.
        bind(class_1802.field_8055)
                .add(Aspect.METAL,9).add(Aspect.EARTH,9);
        bind(class_1802.field_8603)
                .add(Aspect.METAL,9).add(Aspect.GLASS,9);
        // Two keys get METAL 9 and FIRE 4. The two keys of the next chain get METAL 1 and FIRE 2,
        // so the amounts, not the aspect set, tell these chains apart.
        bind(class_1802.field_22018,class_1802.field_22019)
                .add(Aspect.METAL,9).add(Aspect.FIRE,4);
        bind(class_1802.field_22020,class_1802.field_22021)
                .add(Aspect.METAL,1).add(Aspect.FIRE,2);
        bind(class_1802.field_20402,class_1802.field_23830,class_1802.field_8746,class_1802.field_8499,class_1802.field_8412
                ,class_1802.field_20386)
                .add(Aspect.EARTH,4);
        // GLASS 2 and NATURE 1 are added to three keys, which is six updates.
        bind(class_1802.field_27064,class_1802.field_27069,class_1802.field_27063)
                .add(Aspect.GLASS,2).add(Aspect.NATURE,1);
        // Eighteen keys each get EARTH 1 and METAL 1. The order of add calls inside a chain has no
        // effect on the stored totals.
        bind(class_1802.field_8476,class_1802.field_29212,class_1802.field_8599,class_1802.field_29020,class_1802.field_27018,
                class_1802.field_29211,class_1802.field_8775,class_1802.field_29019,class_1802.field_8604,class_1802.field_29023,
                class_1802.field_8809,class_1802.field_29021,class_1802.field_8787,class_1802.field_29022,class_1802.field_8837
                ,class_1802.field_29216,class_1802.field_23140,class_1802.field_8702)
                .add(Aspect.EARTH,1).add(Aspect.METAL,1);
        // Thirty-two keys each get NATURE 1 and LIFE 1, which is 64 map updates from this chain.
        bind(class_1802.field_19044,class_1802.field_19045,class_1802.field_19046,class_1802.field_19047,class_1802.field_19048,
                class_1802.field_19049,class_1802.field_19050,class_1802.field_19051,class_1802.field_19052,class_1802.field_19053
                ,class_1802.field_19054,class_1802.field_19055,class_1802.field_19056,class_1802.field_19057,class_1802.field_19058,
                class_1802.field_19059,class_1802.field_8850,class_1802.field_8683,class_1802.field_8384,class_1802.field_8078,
                class_1802.field_8142,class_1802.field_8253,class_1802.field_8580,class_1802.field_8875,class_1802.field_8654,
                class_1802.field_8290,class_1802.field_8098,class_1802.field_8115,class_1802.field_8294,class_1802.field_8664,
                class_1802.field_8482,class_1802.field_8611)
                .add(Aspect.NATURE,1).add(Aspect.LIFE,1);
        // Forty-nine keys get FIRE 1 and EARTH 1, giving 98 updates. Long lists cost one loop pass
        // per add call and nothing more.
        bind(class_1802.field_8260, class_1802.field_8156, class_1802.field_8043, class_1802.field_8783, class_1802.field_8717, class_1802.field_8385,
                class_1802.field_8672, class_1802.field_8853, class_1802.field_8304, class_1802.field_8133, class_1802.field_8821, class_1802.field_8715,
                class_1802.field_8455, class_1802.field_8467, class_1802.field_8798, class_1802.field_8353, class_1802.field_8181, class_1802.field_8341,
                class_1802.field_8771, class_1802.field_8508, class_1802.field_8364, class_1802.field_8686, class_1802.field_8839, class_1802.field_8127,
                class_1802.field_8333, class_1802.field_8735, class_1802.field_8637, class_1802.field_8411, class_1802.field_8737, class_1802.field_8762,
                class_1802.field_8120, class_1802.field_8197, class_1802.field_8704, class_1802.field_8582, class_1802.field_8487, class_1802.field_8336,
                class_1802.field_8764, class_1802.field_8205, class_1802.field_8418, class_1802.field_8222, class_1802.field_8818, class_1802.field_8558,
                class_1802.field_8593, class_1802.field_8690, class_1802.field_8164, class_1802.field_8437, class_1802.field_8198, class_1802.field_8757,
                class_1802.field_8516)
                .add(Aspect.FIRE,1).add(Aspect.EARTH,1);
        // Another sixteen keys get the same FIRE 1 and EARTH 1 pair as the chain above. The result
        // is the same as adding these keys to that list.
        bind(class_1802.field_8177, class_1802.field_8139, class_1802.field_8318, class_1802.field_8640, class_1802.field_8889, class_1802.field_8649,
                class_1802.field_8277, class_1802.field_8885, class_1802.field_8172, class_1802.field_8257, class_1802.field_8562, class_1802.field_8484,
                class_1802.field_8394, class_1802.field_8244, class_1802.field_8870, class_1802.field_8096)
                .add(Aspect.FIRE,1).add(Aspect.EARTH,1);
        // Four add calls over two keys make eight updates: EARTH 3, FIRE 1, KNOWLEDGE 1 and HUMAN
        // 1 per key.
        bind(class_1802.field_8074,class_1802.field_42699)
                .add(Aspect.EARTH,3).add(Aspect.FIRE,1).add(Aspect.KNOWLEDGE,1).add(Aspect.HUMAN,1);
        // Thirty-four keys each get GLASS 1 and NATURE 1, which is 68 updates.
        bind(class_1802.field_8280, class_1802.field_8141, class_1802.field_8483, class_1802.field_8393, class_1802.field_8243, class_1802.field_8869,
                class_1802.field_8095, class_1802.field_8340, class_1802.field_8770, class_1802.field_8507, class_1802.field_8363, class_1802.field_8685,
                class_1802.field_8838, class_1802.field_8126, class_1802.field_8332, class_1802.field_8734, class_1802.field_8636, class_1802.field_8410,
                class_1802.field_8736, class_1802.field_8761, class_1802.field_8119, class_1802.field_8196, class_1802.field_8703, class_1802.field_8581,
                class_1802.field_8500, class_1802.field_8871, class_1802.field_8240, class_1802.field_8085, class_1802.field_8739, class_1802.field_8747,
                class_1802.field_8501, class_1802.field_8656, class_1802.field_8879, class_1802.field_8157)
                .add(Aspect.GLASS,1).add(Aspect.NATURE,1);
        // Seventeen keys get CHAOS 2 and DARKNESS 2. Each amount is added once per key, so each
        // key grows by 2 in both aspects.
        bind(class_1802.field_8545,class_1802.field_8722, class_1802.field_8380, class_1802.field_8050, class_1802.field_8829, class_1802.field_8271,
                class_1802.field_8548, class_1802.field_8520, class_1802.field_8627, class_1802.field_8451, class_1802.field_8213, class_1802.field_8816,
                class_1802.field_8350, class_1802.field_8584, class_1802.field_8461, class_1802.field_8676, class_1802.field_8268)
                .add(Aspect.CHAOS,2).add(Aspect.DARKNESS,2);
        // Sixteen keys get HUMAN 2 and NATURE 3. The next chain binds sixteen other keys with
        // HUMAN 1 and NATURE 6.
        bind(class_1802.field_8258, class_1802.field_8059, class_1802.field_8349, class_1802.field_8286, class_1802.field_8863, class_1802.field_8679,
                class_1802.field_8417, class_1802.field_8754, class_1802.field_8146, class_1802.field_8390, class_1802.field_8262, class_1802.field_8893,
                class_1802.field_8464, class_1802.field_8368, class_1802.field_8789, class_1802.field_8112)
                .add(Aspect.HUMAN,2).add(Aspect.NATURE,3);
        bind(class_1802.field_8539, class_1802.field_8824, class_1802.field_8671, class_1802.field_8379, class_1802.field_8049, class_1802.field_8778,
                class_1802.field_8329, class_1802.field_8617, class_1802.field_8855, class_1802.field_8629, class_1802.field_8405, class_1802.field_8128,
                class_1802.field_8124, class_1802.field_8295, class_1802.field_8586, class_1802.field_8572)
                .add(Aspect.HUMAN,1).add(Aspect.NATURE,6);
        // Seventeen keys each get LIGHT 1 and FIRE 1, which is 34 updates.
        bind(class_1802.field_27024, class_1802.field_27025, class_1802.field_27026, class_1802.field_27027, class_1802.field_27028, class_1802.field_27029,
                class_1802.field_27052, class_1802.field_27053, class_1802.field_27054, class_1802.field_27055, class_1802.field_27056, class_1802.field_27057,
                class_1802.field_27058, class_1802.field_27059, class_1802.field_27060, class_1802.field_27061, class_1802.field_27062)
                .add(Aspect.LIGHT,1).add(Aspect.FIRE,1);
        // field_27876 is bound again further down with METAL 3 and COLD 1. With the COLD 1 added
        // here, it ends with COLD 2 and METAL 3.
        bind(class_1802.field_8246,class_1802.field_8749,class_1802.field_27876)
                .add(Aspect.COLD,1);
        bind(class_1802.field_8426,class_1802.field_8081,class_1802.field_8178)
                .add(Aspect.WATER,1).add(Aspect.COLD,1);
        bind(class_1802.field_28654,class_1802.field_28653)
                .add(Aspect.NATURE,2);
        // Eight keys each get a single NATURE 1. The chain right after this one adds LIFE to a
        // different list of eight keys.
        bind(class_1802.field_17503,class_1802.field_17504,class_1802.field_17505,class_1802.field_17506,class_1802.field_17507,
                class_1802.field_17508,class_1802.field_37511,class_1802.field_42694)
                .add(Aspect.NATURE,1);
        bind(class_1802.field_17535,class_1802.field_17536,class_1802.field_17537,class_1802.field_17538,class_1802.field_17539,
                class_1802.field_17540,class_1802.field_37508,class_1802.field_42688)
                .add(Aspect.NATURE,1).add(Aspect.LIFE,1);
        bind(class_1802.field_17516,class_1802.field_17517)
                .add(Aspect.LIFE,1).add(Aspect.BEAST,1);
        bind(class_1802.field_8506,class_1802.field_8682,class_1802.field_17521)
                .add(Aspect.LIFE,1).add(Aspect.NATURE,1);
        bind(class_1802.field_8491,class_1802.field_8880,class_1802.field_17499,class_1802.field_17500,class_1802.field_17501,
                class_1802.field_17502,class_1802.field_17509,class_1802.field_17510,class_1802.field_17511,class_1802.field_17512,
                class_1802.field_17513,class_1802.field_17514,class_1802.field_17515,class_1802.field_42695,class_1802.field_43192)
                .add(Aspect.NATURE,1);
        bind(class_1802.field_17525)
                .add(Aspect.LIGHT,1).add(Aspect.NATURE,1);
        // This one-key chain and the two like it that follow give the same WATER 1 and NATURE 1
        // result. They are separate calls with separate keys, and each writes only its own entry.
        bind(class_1802.field_17520)
                .add(Aspect.WATER,1).add(Aspect.NATURE,1);
        bind(class_1802.field_17531)
                .add(Aspect.WATER,1).add(Aspect.NATURE,1);
        bind(class_1802.field_17523)
                .add(Aspect.NATURE,1);
        bind(class_1802.field_17524)
                .add(Aspect.WATER,1).add(Aspect.NATURE,1);
        bind(class_1802.field_17532,class_1802.field_17533,class_1802.field_8158)
                .add(Aspect.NATURE,1).add(Aspect.WATER,1);
        bind(class_1802.field_17498)
                .add(Aspect.WATER,1).add(Aspect.LIGHT,1);
        // Thirty keys each get EARTH 1 and WATER 1, which is 60 updates.
        bind(class_1802.field_8402, class_1802.field_8474, class_1802.field_8883, class_1802.field_8278, class_1802.field_8104, class_1802.field_8847,
                class_1802.field_8616, class_1802.field_8538, class_1802.field_8546, class_1802.field_8723, class_1802.field_8521, class_1802.field_8628,
                class_1802.field_8452, class_1802.field_8214, class_1802.field_8817, class_1802.field_8856, class_1802.field_8237, class_1802.field_8089,
                class_1802.field_8160, class_1802.field_8698, class_1802.field_8549, class_1802.field_8381, class_1802.field_8051, class_1802.field_8830,
                class_1802.field_8272, class_1802.field_8351, class_1802.field_8585, class_1802.field_8462, class_1802.field_8677, class_1802.field_8269)
                .add(Aspect.EARTH,1).add(Aspect.WATER,1);
        bind(class_1802.field_17518,class_1802.field_17522)
                .add(Aspect.NATURE,1);
        bind(class_1802.field_17519)
                .add(Aspect.NATURE,1).add(Aspect.HUMAN,1);
        bind(class_1802.field_8693)
                .add(Aspect.NATURE,1).add(Aspect.HUMAN,1).add(Aspect.LIGHT,1);
        bind(class_1802.field_8786)
                .add(Aspect.BEAST,1);
        bind(class_1802.field_8182,class_1802.field_22008)
                .add(Aspect.NATURE,1).add(Aspect.CHAOS,1);
        bind(class_1802.field_22017)
                .add(Aspect.LIGHT,1).add(Aspect.NATURE,1);
        bind(class_1802.field_21989,class_1802.field_21990,class_1802.field_21991,class_1802.field_28656)
                .add(Aspect.NATURE,1);
        bind(class_1802.field_28409)
                .add(Aspect.NATURE,1).add(Aspect.LIGHT,1);
        bind(class_1802.field_28650,class_1802.field_28651,class_1802.field_28657,class_1802.field_28658,class_1802.field_28652)
                .add(Aspect.NATURE,1);
        bind(class_1802.field_8618,class_1802.field_43193)
                .add(Aspect.LIFE,1).add(Aspect.NATURE,1);
        bind(class_1802.field_8810,class_1802.field_22001,class_1802.field_8530)
                .add(Aspect.LIGHT,1);
        bind(class_1802.field_8305,class_1802.field_8801)
                .add(Aspect.LIGHT,1).add(Aspect.WATER,1);
        bind(class_1802.field_8056)
                .add(Aspect.LIGHT,1).add(Aspect.CHAOS,1);
        bind(class_1802.field_16539,class_1802.field_22016)
                .add(Aspect.LIGHT,1).add(Aspect.HUMAN,1);
        bind(class_1802.field_8230)
                .add(Aspect.LIGHT,1).add(Aspect.MOTION,1);
        bind(class_1802.field_8732, class_1802.field_16306, class_1802.field_16309)
                .add(Aspect.FIRE,1).add(Aspect.HUMAN,1);
        bind(class_1802.field_8465)
                .add(Aspect.NATURE,4).add(Aspect.FABRICO,1);
        // Six keys each get HUMAN 1 and KNOWLEDGE 1.
        bind(class_1802.field_16312, class_1802.field_16310, class_1802.field_16308, class_1802.field_16313, class_1802.field_8772, class_1802.field_16305)
                .add(Aspect.HUMAN,1).add(Aspect.KNOWLEDGE,1);
        bind(class_1802.field_40215)
                .add(Aspect.KNOWLEDGE,2).add(Aspect.NATURE,1);
        // field_8598 is bound again later with PRAECANTATIO 1. Its final map holds KNOWLEDGE 1,
        // TIME 1 and PRAECANTATIO 1.
        bind(class_1802.field_8529,class_1802.field_8674,class_1802.field_8598)
                .add(Aspect.KNOWLEDGE,1).add(Aspect.TIME,1);
        bind(class_1802.field_8536)
                .add(Aspect.KNOWLEDGE,3).add(Aspect.NATURE,6);
        bind(class_1802.field_8301)
                .add(Aspect.CHAOS,4).add(Aspect.DARKNESS,4);
        // METAL 31 is the largest amount passed to add anywhere in init. It is stored for all
        // three keys along with HUMAN 2.
        bind(class_1802.field_8782,class_1802.field_8750,class_1802.field_8427)
                .add(Aspect.METAL,31).add(Aspect.HUMAN,2);
        bind(class_1802.field_8657)
                .add(Aspect.KNOWLEDGE,3).add(Aspect.HUMAN,3).add(Aspect.PRAECANTATIO,1);
        bind(class_1802.field_8740)
                .add(Aspect.KNOWLEDGE,2).add(Aspect.CHAOS,2);
        bind(class_1802.field_8638)
                .add(Aspect.HUMAN,2).add(Aspect.FIRE,2);
        bind(class_1802.field_16315)
                .add(Aspect.METAL,2).add(Aspect.HUMAN,1);
        // One key gets three aspects at 4 each: KNOWLEDGE, DARKNESS and LIGHT.
        bind(class_1802.field_8668)
                .add(Aspect.KNOWLEDGE,4).add(Aspect.DARKNESS,4).add(Aspect.LIGHT,4);
        bind(class_1802.field_8143,class_1802.field_28408)
                .add(Aspect.NATURE,1).add(Aspect.HUMAN,1);
        bind(class_1802.field_8840)
                .add(Aspect.BEAST,5).add(Aspect.DARKNESS,5);
        bind(class_1802.field_8712, class_1802.field_8470, class_1802.field_8681, class_1802.field_8398, class_1802.field_8791, class_1802.field_8575, class_1802.field_41304)
                .add(Aspect.DARKNESS,2).add(Aspect.BEAST,2);
        // This adds a new aspect to field_8598, which already got KNOWLEDGE and TIME from the
        // earlier chain. computeIfAbsent returns that key's existing map, and PRAECANTATIO 1
        // becomes its third entry.
        bind(class_1802.field_8598)
                .add(Aspect.PRAECANTATIO,1);
        // Fourteen keys times three aspects make 42 updates. Each key gets MOTION 1, METAL 1 and
        // HUMAN 1.
        bind(class_1802.field_8725, class_1802.field_8619, class_1802.field_8857, class_1802.field_8865, class_1802.field_8249, class_1802.field_8105,
                class_1802.field_8537, class_1802.field_8878, class_1802.field_8357, class_1802.field_8239, class_1802.field_8566, class_1802.field_8366,
                class_1802.field_22420, class_1802.field_46791)
                .add(Aspect.MOTION,1).add(Aspect.METAL,1).add(Aspect.HUMAN,1);
        bind(class_1802.field_8781,class_1802.field_23834)
                .add(Aspect.EARTH,1).add(Aspect.MOTION,1);
        bind(class_1802.field_8667,class_1802.field_23835)
                .add(Aspect.EARTH,1).add(Aspect.MOTION,1);
        bind(class_1802.field_8129,class_1802.field_8848,class_1802.field_8211,class_1802.field_8655)
                .add(Aspect.MOTION,1).add(Aspect.METAL,1);
        bind(class_1802.field_8045,class_1802.field_8388,class_1802.field_8063,class_1802.field_8836,class_1802.field_8069)
                .add(Aspect.MOTION,1).add(Aspect.METAL,1).add(Aspect.HUMAN,1);
        bind(class_1802.field_28101,class_1802.field_43194)
                .add(Aspect.SENSUS,1).add(Aspect.DARKNESS,1);
        bind(class_1802.field_37523,class_1802.field_37525,class_1802.field_37538,class_1802.field_37524)
                .add(Aspect.DARKNESS,1).add(Aspect.DEATH,1).add(Aspect.SENSUS,1);
        bind(class_1802.field_38746)
                .add(Aspect.DARKNESS,1).add(Aspect.SPIRITUS,1);
        // Eight keys each get FOOD 1 from a single add call.
        bind(class_1802.field_8279, class_1802.field_16998, class_1802.field_28659, class_1802.field_8497, class_1802.field_8423, class_1802.field_8551,
                class_1802.field_8208, class_1802.field_8741)
                .add(Aspect.FOOD,1);
        bind(class_1802.field_17534)
                .add(Aspect.FOOD,3);
        // field_8861 is in this list and is bound again right below with METO 1. It ends with FOOD
        // 1, NATURE 1 and METO 1.
        bind(class_1802.field_8179,class_1802.field_8567,class_1802.field_8512,class_1802.field_8186,class_1802.field_8861)
                .add(Aspect.FOOD,1).add(Aspect.NATURE,1);
        // A one-aspect chain on a key that is already bound. It adds METO 1 as a new entry and
        // leaves the FOOD and NATURE totals from the chain above as they were.
        bind(class_1802.field_8861)
                .add(Aspect.METO,1);
        // Fifteen keys each get FOOD 1 and LIFE 1, which is 30 updates.
        bind(class_1802.field_8389,class_1802.field_8261,class_1802.field_8046,class_1802.field_8176,class_1802.field_8726,class_1802.field_8544,
                class_1802.field_8748,class_1802.field_8347,class_1802.field_8504,class_1802.field_8752,class_1802.field_8209,class_1802.field_8509,
                class_1802.field_8429,class_1802.field_8373,class_1802.field_8846)
                .add(Aspect.FOOD,1).add(Aspect.LIFE,1);
        bind(class_1802.field_8463)
                .add(Aspect.FOOD,2).add(Aspect.METAL,1);
        bind(class_1802.field_8367)
                .add(Aspect.FOOD,3).add(Aspect.METAL,3);
        bind(class_1802.field_8071)
                .add(Aspect.FOOD,1).add(Aspect.METAL,1);
        bind(class_1802.field_8597)
                .add(Aspect.METAL,1).add(Aspect.FOOD,1);
        bind(class_1802.field_8323)
                .add(Aspect.FOOD,1).add(Aspect.WATER,1).add(Aspect.VENENUM,1);
        bind(class_1802.field_8153)
                .add(Aspect.FLIGHT,1);
        bind(class_1802.field_8833)
                .add(Aspect.FLIGHT,4);
        bind(class_1802.field_8324)
                .add(Aspect.NATURE,1).add(Aspect.HUMAN,1);
        bind(class_1802.field_8884)
                .add(Aspect.FIRE,1).add(Aspect.METAL,1).add(Aspect.HUMAN,1);
        bind(class_1802.field_8639,class_1802.field_8450)
                .add(Aspect.AIR,2);
        bind(class_1802.field_8550)
                .add(Aspect.METAL,3).add(Aspect.HUMAN,1);
        bind(class_1802.field_8705)
                .add(Aspect.METAL,3).add(Aspect.WATER,1);
        bind(class_1802.field_8187)
                .add(Aspect.METAL,3).add(Aspect.FIRE,1);
        bind(class_1802.field_8103)
                .add(Aspect.METAL,3).add(Aspect.FOOD,1);
        // The second binding of field_27876. COLD 1 here is added to the COLD 1 set earlier,
        // giving 2, and METAL 3 is its first METAL amount.
        bind(class_1802.field_27876)
                .add(Aspect.METAL,3).add(Aspect.COLD,1);
        // Six keys times three aspects make eighteen updates: METAL 3, WATER 1 and LIFE 1 per key.
        bind(class_1802.field_28354, class_1802.field_8666, class_1802.field_8714, class_1802.field_8108, class_1802.field_8478, class_1802.field_37533)
                .add(Aspect.METAL,3).add(Aspect.WATER,1).add(Aspect.LIFE,1);
        bind(class_1802.field_8543)
                .add(Aspect.AIR,1).add(Aspect.COLD,1);
        bind(class_1802.field_8803)
                .add(Aspect.AIR,1).add(Aspect.LIFE,1);
        // Writing the whole chain on one line works exactly like the multi-line chains. These two
        // keys get NATURE 3, HUMAN 2 and BEAST 1.
        bind(class_1802.field_8102,class_1802.field_8399).add(Aspect.NATURE,3).add(Aspect.HUMAN,2).add(Aspect.BEAST,1);
        bind(class_1802.field_8107)
                .add(Aspect.NATURE,1).add(Aspect.METAL,1).add(Aspect.AIR,1);
        bind(class_1802.field_8236)
                .add(Aspect.NATURE,1).add(Aspect.METAL,1).add(Aspect.AIR,1).add(Aspect.SPIRITUS,1);
        bind(class_1802.field_8087)
                .add(Aspect.NATURE,1).add(Aspect.METAL,1).add(Aspect.AIR,1).add(Aspect.POTENTIA,1);
        // Four keys get NATURE 5 and TOOLS 1. The three chains after this bind other four-key
        // lists with the same TOOLS 1 but different materials.
        bind(class_1802.field_8647,class_1802.field_8406,class_1802.field_8876,class_1802.field_8167)
                .add(Aspect.NATURE,5).add(Aspect.TOOLS,1);
        bind(class_1802.field_8387,class_1802.field_8062,class_1802.field_8776,class_1802.field_8431)
                .add(Aspect.EARTH,3).add(Aspect.NATURE,2).add(Aspect.CHAOS,1).add(Aspect.TOOLS,1);
        // field_8403 is in this list and gets PERFODIO 1 from the next chain. Its map ends with
        // METAL 3, NATURE 2, TOOLS 1 and PERFODIO 1.
        bind(class_1802.field_8403,class_1802.field_8475,class_1802.field_8699,class_1802.field_8609)
                .add(Aspect.METAL,3).add(Aspect.NATURE,2).add(Aspect.TOOLS,1);
        bind(class_1802.field_8403)
                .add(Aspect.PERFODIO,1);
        bind(class_1802.field_8335,class_1802.field_8825,class_1802.field_8322,class_1802.field_8303)
                .add(Aspect.METAL,3).add(Aspect.NATURE,2).add(Aspect.TOOLS,1);
        // Four add calls over four keys make sixteen updates. TOOLS is 2 here, compared with 1 in
        // the chains above.
        bind(class_1802.field_8377,class_1802.field_8556,class_1802.field_8250,class_1802.field_8527)
                .add(Aspect.METAL,3).add(Aspect.GLASS,3).add(Aspect.NATURE,2).add(Aspect.TOOLS,2);
        // Four keys get METAL 6, FIRE 3, NATURE 2 and TOOLS 2, also sixteen updates.
        bind(class_1802.field_22024,class_1802.field_22025,class_1802.field_22023,class_1802.field_22026)
                .add(Aspect.METAL,6).add(Aspect.FIRE,3).add(Aspect.NATURE,2).add(Aspect.TOOLS,2);
        bind(class_1802.field_8091)
                .add(Aspect.NATURE,3).add(Aspect.TELUM,1);
        bind(class_1802.field_8528)
                .add(Aspect.EARTH,2).add(Aspect.NATURE,1).add(Aspect.CHAOS,1).add(Aspect.TELUM,1);
        bind(class_1802.field_8371)
                .add(Aspect.METAL,2).add(Aspect.NATURE,1).add(Aspect.TELUM,1);
        bind(class_1802.field_8845)
                .add(Aspect.METAL,2).add(Aspect.NATURE,1).add(Aspect.TELUM,1);
        bind(class_1802.field_8802)
                .add(Aspect.METAL,2).add(Aspect.GLASS,2).add(Aspect.NATURE,1).add(Aspect.TELUM,2);
        bind(class_1802.field_22022)
                .add(Aspect.METAL,4).add(Aspect.FIRE,2).add(Aspect.NATURE,1).add(Aspect.TELUM,2);
        bind(class_1802.field_8547)
                .add(Aspect.METAL,3).add(Aspect.WATER,1).add(Aspect.TELUM,1);
        // Four aspects on one key: METAL 2, AIR 1, TELUM 1 and POTENTIA 1.
        bind(class_1802.field_49814)
                .add(Aspect.METAL,2).add(Aspect.AIR,1).add(Aspect.TELUM,1).add(Aspect.POTENTIA,1);
        bind(class_1802.field_8255)
                .add(Aspect.METAL,1).add(Aspect.NATURE,5).add(Aspect.TUTAMEN,1);
        bind(class_1802.field_8378)
                .add(Aspect.NATURE,2).add(Aspect.WATER,1).add(Aspect.BEAST,1);
        bind(class_1802.field_8184)
                .add(Aspect.NATURE,1).add(Aspect.FOOD,1).add(Aspect.BEAST,1).add(Aspect.MOTION,1);
        bind(class_1802.field_23254)
                .add(Aspect.NATURE,1).add(Aspect.CHAOS,1).add(Aspect.BEAST,1).add(Aspect.MOTION,1);
        bind(class_1802.field_8868)
                .add(Aspect.METAL,2).add(Aspect.TOOLS,1);
        bind(class_1802.field_27070)
                .add(Aspect.GLASS,1).add(Aspect.METAL,1).add(Aspect.KNOWLEDGE,1);
        bind(class_1802.field_42716)
                .add(Aspect.NATURE,1).add(Aspect.HUMAN,1).add(Aspect.MOTION,1);
        bind(class_1802.field_49813)
                .add(Aspect.METAL,2).add(Aspect.EARTH,2).add(Aspect.POTENTIA,1);
        bind(class_1802.field_49821)
                .add(Aspect.AIR,2).add(Aspect.MOTION,2).add(Aspect.POTENTIA,1);
        bind(class_1802.field_8251,class_1802.field_38747)
                .add(Aspect.METAL,4).add(Aspect.KNOWLEDGE,1);
        bind(class_1802.field_8557)
                .add(Aspect.METAL,4).add(Aspect.MOTION,1).add(Aspect.HUMAN,1).add(Aspect.TIME,1);
        bind(class_1802.field_8267, class_1802.field_8577, class_1802.field_8570, class_1802.field_8370, class_1802.field_8283, class_1802.field_8873,
                class_1802.field_8218, class_1802.field_8313)
                .add(Aspect.HUMAN,1).add(Aspect.NATURE,1);
        bind(class_1802.field_8743,class_1802.field_8523,class_1802.field_8396,class_1802.field_8660)
                .add(Aspect.METAL,5).add(Aspect.TUTAMEN,1);
        bind(class_1802.field_8862,class_1802.field_8678,class_1802.field_8416,class_1802.field_8753)
                .add(Aspect.METAL,5).add(Aspect.TUTAMEN,1);
        bind(class_1802.field_8805,class_1802.field_8058,class_1802.field_8348,class_1802.field_8285)
                .add(Aspect.METAL,5).add(Aspect.GLASS,5).add(Aspect.TUTAMEN,2);
        // METAL 10 and FIRE 5 are added with TUTAMEN 2 to four keys, which is twelve updates.
        bind(class_1802.field_22027,class_1802.field_22028,class_1802.field_22029,class_1802.field_22030)
                .add(Aspect.METAL,10).add(Aspect.FIRE,5).add(Aspect.TUTAMEN,2);
        bind(class_1802.field_8578, class_1802.field_8560, class_1802.field_8807)
                .add(Aspect.METAL,1).add(Aspect.BEAST,1);
        bind(class_1802.field_47831)
                .add(Aspect.BEAST,1).add(Aspect.NATURE,1);
        bind(class_1802.field_8175)
                .add(Aspect.BEAST,1).add(Aspect.MOTION,1);
        bind(class_1802.field_8719)
                .add(Aspect.BEAST,1).add(Aspect.MOTION,1);
        bind(class_1802.field_8448)
                .add(Aspect.HUMAN,1).add(Aspect.KNOWLEDGE,1);
        bind(class_1802.field_8469)
                .add(Aspect.GLASS,1);
        // Three keys times four aspects make twelve updates, each adding 1 of GLASS, WATER,
        // POTENTIA and SANO.
        bind(class_1802.field_8574,class_1802.field_8436,class_1802.field_8150)
                .add(Aspect.GLASS,1).add(Aspect.WATER,1).add(Aspect.POTENTIA,1).add(Aspect.SANO,1);
        bind(class_1802.field_8613)
                .add(Aspect.AIR,1).add(Aspect.POTENTIA,1).add(Aspect.BEAST,1);
        bind(class_1802.field_8287)
                .add(Aspect.KNOWLEDGE,1).add(Aspect.POTENTIA,1);
        bind(class_1802.field_8288)
                .add(Aspect.SPIRITUS,2).add(Aspect.DEATH,2).add(Aspect.DARKNESS,2);
        bind(class_1802.field_8790)
                .add(Aspect.CHAOS,1).add(Aspect.NATURE,1);
        bind(class_1802.field_8894)
                .add(Aspect.FIRE,2).add(Aspect.BEAST,1);
        bind(class_1802.field_8183)
                .add(Aspect.FIRE,1).add(Aspect.POTENTIA,1);
        bind(class_1802.field_8070)
                .add(Aspect.SPIRITUS,1).add(Aspect.FIRE,1);
        // field_8135 is bound again right below with FIRE 1 and LIMUS 1. Because add sums, this
        // key ends with FIRE 2 and LIMUS 1.
        bind(class_1802.field_8135)
                .add(Aspect.FIRE,1);
        // The second FIRE 1 for field_8135 is added to the first, not put in its place. LIMUS 1
        // becomes its second entry.
        bind(class_1802.field_8135)
                .add(Aspect.FIRE,1).add(Aspect.LIMUS,1);
        bind(class_1802.field_8777)
                .add(Aspect.LIMUS,1).add(Aspect.LIFE,1);
        bind(class_1802.field_8828)
                .add(Aspect.LIMUS,2);
        bind(class_1802.field_20417)
                .add(Aspect.FOOD,1).add(Aspect.LIFE,1);
        bind(class_1802.field_21086,class_1802.field_21087)
                .add(Aspect.NATURE,1).add(Aspect.LIFE,1);
        bind(class_1802.field_20414)
                .add(Aspect.NATURE,1).add(Aspect.LIFE,1);
        bind(class_1802.field_8680)
                .add(Aspect.BEAST,1).add(Aspect.VENENUM,1);
        bind(class_1802.field_8711)
                .add(Aspect.BEAST,1).add(Aspect.VENENUM,2);
        bind(class_1802.field_8479)
                .add(Aspect.NATURE,1).add(Aspect.LIFE,1);
        bind(class_1802.field_8073)
                .add(Aspect.BEAST,1).add(Aspect.LIFE,1);
        // field_8161 is bound again later with BEAST 1, WATER 1 and SANO 1. It ends with BEAST 2,
        // WATER 2 and SANO 1.
        bind(class_1802.field_8161)
                .add(Aspect.BEAST,1).add(Aspect.WATER,1);
        bind(class_1802.field_47830)
                .add(Aspect.BEAST,1).add(Aspect.EARTH,1);
        bind(class_1802.field_8614)
                .add(Aspect.BEAST,1).add(Aspect.FLIGHT,1);
        bind(class_1802.field_8207)
                .add(Aspect.WATER,2).add(Aspect.LIFE,2).add(Aspect.POTENTIA,2);
        bind(class_1802.field_8864)
                .add(Aspect.WATER,1).add(Aspect.BEAST,1).add(Aspect.NATURE,1);
        bind(class_1802.field_8140)
                .add(Aspect.WATER,2).add(Aspect.POTENTIA,2).add(Aspect.KNOWLEDGE,2);
        bind(class_1802.field_8137)
                .add(Aspect.DARKNESS,3).add(Aspect.SPIRITUS,3).add(Aspect.POTENTIA,3);
        // Fifteen keys times three aspects make 45 updates. Each key gets SENSUS 1, KNOWLEDGE 1
        // and HUMAN 1.
        bind(class_1802.field_8144, class_1802.field_8075, class_1802.field_8425, class_1802.field_8623, class_1802.field_8502, class_1802.field_8534,
                class_1802.field_8344, class_1802.field_8834, class_1802.field_8065, class_1802.field_8355, class_1802.field_8731, class_1802.field_8806,
                class_1802.field_35358, class_1802.field_38973, class_1802.field_44705)
                .add(Aspect.SENSUS,1).add(Aspect.KNOWLEDGE,1).add(Aspect.HUMAN,1);
        bind(class_1802.field_39057)
                .add(Aspect.BEAST,1).add(Aspect.SENSUS,1).add(Aspect.AIR,1);
        bind(class_1802.field_8565)
                .add(Aspect.SENSUS,1).add(Aspect.HUMAN,1);
        bind(class_1802.field_8643)
                .add(Aspect.SENSUS,1).add(Aspect.MOTION,1);
        bind(class_1802.field_8407)
                .add(Aspect.NATURE,1).add(Aspect.KNOWLEDGE,1);
        bind(class_1802.field_8895,class_1802.field_8204)
                .add(Aspect.KNOWLEDGE,1).add(Aspect.HUMAN,1);
        bind(class_1802.field_8446)
                .add(Aspect.NATURE,1).add(Aspect.PERMUTATIO,1).add(Aspect.SENSUS,1).add(Aspect.LIGHT,1);
        bind(class_1802.field_8492)
                .add(Aspect.NATURE,1).add(Aspect.PERMUTATIO,1).add(Aspect.SENSUS,1).add(Aspect.FIRE,1);
        // PERMUTATIO appears twice in this chain. The second add finds 1 already stored and writes
        // 2, so this key ends with NATURE 1, PERMUTATIO 2 and SENSUS 1.
        bind(class_1802.field_8669)
                .add(Aspect.NATURE,1).add(Aspect.PERMUTATIO,1).add(Aspect.SENSUS,1).add(Aspect.PERMUTATIO,1);
        bind(class_1802.field_8273)
                .add(Aspect.NATURE,1).add(Aspect.PERMUTATIO,1).add(Aspect.SENSUS,1).add(Aspect.WATER,1);
        bind(class_1802.field_8192)
                .add(Aspect.NATURE,1).add(Aspect.PERMUTATIO,1).add(Aspect.SENSUS,1).add(Aspect.LIGHT,1);
        // NATURE is added twice in this chain, first 1 and then 1 more, so the key holds NATURE 2
        // along with PERMUTATIO 1 and SENSUS 1.
        bind(class_1802.field_8131)
                .add(Aspect.NATURE,1).add(Aspect.PERMUTATIO,1).add(Aspect.SENSUS,1).add(Aspect.NATURE,1);
        bind(class_1802.field_8330)
                .add(Aspect.NATURE,1).add(Aspect.PERMUTATIO,1).add(Aspect.SENSUS,1).add(Aspect.LIFE,1);
        bind(class_1802.field_8298)
                .add(Aspect.NATURE,1).add(Aspect.PERMUTATIO,1).add(Aspect.SENSUS,1).add(Aspect.VACUOS,1);
        bind(class_1802.field_8851)
                .add(Aspect.NATURE,1).add(Aspect.PERMUTATIO,1).add(Aspect.SENSUS,1).add(Aspect.VACUOS,1);
        bind(class_1802.field_8632)
                .add(Aspect.NATURE,1).add(Aspect.PERMUTATIO,1).add(Aspect.SENSUS,1).add(Aspect.WATER,1);
        bind(class_1802.field_8296)
                .add(Aspect.NATURE,1).add(Aspect.PERMUTATIO,1).add(Aspect.SENSUS,1).add(Aspect.PRAECANTATIO,1);
        bind(class_1802.field_8345)
                .add(Aspect.NATURE,1).add(Aspect.PERMUTATIO,1).add(Aspect.SENSUS,1).add(Aspect.WATER,1);
        bind(class_1802.field_8099)
                .add(Aspect.NATURE,1).add(Aspect.PERMUTATIO,1).add(Aspect.SENSUS,1).add(Aspect.EARTH,1);
        // As in the earlier chain that adds NATURE twice, the second NATURE add makes 1 into 2.
        // This key ends with NATURE 2, PERMUTATIO 1 and SENSUS 1.
        bind(class_1802.field_8408)
                .add(Aspect.NATURE,1).add(Aspect.PERMUTATIO,1).add(Aspect.SENSUS,1).add(Aspect.NATURE,1);
        bind(class_1802.field_8264)
                .add(Aspect.NATURE,1).add(Aspect.PERMUTATIO,1).add(Aspect.SENSUS,1).add(Aspect.FIRE,1);
        bind(class_1802.field_8226)
                .add(Aspect.NATURE,1).add(Aspect.PERMUTATIO,1).add(Aspect.SENSUS,1).add(Aspect.DARKNESS,1);
        bind(class_1802.field_8794,class_1802.field_28410)
                .add(Aspect.WATER,1).add(Aspect.BEAST,1);
        bind(class_1802.field_8317, class_1802.field_46249, class_1802.field_46250, class_1802.field_8309, class_1802.field_42711, class_1802.field_43195)
                .add(Aspect.NATURE,1).add(Aspect.LIFE,1);
        bind(class_1802.field_42689,class_1802.field_43191)
                .add(Aspect.EARTH,1).add(Aspect.CHAOS,1).add(Aspect.KNOWLEDGE,1);
        // Twenty keys times three aspects make 60 updates: KNOWLEDGE 1, EARTH 1 and HUMAN 1 per
        // key.
        bind(class_1802.field_43201, class_1802.field_43202, class_1802.field_43203, class_1802.field_43204, class_1802.field_43205, class_1802.field_43206,
                class_1802.field_43207, class_1802.field_43208, class_1802.field_43209, class_1802.field_43210, class_1802.field_43211, class_1802.field_43212,
                class_1802.field_43213, class_1802.field_43214, class_1802.field_43215, class_1802.field_43216, class_1802.field_43217, class_1802.field_43218,
                class_1802.field_43219, class_1802.field_43220)
                .add(Aspect.KNOWLEDGE,1).add(Aspect.EARTH,1).add(Aspect.HUMAN,1);
        // Seventeen keys each get METAL 1, KNOWLEDGE 2 and HUMAN 2, which is 51 updates.
        bind(class_1802.field_41946, class_1802.field_41949, class_1802.field_41948, class_1802.field_41952,
                class_1802.field_43200, class_1802.field_43199, class_1802.field_41956, class_1802.field_41947, class_1802.field_43197,
                class_1802.field_43198, class_1802.field_41955, class_1802.field_41957, class_1802.field_41954, class_1802.field_41953,
                class_1802.field_41951, class_1802.field_43196, class_1802.field_41950)
                .add(Aspect.METAL,1).add(Aspect.KNOWLEDGE,2).add(Aspect.HUMAN,2);
        bind(class_1802.field_8121)
                .add(Aspect.NATURE,3).add(Aspect.HUMAN,1);
        bind(class_1802.field_16482)
                .add(Aspect.NATURE,3).add(Aspect.HUMAN,1).add(Aspect.MOTION,1);
        // NATURE 8 and VACUOS 1 go to two keys. Amounts above 1 are added in one step, just like
        // amounts of 1.
        bind(class_1802.field_8106,class_1802.field_8247)
                .add(Aspect.NATURE,8).add(Aspect.VACUOS,1);
        bind(class_1802.field_8466)
                .add(Aspect.CHAOS,2).add(Aspect.DARKNESS,2);
        bind(class_1802.field_16307)
                .add(Aspect.NATURE,7).add(Aspect.VACUOS,1);
        bind(class_1802.field_8814)
                .add(Aspect.FIRE,1).add(Aspect.POTENTIA,1);
        bind(class_1802.field_8626)
                .add(Aspect.FIRE,2).add(Aspect.CHAOS,2);
        bind(class_1802.field_8054)
                .add(Aspect.FIRE,1).add(Aspect.CHAOS,1);
        bind(class_1802.field_8511)
                .add(Aspect.DEATH,1).add(Aspect.BEAST,1);
        bind(class_1802.field_8606)
                .add(Aspect.DEATH,1).add(Aspect.BEAST,1);
        bind(class_1802.field_8449)
                .add(Aspect.CHAOS,1).add(Aspect.POTENTIA,1);
        bind(class_1802.field_8634)
                .add(Aspect.CHAOS,1).add(Aspect.PERMUTATIO,1);
        bind(class_1802.field_8815)
                .add(Aspect.CHAOS,1).add(Aspect.DARKNESS,1);
        bind(class_1802.field_8276)
                .add(Aspect.BEAST,1).add(Aspect.PANNUS,1);
        bind(class_1802.field_8689)
                .add(Aspect.DEATH,1).add(Aspect.NATURE,1);
        bind(class_1802.field_8116)
                .add(Aspect.NATURE,1).add(Aspect.FOOD,1);
        bind(class_1802.field_8648)
                .add(Aspect.NATURE,1).add(Aspect.MOTION,1);
        bind(class_1802.field_8694)
                .add(Aspect.HUMAN,1).add(Aspect.ORDO,1);
        bind(class_1802.field_16311)
                .add(Aspect.HUMAN,1).add(Aspect.METAL,1);
        bind(class_1802.field_17346)
                .add(Aspect.FIRE,1).add(Aspect.LIGHT,1);
        bind(class_1802.field_27051)
                .add(Aspect.METAL,1).add(Aspect.AIR,1).add(Aspect.POTENTIA,1);
        bind(class_1802.field_20416)
                .add(Aspect.NATURE,1).add(Aspect.LIFE,1).add(Aspect.HUMAN,1);
        // This repeats the earlier chain for field_8687 exactly. Each of its three totals doubles,
        // from 1 to 2.
        bind(class_1802.field_8687)
                .add(Aspect.METAL,1).add(Aspect.EARTH,1).add(Aspect.LUCRUM,1);
        bind(class_1802.field_8759)
                .add(Aspect.METAL,1).add(Aspect.EARTH,1).add(Aspect.KNOWLEDGE,1);
        bind(class_1802.field_8477)
                .add(Aspect.METAL,1).add(Aspect.GLASS,1);
        bind(class_1802.field_8155)
                .add(Aspect.EARTH,1);
        bind(class_1802.field_8600)
                .add(Aspect.NATURE,1);
        bind(class_1802.field_8145)
                .add(Aspect.EARTH,1).add(Aspect.FIRE,1);
        bind(class_1802.field_8696)
                .add(Aspect.EARTH,1).add(Aspect.WATER,1);
        bind(class_1802.field_8245)
                .add(Aspect.BEAST,1).add(Aspect.LIFE,1);
        bind(class_1802.field_8745)
                .add(Aspect.BEAST,1).add(Aspect.LIFE,1);
        bind(class_1802.field_8662)
                .add(Aspect.WATER,1).add(Aspect.EARTH,1);
        bind(class_1802.field_8434)
                .add(Aspect.WATER,1).add(Aspect.EARTH,1).add(Aspect.LIGHT,1);
        // The second binding of field_8161. BEAST and WATER rise from 1 to 2, and SANO 1 is added
        // as a new entry.
        bind(class_1802.field_8161)
                .add(Aspect.BEAST,1).add(Aspect.WATER,1).add(Aspect.SANO,1);
        bind(class_1802.field_8601)
                .add(Aspect.LIGHT,1).add(Aspect.EARTH,1);
        bind(class_1802.field_8233)
                .add(Aspect.ALIENIS,1).add(Aspect.PERMUTATIO,1);
        bind(class_1802.field_8229)
                .add(Aspect.FOOD,3).add(Aspect.HUMAN,1);

        bind(class_1802.field_49098)
                .add(Aspect.AIR,1).add(Aspect.MOTION,1);

        bind(class_1802.field_17530)
                .add(Aspect.NATURE,1).add(Aspect.SENSUS,1).add(Aspect.HUMAN,1);
        bind(class_1802.field_23842)
                .add(Aspect.FIRE,1).add(Aspect.SPIRITUS,1);
        bind(class_1802.field_20415)
                .add(Aspect.NATURE,1).add(Aspect.LIFE,1).add(Aspect.HUMAN,1);
        bind(class_1802.field_23256)
                .add(Aspect.METAL,1).add(Aspect.VINCULUM,1).add(Aspect.KNOWLEDGE,1);
        bind(class_1802.field_27019)
                .add(Aspect.GLASS,1).add(Aspect.DARKNESS,1);
        bind(class_1802.field_23141)
                .add(Aspect.SPIRITUS,2).add(Aspect.DARKNESS,2).add(Aspect.VINCULUM,1);
        bind(class_1802.field_22031,class_1802.field_22032)
                .add(Aspect.NATURE,1).add(Aspect.CHAOS,1);
        bind(class_1802.field_22006,class_1802.field_22007,class_1802.field_21985,class_1802.field_21986)
                .add(Aspect.NATURE,1).add(Aspect.CHAOS,1);
        bind(class_1802.field_21995,class_1802.field_21996,class_1802.field_21997,class_1802.field_21998)
                .add(Aspect.NATURE,1).add(Aspect.CHAOS,1).add(Aspect.HUMAN,1);
        bind(class_1802.field_22010,class_1802.field_22009,class_1802.field_22002,class_1802.field_22003)
                .add(Aspect.MOTION,1).add(Aspect.NATURE,1).add(Aspect.CHAOS,1);
        bind(class_1802.field_22011,class_1802.field_22012,class_1802.field_40237,class_1802.field_40238)
                .add(Aspect.HUMAN,1).add(Aspect.NATURE,1).add(Aspect.CHAOS,1);
        bind(class_1802.field_21993,class_1802.field_21994,class_1802.field_22004,class_1802.field_22005)
                .add(Aspect.MOTION,1).add(Aspect.NATURE,1).add(Aspect.CHAOS,1);
        // Three aspects on one key, two of them at 2: TIME 1, KNOWLEDGE 2, ALIENIS 2.
        bind(class_1802.field_48847).add(Aspect.TIME,1).add(Aspect.KNOWLEDGE,2).add(Aspect.ALIENIS,2);
        bind(class_1802.field_8471,class_1802.field_8602).add(Aspect.NATURE,1);
        bind(class_1802.field_17526).add(Aspect.NATURE,1).add(Aspect.SENSUS,1);
        bind(class_1802.field_17527).add(Aspect.NATURE,1).add(Aspect.SENSUS,1);
        bind(class_1802.field_17529).add(Aspect.NATURE,1).add(Aspect.SENSUS,1);
        bind(class_1802.field_8256,class_1802.field_8561).add(Aspect.NATURE,1);
        bind(class_1802.field_42696).add(Aspect.NATURE,1).add(Aspect.SENSUS,1);
        bind(class_1802.field_17528).add(Aspect.NATURE,2).add(Aspect.FOOD,1);
        bind(class_1802.field_8535).add(Aspect.WATER,1).add(Aspect.LIMUS,1);
        bind(class_1802.field_8554).add(Aspect.WATER,2).add(Aspect.LIMUS,1);
        // Seven chained add calls on one key, so this key ends with seven separate entries of 1
        // each.
        bind(class_1802.field_8542).add(Aspect.EARTH,1).add(Aspect.FIRE,1).add(Aspect.WATER,1).add(Aspect.AIR,1).add(Aspect.ORDO,1).add(Aspect.CHAOS,1).add(Aspect.TIME,1);
        bind(class_1802.field_8635).add(Aspect.FOOD,1).add(Aspect.VENENUM,1);
        bind(class_1802.field_8766).add(Aspect.FOOD,1).add(Aspect.PRAECANTATIO,1);
        bind(class_1802.field_8621).add(Aspect.EARTH,1).add(Aspect.HUMAN,1);
        bind(class_1802.field_8729).add(Aspect.EARTH,1).add(Aspect.FIRE,1).add(Aspect.CHAOS,1);
        bind(class_1802.field_8428).add(Aspect.NATURE,1).add(Aspect.HUMAN,1);
        // This is the last binding. Once init returns, REGISTRY holds every item that got a
        // positive amount above.
        bind(class_1802.field_8882).add(Aspect.ALIENIS,1).add(Aspect.FIRE,1);
    }

    /**
     * The varargs array is passed straight to the builder. A call with no arguments gives an empty
     * array, and any add on it then writes nothing. A bind with no add after it stores nothing
     * either.
     */
    public static AspectBuilder bind(class_1792... items) {
        return new AspectBuilder(items);
    }

    /**
     * Keeps one fixed list of keys, and every add call on the same builder applies to all of them.
     * The builder holds no totals of its own; all results go straight into REGISTRY.
     */
    public static class AspectBuilder {
        /**
         * This is the caller's array itself, kept by reference, so changing its slots between add
         * calls changes which keys later adds write to.
         */
        private final class_1792[] items;

        public AspectBuilder(class_1792[] items) {
            this.items = items;
        }

        // Amounts add up when the same item is bound more than once
        public AspectBuilder add(Aspect aspect, int amount) {
            // Zero or negative amounts are dropped before any map is touched. add(X, 0) on an
            // unbound key creates no inner map, so getAspects for that key still returns the empty
            // map.
            if (amount > 0) {
                for (class_1792 item : items) {
                    // Null slots and field_8162 are skipped, and the loop goes on with the rest of
                    // the list. field_8162 can therefore never get an entry, and looking it up
                    // always gives the empty map.
                    if (item != null && item != class_1802.field_8162) {
                        // The first positive add for a key creates its inner map. Later adds for
                        // that key, from this chain or any other, get the same map back, which is
                        // how bindings from different chains add up.
                        Map<Aspect, Integer> aspectMap = REGISTRY.computeIfAbsent(item, k -> new HashMap<>());
                        // The new total is the old total, or 0 if the aspect is missing, plus
                        // amount. For example, two NATURE 1 adds store 0+1=1 and then 1+1=2. The
                        // sum is plain int addition with no overflow check.
                        aspectMap.put(aspect, aspectMap.getOrDefault(aspect, 0) + amount);
                    }
                }
            }
            // Returning the same builder lets the chain continue, so every later add in the chain
            // works on the same key array.
            return this;
        }
    }
    /**
     * Before init, every lookup returns the empty map. The fallback from Collections.emptyMap()
     * cannot be changed and throws if written to. A found entry is the registry's own HashMap, not
     * a copy, so a caller that writes to it changes what later lookups return.
     */
    public static Map<Aspect,Integer> getAspects(class_1792 item){
        // getOrDefault only reads, so looking up an item that has no bindings does not create an
        // entry in REGISTRY.
        return REGISTRY.getOrDefault(item,Collections.emptyMap());
    }
}
