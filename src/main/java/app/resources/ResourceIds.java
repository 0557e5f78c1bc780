/*
 * Holds fixed tables of attribute ids as int arrays, plus int constants that name positions inside
 * some of those arrays. A caller picks an array such as ATTRS_101 and reads one entry with the
 * constant that carries the same number, as in ATTRS_101[ATTRS_101_INDEX_8], which yields
 * 2130968966. A constant is only valid for the array its name points to, because one id can sit at
 * different positions in different arrays. That same id is at position 9 in ATTRS_074, 6 in
 * ATTRS_118 and 0 in ATTRS_046. There are no methods, and every field is public, static and final,
 * so all values are fixed once and shared by every reader.
 */
package app.resources;

/**
 * Attribute id arrays, each followed by the indices of its entries.
 */
public final class ResourceIds {

    /**
     * Each INDEX constant shown holds the number that follows INDEX in its own name, and each is
     * smaller than the length of the array its name points to. The lines are interleaved across
     * arrays rather than grouped, so look a constant up by name, not by where it sits. These are
     * compile-time constants, so javac copies their values into the classes that use them. A
     * changed value only reaches a user once that user is recompiled, and reading one does not
     * start initialization of this class.
     */
    public static final int ATTRS_033_INDEX_2 = 2;
    public static final int ATTRS_073_INDEX_3 = 3;
    public static final int ATTRS_079_INDEX_2 = 2;
    /**
     * Picks ATTRS_101[12], which holds 2130969142. Position 11 holds 2130969140, so a constant
     * that is off by one gives a neighbouring id, not an error.
     */
    public static final int ATTRS_101_INDEX_12 = 12;
    public static final int ATTRS_118_INDEX_1 = 1;
    public static final int ATTRS_128_INDEX_7 = 7;
    /**
     * Picks ATTRS_130[43], which holds 2130969097. ATTRS_130 has 67 entries, so its constants run
     * from 0 to 66.
     */
    public static final int ATTRS_130_INDEX_43 = 43;
    public static final int ATTRS_073_INDEX_4 = 4;
    public static final int ATTRS_079_INDEX_3 = 3;
    public static final int ATTRS_101_INDEX_13 = 13;
    public static final int ATTRS_118_INDEX_2 = 2;
    public static final int ATTRS_128_INDEX_8 = 8;
    public static final int ATTRS_130_INDEX_44 = 44;
    public static final int ATTRS_073_INDEX_5 = 5;
    public static final int ATTRS_079_INDEX_4 = 4;
    public static final int ATTRS_101_INDEX_14 = 14;
    public static final int ATTRS_118_INDEX_3 = 3;
    public static final int ATTRS_128_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_45 = 45;
    /**
     * Picks the first entry of ATTRS_029, which is 16842804. That same value is also first in
     * ATTRS_017, ATTRS_018, ATTRS_086, ATTRS_131 and ATTRS_133. Even where the number matches, use
     * the constant named for the array being read.
     */
    public static final int ATTRS_029_INDEX_0 = 0;
    public static final int ATTRS_079_INDEX_6 = 6;
    public static final int ATTRS_101_INDEX_15 = 15;
    public static final int ATTRS_118_INDEX_4 = 4;
    public static final int ATTRS_128_INDEX_10 = 10;
    /**
     * Picks ATTRS_130[46], which holds 2130969447. It lies in the run of constants for positions
     * 41 to 56 that ends before the first gap in ATTRS_130.
     */
    public static final int ATTRS_130_INDEX_46 = 46;
    public static final int ATTRS_029_INDEX_1 = 1;
    public static final int ATTRS_074_INDEX_0 = 0;
    public static final int ATTRS_079_INDEX_7 = 7;
    public static final int ATTRS_101_INDEX_16 = 16;
    public static final int ATTRS_118_INDEX_5 = 5;
    /**
     * Picks ATTRS_128[12], which holds 2130969064. ATTRS_128 has 16 entries, and its constants
     * cover 0 to 10, 12 and 14 only, so positions 11, 13 and 15 have no name here.
     */
    public static final int ATTRS_128_INDEX_12 = 12;
    public static final int ATTRS_130_INDEX_47 = 47;
    /**
     * Starts the constants for ATTRS_020, which has 12 entries. Its constants cover 0 through 11
     * with no gap, so every position of that array has a name.
     */
    public static final int ATTRS_020_INDEX_0 = 0;
    public static final int ATTRS_029_INDEX_2 = 2;
    public static final int ATTRS_074_INDEX_1 = 1;
    public static final int ATTRS_079_INDEX_8 = 8;
    public static final int ATTRS_101_INDEX_17 = 17;
    public static final int ATTRS_118_INDEX_6 = 6;
    public static final int ATTRS_128_INDEX_14 = 14;
    public static final int ATTRS_130_INDEX_48 = 48;
    public static final int ATTRS_020_INDEX_1 = 1;
    public static final int ATTRS_029_INDEX_3 = 3;
    public static final int ATTRS_074_INDEX_2 = 2;
    public static final int ATTRS_079_INDEX_9 = 9;
    public static final int ATTRS_101_INDEX_18 = 18;
    public static final int ATTRS_118_INDEX_7 = 7;
    /**
     * Picks ATTRS_130[49], which holds 2130969433. That is the first of eight entries on the
     * seventh row of the ATTRS_130 literal, as counted from the left of each row.
     */
    public static final int ATTRS_130_INDEX_49 = 49;
    public static final int ATTRS_020_INDEX_2 = 2;
    public static final int ATTRS_029_INDEX_4 = 4;
    public static final int ATTRS_074_INDEX_3 = 3;
    public static final int ATTRS_079_INDEX_10 = 10;
    public static final int ATTRS_101_INDEX_19 = 19;
    public static final int ATTRS_118_INDEX_8 = 8;
    /**
     * ATTRS_129 holds a single entry, so 0 is the only position it can take. Any larger index into
     * it would throw ArrayIndexOutOfBoundsException.
     */
    public static final int ATTRS_129_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_50 = 50;
    public static final int ATTRS_020_INDEX_3 = 3;
    public static final int ATTRS_029_INDEX_5 = 5;
    public static final int ATTRS_074_INDEX_4 = 4;
    public static final int ATTRS_101_INDEX_20 = 20;
    public static final int ATTRS_118_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_51 = 51;
    public static final int ATTRS_020_INDEX_4 = 4;
    public static final int ATTRS_029_INDEX_6 = 6;
    public static final int ATTRS_074_INDEX_5 = 5;
    public static final int ATTRS_101_INDEX_21 = 21;
    /**
     * Picks ATTRS_130[0], which holds 16842766. The same value is first in ATTRS_049, ATTRS_089
     * and ATTRS_116, and second in ATTRS_090, which shows why positions are not shared between
     * arrays.
     */
    public static final int ATTRS_130_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_52 = 52;
    public static final int ATTRS_020_INDEX_5 = 5;
    public static final int ATTRS_029_INDEX_7 = 7;
    public static final int ATTRS_074_INDEX_6 = 6;
    public static final int ATTRS_101_INDEX_22 = 22;
    public static final int ATTRS_130_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_53 = 53;
    public static final int ATTRS_020_INDEX_6 = 6;
    public static final int ATTRS_029_INDEX_8 = 8;
    public static final int ATTRS_074_INDEX_7 = 7;
    /**
     * ATTRS_082 holds two ids that also occur in ATTRS_079, at positions 5 and 10. This constant
     * is 0, so it must not be used to reach the same id inside ATTRS_079.
     */
    public static final int ATTRS_082_INDEX_0 = 0;
    public static final int ATTRS_101_INDEX_23 = 23;
    public static final int ATTRS_130_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_54 = 54;
    public static final int ATTRS_020_INDEX_7 = 7;
    public static final int ATTRS_029_INDEX_9 = 9;
    public static final int ATTRS_074_INDEX_8 = 8;
    /**
     * Picks ATTRS_082[1], which holds 2130969790. That value is also the only entry of ATTRS_125.
     */
    public static final int ATTRS_082_INDEX_1 = 1;
    public static final int ATTRS_101_INDEX_24 = 24;
    public static final int ATTRS_130_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_55 = 55;
    public static final int ATTRS_020_INDEX_8 = 8;
    public static final int ATTRS_029_INDEX_10 = 10;
    public static final int ATTRS_074_INDEX_9 = 9;
    public static final int ATTRS_101_INDEX_25 = 25;
    public static final int ATTRS_130_INDEX_4 = 4;
    public static final int ATTRS_130_INDEX_56 = 56;
    public static final int ATTRS_020_INDEX_9 = 9;
    public static final int ATTRS_029_INDEX_11 = 11;
    public static final int ATTRS_074_INDEX_10 = 10;
    /**
     * ATTRS_083 holds just the pair 2130969519 and 2130969527, at positions 0 and 1. The same pair
     * appears side by side in ATTRS_024, ATTRS_029, ATTRS_049, ATTRS_074, ATTRS_078, ATTRS_101,
     * ATTRS_115, ATTRS_118 and ATTRS_130, each time at a different position.
     */
    public static final int ATTRS_083_INDEX_0 = 0;
    public static final int ATTRS_101_INDEX_26 = 26;
    public static final int ATTRS_130_INDEX_5 = 5;
    /**
     * Jumps from 56 to 59 for ATTRS_130. Positions 57 and 58 hold 2130969519 and 2130969527 and
     * have no constant here, while position 59 holds 2130969573.
     */
    public static final int ATTRS_130_INDEX_59 = 59;
    public static final int ATTRS_020_INDEX_10 = 10;
    public static final int ATTRS_029_INDEX_12 = 12;
    public static final int ATTRS_074_INDEX_11 = 11;
    public static final int ATTRS_083_INDEX_1 = 1;
    public static final int ATTRS_101_INDEX_27 = 27;
    public static final int ATTRS_130_INDEX_6 = 6;
    public static final int ATTRS_130_INDEX_60 = 60;
    public static final int ATTRS_020_INDEX_11 = 11;
    public static final int ATTRS_029_INDEX_13 = 13;
    /**
     * Picks ATTRS_048[0], which holds 2130968672. That is also the only entry of ATTRS_050, so
     * both arrays use 0 for the same id.
     */
    public static final int ATTRS_048_INDEX_0 = 0;
    public static final int ATTRS_074_INDEX_12 = 12;
    /**
     * Jumps from 27 to 30 for ATTRS_101. Positions 28 and 29 hold the pair 2130969519 and
     * 2130969527, and position 30 holds 2130969593.
     */
    public static final int ATTRS_101_INDEX_30 = 30;
    public static final int ATTRS_130_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_61 = 61;
    public static final int ATTRS_029_INDEX_14 = 14;
    public static final int ATTRS_048_INDEX_1 = 1;
    public static final int ATTRS_074_INDEX_13 = 13;
    public static final int ATTRS_101_INDEX_31 = 31;
    public static final int ATTRS_130_INDEX_8 = 8;
    public static final int ATTRS_130_INDEX_62 = 62;
    /**
     * The constants for ATTRS_021 start at 1, so position 0, which holds 16843065, has no name
     * here. ATTRS_021 has nine entries, and its constants run from 1 to 8.
     */
    public static final int ATTRS_021_INDEX_1 = 1;
    public static final int ATTRS_029_INDEX_15 = 15;
    public static final int ATTRS_074_INDEX_14 = 14;
    /**
     * Picks ATTRS_085[0], which holds 16843958. Positions 1 and 2 of ATTRS_085 and ATTRS_086 hold
     * the same two values, 16844159 and 2130969255, so the INDEX_1 and INDEX_2 constants of both
     * arrays happen to agree.
     */
    public static final int ATTRS_085_INDEX_0 = 0;
    public static final int ATTRS_101_INDEX_32 = 32;
    /**
     * Starts the constants for ATTRS_127, which has 26 entries. Its constants cover 0 through 25
     * with no gap.
     */
    public static final int ATTRS_127_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_63 = 63;
    public static final int ATTRS_021_INDEX_2 = 2;
    public static final int ATTRS_029_INDEX_16 = 16;
    public static final int ATTRS_074_INDEX_15 = 15;
    public static final int ATTRS_085_INDEX_1 = 1;
    public static final int ATTRS_101_INDEX_33 = 33;
    public static final int ATTRS_127_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_10 = 10;
    public static final int ATTRS_130_INDEX_64 = 64;
    public static final int ATTRS_021_INDEX_3 = 3;
    public static final int ATTRS_029_INDEX_17 = 17;
    /**
     * ATTRS_050 has one entry, so this 0 is its only valid position.
     */
    public static final int ATTRS_050_INDEX_0 = 0;
    public static final int ATTRS_074_INDEX_16 = 16;
    public static final int ATTRS_085_INDEX_2 = 2;
    public static final int ATTRS_101_INDEX_34 = 34;
    public static final int ATTRS_127_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_11 = 11;
    public static final int ATTRS_130_INDEX_65 = 65;
    public static final int ATTRS_021_INDEX_4 = 4;
    public static final int ATTRS_029_INDEX_18 = 18;
    /**
     * Jumps from 16 to 19 for ATTRS_074. Positions 17 and 18 hold 2130969519 and 2130969527, and
     * position 19 holds 2130969590. ATTRS_074 has 22 entries, so its last constant is 21.
     */
    public static final int ATTRS_074_INDEX_19 = 19;
    public static final int ATTRS_127_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_12 = 12;
    public static final int ATTRS_130_INDEX_66 = 66;
    public static final int ATTRS_021_INDEX_5 = 5;
    public static final int ATTRS_029_INDEX_19 = 19;
    public static final int ATTRS_074_INDEX_20 = 20;
    /**
     * Starts the constants for ATTRS_086, which has three entries covered by 0, 1 and 2.
     */
    public static final int ATTRS_086_INDEX_0 = 0;
    public static final int ATTRS_127_INDEX_4 = 4;
    public static final int ATTRS_130_INDEX_13 = 13;
    public static final int ATTRS_021_INDEX_6 = 6;
    public static final int ATTRS_029_INDEX_20 = 20;
    public static final int ATTRS_074_INDEX_21 = 21;
    public static final int ATTRS_086_INDEX_1 = 1;
    public static final int ATTRS_127_INDEX_5 = 5;
    public static final int ATTRS_130_INDEX_14 = 14;
    /**
     * Starts the constants for ATTRS_131, which has three entries covered by 0, 1 and 2. Its first
     * value, 16842804, is the same as ATTRS_086[0].
     */
    public static final int ATTRS_131_INDEX_0 = 0;
    public static final int ATTRS_021_INDEX_7 = 7;
    public static final int ATTRS_029_INDEX_21 = 21;
    public static final int ATTRS_086_INDEX_2 = 2;
    public static final int ATTRS_127_INDEX_6 = 6;
    public static final int ATTRS_130_INDEX_15 = 15;
    public static final int ATTRS_131_INDEX_1 = 1;
    public static final int ATTRS_021_INDEX_8 = 8;
    public static final int ATTRS_029_INDEX_22 = 22;
    /**
     * Starts the constants for ATTRS_054, which has three entries covered by 0, 1 and 2.
     */
    public static final int ATTRS_054_INDEX_0 = 0;
    /**
     * Starts the constants for ATTRS_075, which has three entries covered by 0, 1 and 2. Its last
     * two values, 2130969516 and 2130969549, also occur in ATTRS_030, at positions 4 and 6.
     */
    public static final int ATTRS_075_INDEX_0 = 0;
    public static final int ATTRS_127_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_16 = 16;
    public static final int ATTRS_131_INDEX_2 = 2;
    public static final int ATTRS_029_INDEX_23 = 23;
    public static final int ATTRS_054_INDEX_1 = 1;
    public static final int ATTRS_075_INDEX_1 = 1;
    public static final int ATTRS_127_INDEX_8 = 8;
    public static final int ATTRS_130_INDEX_17 = 17;
    public static final int ATTRS_029_INDEX_24 = 24;
    public static final int ATTRS_054_INDEX_2 = 2;
    public static final int ATTRS_075_INDEX_2 = 2;
    /**
     * ATTRS_107 holds only 2130969309, so its one constant is 0. The same id sits at position 1 of
     * ATTRS_033, where ATTRS_033_INDEX_1 is needed instead.
     */
    public static final int ATTRS_107_INDEX_0 = 0;
    public static final int ATTRS_127_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_18 = 18;
    public static final int ATTRS_029_INDEX_25 = 25;
    public static final int ATTRS_127_INDEX_10 = 10;
    public static final int ATTRS_130_INDEX_19 = 19;
    /**
     * Starts the constants for ATTRS_024, which has 22 entries. Its constants run from 0 to 20, so
     * position 21, which holds 2130969527, has no name here.
     */
    public static final int ATTRS_024_INDEX_0 = 0;
    public static final int ATTRS_029_INDEX_26 = 26;
    /**
     * The constants for ATTRS_076 start at 1 and skip 5, so positions 0 and 5 have no name here.
     * The array has ten entries, and the highest constant is 9.
     */
    public static final int ATTRS_076_INDEX_1 = 1;
    public static final int ATTRS_127_INDEX_11 = 11;
    public static final int ATTRS_130_INDEX_20 = 20;
    public static final int ATTRS_024_INDEX_1 = 1;
    public static final int ATTRS_029_INDEX_27 = 27;
    public static final int ATTRS_076_INDEX_2 = 2;
    public static final int ATTRS_127_INDEX_12 = 12;
    public static final int ATTRS_130_INDEX_21 = 21;
    public static final int ATTRS_024_INDEX_2 = 2;
    public static final int ATTRS_029_INDEX_28 = 28;
    public static final int ATTRS_076_INDEX_3 = 3;
    public static final int ATTRS_127_INDEX_13 = 13;
    public static final int ATTRS_130_INDEX_22 = 22;
    public static final int ATTRS_024_INDEX_3 = 3;
    public static final int ATTRS_029_INDEX_29 = 29;
    public static final int ATTRS_076_INDEX_4 = 4;
    /**
     * ATTRS_111 has one entry, so 0 is its only valid position.
     */
    public static final int ATTRS_111_INDEX_0 = 0;
    public static final int ATTRS_127_INDEX_14 = 14;
    public static final int ATTRS_130_INDEX_23 = 23;
    public static final int ATTRS_024_INDEX_4 = 4;
    public static final int ATTRS_029_INDEX_30 = 30;
    public static final int ATTRS_076_INDEX_6 = 6;
    public static final int ATTRS_127_INDEX_15 = 15;
    public static final int ATTRS_130_INDEX_24 = 24;
    public static final int ATTRS_024_INDEX_5 = 5;
    public static final int ATTRS_029_INDEX_31 = 31;
    public static final int ATTRS_076_INDEX_7 = 7;
    /**
     * ATTRS_112 has one entry, so 0 is its only valid position.
     */
    public static final int ATTRS_112_INDEX_0 = 0;
    public static final int ATTRS_127_INDEX_16 = 16;
    public static final int ATTRS_130_INDEX_25 = 25;
    public static final int ATTRS_024_INDEX_6 = 6;
    public static final int ATTRS_029_INDEX_32 = 32;
    public static final int ATTRS_076_INDEX_8 = 8;
    public static final int ATTRS_127_INDEX_17 = 17;
    public static final int ATTRS_130_INDEX_26 = 26;
    public static final int ATTRS_024_INDEX_7 = 7;
    public static final int ATTRS_029_INDEX_33 = 33;
    public static final int ATTRS_076_INDEX_9 = 9;
    public static final int ATTRS_127_INDEX_18 = 18;
    public static final int ATTRS_130_INDEX_27 = 27;
    /**
     * Starts the constants for ATTRS_011, which has eight entries. Its constants cover 0 through 7
     * without a gap.
     */
    public static final int ATTRS_011_INDEX_0 = 0;
    public static final int ATTRS_024_INDEX_8 = 8;
    public static final int ATTRS_029_INDEX_34 = 34;
    /**
     * Starts the constants for ATTRS_114, which has ten entries. Its constants cover 0 through 9
     * without a gap.
     */
    public static final int ATTRS_114_INDEX_0 = 0;
    public static final int ATTRS_127_INDEX_19 = 19;
    public static final int ATTRS_130_INDEX_28 = 28;
    public static final int ATTRS_011_INDEX_1 = 1;
    public static final int ATTRS_024_INDEX_9 = 9;
    public static final int ATTRS_029_INDEX_35 = 35;
    /**
     * Starts the constants for ATTRS_077, which has ten entries. Its constants cover 0 through 9
     * without a gap.
     */
    public static final int ATTRS_077_INDEX_0 = 0;
    public static final int ATTRS_114_INDEX_1 = 1;
    public static final int ATTRS_127_INDEX_20 = 20;
    public static final int ATTRS_130_INDEX_29 = 29;
    public static final int ATTRS_011_INDEX_2 = 2;
    public static final int ATTRS_024_INDEX_10 = 10;
    public static final int ATTRS_029_INDEX_36 = 36;
    public static final int ATTRS_077_INDEX_1 = 1;
    public static final int ATTRS_114_INDEX_2 = 2;
    public static final int ATTRS_127_INDEX_21 = 21;
    public static final int ATTRS_130_INDEX_30 = 30;
    public static final int ATTRS_011_INDEX_3 = 3;
    public static final int ATTRS_024_INDEX_11 = 11;
    public static final int ATTRS_029_INDEX_37 = 37;
    public static final int ATTRS_077_INDEX_2 = 2;
    /**
     * Starts the constants for ATTRS_101, which has 35 entries. The constants reach 34 but give no
     * name to positions 28 and 29.
     */
    public static final int ATTRS_101_INDEX_0 = 0;
    public static final int ATTRS_114_INDEX_3 = 3;
    public static final int ATTRS_127_INDEX_22 = 22;
    public static final int ATTRS_130_INDEX_31 = 31;
    public static final int ATTRS_011_INDEX_4 = 4;
    public static final int ATTRS_024_INDEX_12 = 12;
    /**
     * Jumps from 37 to 39 for ATTRS_029. Position 38 holds 2130969527 and has no constant, while
     * position 39 holds 2130969536. ATTRS_029 has 42 entries, so the last constant is 41.
     */
    public static final int ATTRS_029_INDEX_39 = 39;
    public static final int ATTRS_077_INDEX_3 = 3;
    public static final int ATTRS_101_INDEX_1 = 1;
    public static final int ATTRS_114_INDEX_4 = 4;
    public static final int ATTRS_127_INDEX_23 = 23;
    public static final int ATTRS_130_INDEX_32 = 32;
    public static final int ATTRS_011_INDEX_5 = 5;
    public static final int ATTRS_024_INDEX_13 = 13;
    public static final int ATTRS_029_INDEX_40 = 40;
    public static final int ATTRS_077_INDEX_4 = 4;
    public static final int ATTRS_101_INDEX_2 = 2;
    public static final int ATTRS_114_INDEX_5 = 5;
    public static final int ATTRS_127_INDEX_24 = 24;
    public static final int ATTRS_130_INDEX_33 = 33;
    public static final int ATTRS_011_INDEX_6 = 6;
    public static final int ATTRS_024_INDEX_14 = 14;
    public static final int ATTRS_029_INDEX_41 = 41;
    /**
     * Starts the constants for ATTRS_069, which has two entries covered by 0 and 1.
     */
    public static final int ATTRS_069_INDEX_0 = 0;
    public static final int ATTRS_077_INDEX_5 = 5;
    public static final int ATTRS_101_INDEX_3 = 3;
    public static final int ATTRS_114_INDEX_6 = 6;
    public static final int ATTRS_127_INDEX_25 = 25;
    public static final int ATTRS_130_INDEX_34 = 34;
    public static final int ATTRS_011_INDEX_7 = 7;
    public static final int ATTRS_024_INDEX_15 = 15;
    public static final int ATTRS_069_INDEX_1 = 1;
    public static final int ATTRS_077_INDEX_6 = 6;
    public static final int ATTRS_101_INDEX_4 = 4;
    public static final int ATTRS_114_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_35 = 35;
    public static final int ATTRS_024_INDEX_16 = 16;
    public static final int ATTRS_077_INDEX_7 = 7;
    public static final int ATTRS_101_INDEX_5 = 5;
    public static final int ATTRS_114_INDEX_8 = 8;
    /**
     * Picks ATTRS_128[0], which holds 16842901. The same value is at position 1 of ATTRS_029.
     */
    public static final int ATTRS_128_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_36 = 36;
    public static final int ATTRS_024_INDEX_17 = 17;
    public static final int ATTRS_077_INDEX_8 = 8;
    public static final int ATTRS_101_INDEX_6 = 6;
    public static final int ATTRS_114_INDEX_9 = 9;
    public static final int ATTRS_128_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_37 = 37;
    /**
     * Starts the constants for ATTRS_013, which has three entries covered by 0, 1 and 2.
     */
    public static final int ATTRS_013_INDEX_0 = 0;
    public static final int ATTRS_024_INDEX_18 = 18;
    /**
     * Starts the constants for ATTRS_032, which has two entries covered by 0 and 1.
     */
    public static final int ATTRS_032_INDEX_0 = 0;
    public static final int ATTRS_077_INDEX_9 = 9;
    public static final int ATTRS_101_INDEX_7 = 7;
    public static final int ATTRS_128_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_38 = 38;
    public static final int ATTRS_013_INDEX_1 = 1;
    public static final int ATTRS_024_INDEX_19 = 19;
    public static final int ATTRS_032_INDEX_1 = 1;
    public static final int ATTRS_101_INDEX_8 = 8;
    public static final int ATTRS_128_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_39 = 39;
    public static final int ATTRS_013_INDEX_2 = 2;
    public static final int ATTRS_024_INDEX_20 = 20;
    /**
     * Starts the constants for ATTRS_073, which has six entries covered by 0 through 5.
     */
    public static final int ATTRS_073_INDEX_0 = 0;
    public static final int ATTRS_101_INDEX_9 = 9;
    public static final int ATTRS_128_INDEX_4 = 4;
    public static final int ATTRS_130_INDEX_40 = 40;
    /**
     * Starts the constants for ATTRS_033, which has three entries covered by 0, 1 and 2.
     */
    public static final int ATTRS_033_INDEX_0 = 0;
    public static final int ATTRS_073_INDEX_1 = 1;
    /**
     * Starts the constants for ATTRS_079, which has eleven entries. Position 5 has no constant,
     * while 0 to 4 and 6 to 10 do.
     */
    public static final int ATTRS_079_INDEX_0 = 0;
    public static final int ATTRS_101_INDEX_10 = 10;
    public static final int ATTRS_128_INDEX_5 = 5;
    public static final int ATTRS_130_INDEX_41 = 41;
    public static final int ATTRS_033_INDEX_1 = 1;
    public static final int ATTRS_073_INDEX_2 = 2;
    public static final int ATTRS_079_INDEX_1 = 1;
    public static final int ATTRS_101_INDEX_11 = 11;
    /**
     * Starts the constants for ATTRS_118, which has ten entries. Its constants cover 0 through 9,
     * and position 6 holds the same id as ATTRS_046[0].
     */
    public static final int ATTRS_118_INDEX_0 = 0;
    public static final int ATTRS_128_INDEX_6 = 6;
    /**
     * Picks ATTRS_130[42], which holds 2130969096. This closes the constant block, and the array
     * tables follow.
     */
    public static final int ATTRS_130_INDEX_42 = 42;

    /**
     * Each array below is filled once, when the class is initialized. The final modifier fixes
     * only the reference, so its elements can still be written, and any write would be seen by
     * every reader of the field. The position constants above are worked out from the order in
     * which entries are written. Inserting, removing or reordering an entry shifts every later
     * position, so the matching INDEX constants must change with it.
     */
    public static final int[] ATTRS_001 = {
            2130968651, 2130968658, 2130968659, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866,
            2130968867, 2130968906, 2130968932, 2130968933, 2130968966, 2130969087, 2130969094, 2130969100,
            2130969101, 2130969105, 2130969123, 2130969147, 2130969273, 2130969399, 2130969452, 2130969472,
            2130969473, 2130969598, 2130969602, 2130969737, 2130969751
    };
    /**
     * Holds the single id 16842931. The same value is first in ATTRS_043, ATTRS_068 and ATTRS_101,
     * and it has no position constant of its own.
     */
    public static final int[] ATTRS_002 = {
            16842931
    };
    /**
     * Holds the single id 16843071. The same value is at position 0 of ATTRS_027 and position 3 of
     * ATTRS_130.
     */
    public static final int[] ATTRS_003 = {
            16843071
    };
    /**
     * Holds no entries, so its length is 0, a loop over it runs no times, and any index into it
     * throws ArrayIndexOutOfBoundsException. No position constant refers to it.
     */
    public static final int[] ATTRS_004 = {};
    public static final int[] ATTRS_005 = {
            2130968651, 2130968658, 2130968799, 2130969087, 2130969602, 2130969751
    };
    /**
     * Holds two ids, in ascending order, and no constant names their positions.
     */
    public static final int[] ATTRS_006 = {
            2130968994, 2130969129
    };
    /**
     * Starts with 16842994, followed by seven larger ids in ascending order, eight entries in all.
     */
    public static final int[] ATTRS_007 = {
            16842994, 2130968714, 2130968717, 2130969262, 2130969263, 2130969395, 2130969540, 2130969546
    };
    /**
     * Holds six ids, in the same order and with the same values as ATTRS_121. The two are still
     * separate arrays, so a write into one element would not change the other.
     */
    public static final int[] ATTRS_008 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * Holds 16842960 and 16843161. The second value is the only entry of ATTRS_122 and the first
     * entry of ATTRS_010.
     */
    public static final int[] ATTRS_009 = {
            16842960, 16843161
    };
    /**
     * Starts with 16843161, the only entry of ATTRS_122, followed by three larger ids.
     */
    public static final int[] ATTRS_010 = {
            16843161, 16843849, 16843850, 16843851
    };
    /**
     * Holds eight ids, and ATTRS_011_INDEX_0 through ATTRS_011_INDEX_7 name every position. For
     * example, position 3 holds 2130968966.
     */
    public static final int[] ATTRS_011 = {
            16842964, 16843919, 16844096, 2130968966, 2130968995, 2130969252, 2130969253, 2130969588
    };
    public static final int[] ATTRS_012 = {
            2130969579, 2130969580, 2130969584, 2130969585
    };
    /**
     * Holds three ids, and the ATTRS_013 constants name each position 0, 1 and 2.
     */
    public static final int[] ATTRS_013 = {
            2130969247, 2130969248, 2130969249
    };
    /**
     * Like ATTRS_004, holds no entries, so its length is 0 and any indexed read throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_014 = {};
    public static final int[] ATTRS_015 = {
            16843033, 2130969570, 2130969735, 2130969736
    };
    public static final int[] ATTRS_016 = {
            16843074, 2130969731, 2130969732, 2130969733
    };
    public static final int[] ATTRS_017 = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * Starts with 16842804, as ATTRS_017 does, followed by 21 larger ids in ascending order, 22
     * entries in all.
     */
    public static final int[] ATTRS_018 = {
            16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968945, 2130968946,
            2130968947, 2130968948, 2130968950, 2130968951, 2130968952, 2130968953, 2130968970, 2130969028,
            2130969064, 2130969073, 2130969174, 2130969255, 2130969650, 2130969705
    };
    /**
     * One of the longest tables here. It has no position constants, so any reader must work out
     * positions by counting, and each insertion moves every later entry.
     */
    public static final int[] ATTRS_019 = {
            16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
            2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
            2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
            2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
            2130968609, 2130968610, 2130968615, 2130968621, 2130968622, 2130968623, 2130968624, 2130968644,
            2130968687, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968718, 2130968719,
            2130968746, 2130968757, 2130968812, 2130968813, 2130968814, 2130968816, 2130968817, 2130968818,
            2130968819, 2130968837, 2130968839, 2130968849, 2130968877, 2130968923, 2130968928, 2130968929,
            2130968935, 2130968940, 2130968957, 2130968958, 2130968962, 2130968963, 2130968965, 2130969100,
            2130969117, 2130969258, 2130969259, 2130969260, 2130969261, 2130969264, 2130969265, 2130969266,
            2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969427, 2130969428,
            2130969429, 2130969451, 2130969453, 2130969480, 2130969482, 2130969483, 2130969484, 2130969507,
            2130969512, 2130969514, 2130969515, 2130969557, 2130969558, 2130969614, 2130969673, 2130969675,
            2130969676, 2130969677, 2130969679, 2130969680, 2130969681, 2130969682, 2130969693, 2130969694,
            2130969754, 2130969755, 2130969757, 2130969758, 2130969795, 2130969824, 2130969825, 2130969826,
            2130969827, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833
    };
    /**
     * Holds twelve ids, each position named by ATTRS_020_INDEX_0 through ATTRS_020_INDEX_11. For
     * example, ATTRS_020[ATTRS_020_INDEX_6] is 2130969102.
     */
    public static final int[] ATTRS_020 = {
            2130968652, 2130968662, 2130968663, 2130968665, 2130968666, 2130968667, 2130969102, 2130969103,
            2130969326, 2130969406, 2130969793, 2130969794
    };
    /**
     * Holds nine ids. Constants name positions 1 through 8, so ATTRS_021[ATTRS_021_INDEX_1] is
     * 2130969092 and the first entry, 16843065, has no name.
     */
    public static final int[] ATTRS_021 = {
            16843065, 2130969092, 2130969124, 2130969339, 2130969532, 2130969534, 2130969766, 2130969769,
            2130969774
    };
    public static final int[] ATTRS_022 = {
            2130968660, 2130968966, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017,
            2130969018, 2130969095, 2130969334, 2130969398, 2130969420, 2130969422, 2130969423, 2130969494
    };
    public static final int[] ATTRS_023 = {
            16843072, 2130969141
    };
    /**
     * Holds 22 ids. Positions 13 through 19 hold the same seven values, in the same order, as the
     * whole of ATTRS_060. For example, ATTRS_024[ATTRS_024_INDEX_13] is 2130969278, which is also
     * ATTRS_060[0].
     */
    public static final int[] ATTRS_024 = {
            16843039, 16843040, 16843840, 2130968660, 2130968674, 2130968675, 2130968676, 2130968677,
            2130968678, 2130968680, 2130968681, 2130968682, 2130969081, 2130969278, 2130969279, 2130969280,
            2130969420, 2130969422, 2130969423, 2130969426, 2130969519, 2130969527
    };
    public static final int[] ATTRS_025 = {
            2130968628
    };
    public static final int[] ATTRS_026 = {
            2130969479, 2130969530
    };
    public static final int[] ATTRS_027 = {
            16843071, 16843072, 2130968722, 2130968723, 2130968724, 2130968726, 2130968727, 2130968728,
            2130968868, 2130968869, 2130968871, 2130968872, 2130968874
    };
    public static final int[] ATTRS_028 = {
            16843016, 2130968743, 2130968744, 2130968745
    };
    /**
     * Holds 42 ids, and its constants cover 0 to 37 and 39 to 41. Position 37 holds 2130969519 and
     * position 38 holds 2130969527, the same pair that forms ATTRS_083.
     */
    public static final int[] ATTRS_029 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968749, 2130968750,
            2130968754, 2130968755, 2130968758, 2130968759, 2130968760, 2130968762, 2130968763, 2130968764,
            2130968765, 2130968766, 2130968767, 2130968768, 2130968773, 2130968774, 2130968775, 2130968777,
            2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968982,
            2130969093, 2130969106, 2130969111, 2130969496, 2130969519, 2130969527, 2130969536, 2130969695,
            2130969710
    };
    public static final int[] ATTRS_030 = {
            2130968748, 2130968769, 2130968770, 2130968771, 2130969516, 2130969547, 2130969549
    };
    public static final int[] ATTRS_031 = {
            2130969125, 2130969127, 2130969128
    };
    /**
     * Holds two ids named by ATTRS_032_INDEX_0 and ATTRS_032_INDEX_1.
     */
    public static final int[] ATTRS_032 = {
            2130968788, 2130968791
    };
    /**
     * Holds three ids. Position 1 holds 2130969309, the only entry of ATTRS_107, so
     * ATTRS_033[ATTRS_033_INDEX_1] and ATTRS_107[ATTRS_107_INDEX_0] give the same value.
     */
    public static final int[] ATTRS_033 = {
            2130968789, 2130969309, 2130969517
    };
    public static final int[] ATTRS_034 = {
            2130968803, 2130968804, 2130968805, 2130968875, 2130968997, 2130968998, 2130968999, 2130969000,
            2130969001, 2130969002, 2130969003, 2130969004, 2130969011, 2130969076, 2130969329, 2130969502,
            2130969504, 2130969589, 2130969737, 2130969739, 2130969740, 2130969747, 2130969750, 2130969753
    };
    public static final int[] ATTRS_035 = {
            2130969184, 2130969185
    };
    public static final int[] ATTRS_036 = {
            16843173, 16843551, 16844359, 2130968629, 2130969170
    };
    public static final int[] ATTRS_037 = {
            16843015, 2130968711, 2130968720, 2130968721
    };
    /**
     * A long table with no position constants. It shares its first id, 16842948, with ATTRS_039,
     * ATTRS_041, ATTRS_066 and ATTRS_110.
     */
    public static final int[] ATTRS_038 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968634,
            2130968669, 2130968670, 2130968671, 2130968741, 2130968857, 2130968858, 2130968944, 2130969044,
            2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052,
            2130969053, 2130969054, 2130969055, 2130969056, 2130969058, 2130969059, 2130969060, 2130969061,
            2130969062, 2130969083, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191,
            2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
            2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
            2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215,
            2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223,
            2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231,
            2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240,
            2130969241, 2130969244, 2130969251, 2130969389, 2130969390, 2130969435, 2130969443, 2130969449,
            2130969474, 2130969475, 2130969476, 2130969777, 2130969779, 2130969781, 2130969800
    };
    /**
     * A long table with no position constants. Many of its values also appear in ATTRS_038, but at
     * different positions, so positions cannot be carried over between the two.
     */
    public static final int[] ATTRS_039 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968669, 2130968670, 2130968671,
            2130968741, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968854, 2130968857,
            2130968858, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050,
            2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969058, 2130969059,
            2130969060, 2130969061, 2130969062, 2130969083, 2130969177, 2130969186, 2130969187, 2130969188,
            2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
            2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
            2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
            2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
            2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
            2130969229, 2130969230, 2130969231, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
            2130969238, 2130969239, 2130969240, 2130969241, 2130969244, 2130969246, 2130969251
    };
    public static final int[] ATTRS_040 = {
            2130968860, 2130969448
    };
    /**
     * A long table with no position constants. Its opening run matches ATTRS_038 up to 16843072,
     * and after that it has 16843189 and 16843190 where ATTRS_038 goes on with 16843551.
     */
    public static final int[] ATTRS_041 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968633, 2130968634, 2130968669, 2130968670, 2130968671, 2130968741, 2130968853, 2130968857,
            2130968858, 2130968922, 2130968944, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048,
            2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056,
            2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969083, 2130969186, 2130969187,
            2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195,
            2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
            2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
            2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
            2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229,
            2130969230, 2130969231, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
            2130969239, 2130969240, 2130969241, 2130969244, 2130969251, 2130969389, 2130969390, 2130969435,
            2130969443, 2130969449, 2130969476, 2130969779, 2130969781
    };
    public static final int[] ATTRS_042 = {
            2130969169, 2130969587
    };
    public static final int[] ATTRS_043 = {
            16842931, 2130969181, 2130969182, 2130969183, 2130969232, 2130969242, 2130969243
    };
    public static final int[] ATTRS_044 = {
            2130968642, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968907,
            2130968908, 2130968909, 2130969336
    };
    public static final int[] ATTRS_045 = {
            2130968640, 2130968641, 2130968668, 2130968811, 2130968949, 2130969080, 2130969556, 2130969716
    };
    /**
     * Holds only 2130968966. The same id sits at position 3 of ATTRS_011, 9 of ATTRS_074, 8 of
     * ATTRS_101 and 6 of ATTRS_118.
     */
    public static final int[] ATTRS_046 = {
            2130968966
    };
    public static final int[] ATTRS_047 = {
            2130968802, 2130968966, 2130969005, 2130969093, 2130969536, 2130969541
    };
    /**
     * Holds two ids. ATTRS_048[ATTRS_048_INDEX_0] is 2130968672, the same value as
     * ATTRS_050[ATTRS_050_INDEX_0].
     */
    public static final int[] ATTRS_048 = {
            2130968672, 2130968673
    };
    public static final int[] ATTRS_049 = {
            16842766, 2130968660, 2130968661, 2130968686, 2130968966, 2130968982, 2130969019, 2130969020,
            2130969093, 2130969104, 2130969328, 2130969470, 2130969496, 2130969519, 2130969527, 2130969536,
            2130969789
    };
    /**
     * Holds one id, so ATTRS_050_INDEX_0 is its only valid position.
     */
    public static final int[] ATTRS_050 = {
            2130968672
    };
    public static final int[] ATTRS_051 = {
            16842927, 16842948, 2130968914, 2130969158, 2130969178, 2130969256, 2130969329, 2130969809
    };
    public static final int[] ATTRS_052 = {
            2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071
    };
    public static final int[] ATTRS_053 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969063, 2130969072, 2130969073, 2130969074,
            2130969786
    };
    /**
     * Holds three ids, named by ATTRS_054_INDEX_0 to ATTRS_054_INDEX_2.
     */
    public static final int[] ATTRS_054 = {
            16843017, 16843264, 2130969077
    };
    /**
     * Holds 16842755, 16842960 and 16842961. ATTRS_056 has the same values without the middle one,
     * so 16842961 is at position 2 here but at position 1 there.
     */
    public static final int[] ATTRS_055 = {
            16842755, 16842960, 16842961
    };
    /**
     * Holds two ids that are also the first and last entries of ATTRS_055.
     */
    public static final int[] ATTRS_056 = {
            16842755, 16842961
    };
    public static final int[] ATTRS_057 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };
    public static final int[] ATTRS_058 = {
            16843173, 16844052
    };
    public static final int[] ATTRS_059 = {
            2130968631, 2130968683, 2130968705, 2130968876, 2130968896, 2130969118, 2130969119, 2130969120,
            2130969121, 2130969418, 2130969498, 2130969499, 2130969500, 2130969802
    };
    /**
     * Holds the same seven ids, in the same order, as positions 13 to 19 of ATTRS_024. It has no
     * position constants of its own.
     */
    public static final int[] ATTRS_060 = {
            2130969278, 2130969279, 2130969280, 2130969420, 2130969422, 2130969423, 2130969426
    };
    public static final int[] ATTRS_061 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968899, 2130969079, 2130969389, 2130969391, 2130969777, 2130969779,
            2130969781
    };
    /**
     * Holds 21 ids and has no position constants. Its first 16 values match those of ATTRS_064,
     * and so do the next four, shifted one place forward. This array ends with 2130969808, while
     * ATTRS_064 has 2130969803 at position 16 instead.
     */
    public static final int[] ATTRS_062 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968899, 2130969079, 2130969389, 2130969391, 2130969779, 2130969781, 2130969804,
            2130969805, 2130969806, 2130969807, 2130969808
    };
    public static final int[] ATTRS_063 = {
            2130968899, 2130968944, 2130969079, 2130969167, 2130969391, 2130969435, 2130969437, 2130969438,
            2130969439, 2130969440, 2130969550, 2130969779
    };
    /**
     * Holds 21 ids and has no position constants. Position 16 holds 2130969803, and positions 17
     * to 20 hold the values that sit at 16 to 19 in ATTRS_062.
     */
    public static final int[] ATTRS_064 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968899, 2130969079, 2130969389, 2130969391, 2130969779, 2130969781, 2130969803,
            2130969804, 2130969805, 2130969806, 2130969807
    };
    public static final int[] ATTRS_065 = {
            2130969079, 2130969391, 2130969392, 2130969393, 2130969408, 2130969410, 2130969411, 2130969783,
            2130969784, 2130969785, 2130969797, 2130969798, 2130969799
    };
    public static final int[] ATTRS_066 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968669, 2130968670, 2130968671, 2130968741, 2130968857, 2130968858, 2130969083, 2130969186,
            2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
            2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
            2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
            2130969219, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
            2130969228, 2130969229, 2130969230, 2130969231, 2130969233, 2130969234, 2130969235, 2130969236,
            2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969244, 2130969251, 2130969327,
            2130969331, 2130969338, 2130969342
    };
    public static final int[] ATTRS_067 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968933, 2130968938, 2130969332, 2130969535
    };
    public static final int[] ATTRS_068 = {
            16842931, 16842996, 16842997, 16843137
    };
    public static final int[] ATTRS_069 = {
            2130969122, 2130969126
    };
    public static final int[] ATTRS_070 = {
            16843436, 16843437
    };
    public static final int[] ATTRS_071 = {
            2130968653, 2130968654, 2130968655, 2130968656
    };
    public static final int[] ATTRS_072 = {
            2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286
    };
    /**
     * Holds six ids, each named by ATTRS_073_INDEX_0 to ATTRS_073_INDEX_5. For example, position 2
     * holds 2130969542.
     */
    public static final int[] ATTRS_073 = {
            16843296, 16843916, 2130969542, 2130969543, 2130969544, 2130969545
    };
    /**
     * Holds 22 ids. Its constants cover 0 to 16 and 19 to 21, and positions 17 and 18 hold
     * 2130969519 and 2130969527. ATTRS_074[ATTRS_074_INDEX_9] is 2130968966.
     */
    public static final int[] ATTRS_074 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968660, 2130968661, 2130968884,
            2130968966, 2130969105, 2130969107, 2130969108, 2130969109, 2130969112, 2130969113, 2130969496,
            2130969519, 2130969527, 2130969590, 2130969591, 2130969752
    };
    public static final int[] ATTRS_075 = {
            2130968747, 2130969516, 2130969549
    };
    /**
     * Holds ten ids, named by constants for positions 1 to 4 and 6 to 9. Position 0 holds 16843277
     * and position 5 holds 2130969405, and neither has a constant.
     */
    public static final int[] ATTRS_076 = {
            16843277, 2130968910, 2130968911, 2130968912, 2130968913, 2130969405, 2130969481, 2130969838,
            2130969839, 2130969840
    };
    /**
     * Holds ten ids, each named by ATTRS_077_INDEX_0 to ATTRS_077_INDEX_9. Its first four values
     * are also positions 1 to 4 of ATTRS_074.
     */
    public static final int[] ATTRS_077 = {
            16843191, 16843192, 16843193, 16843194, 2130969139, 2130969151, 2130969152, 2130969159,
            2130969160, 2130969164
    };
    public static final int[] ATTRS_078 = {
            16843237, 2130968725, 2130968749, 2130968751, 2130968752, 2130968753, 2130968754, 2130969496,
            2130969519, 2130969527, 2130969581, 2130969590, 2130969591
    };
    /**
     * Holds eleven ids. Position 5 holds 2130968720 and has no constant, while ATTRS_079_INDEX_10
     * names 2130969790, the id that is also ATTRS_082[1] and ATTRS_125[0].
     */
    public static final int[] ATTRS_079 = {
            16843015, 2130968711, 2130968713, 2130968715, 2130968716, 2130968720, 2130968740, 2130968756,
            2130968985, 2130968991, 2130969790
    };
    public static final int[] ATTRS_080 = {
            2130969582, 2130969583
    };
    public static final int[] ATTRS_081 = {
            2130968934, 2130968936, 2130968937, 2130968939, 2130969175
    };
    /**
     * Holds the two ids found at positions 5 and 10 of ATTRS_079, now at positions 0 and 1.
     */
    public static final int[] ATTRS_082 = {
            2130968720, 2130969790
    };
    /**
     * Holds 2130969519 and 2130969527, the pair that also appears side by side in many of the
     * longer tables.
     */
    public static final int[] ATTRS_083 = {
            2130969519, 2130969527
    };
    public static final int[] ATTRS_084 = {
            2130969719, 2130969720, 2130969721, 2130969770, 2130969771, 2130969772
    };
    /**
     * Holds three ids, named by ATTRS_085_INDEX_0 to ATTRS_085_INDEX_2, and ends with the same two
     * values as ATTRS_086.
     */
    public static final int[] ATTRS_085 = {
            16843958, 16844159, 2130969255
    };
    /**
     * Holds three ids, named by ATTRS_086_INDEX_0 to ATTRS_086_INDEX_2. Only the first value,
     * 16842804, differs from ATTRS_085.
     */
    public static final int[] ATTRS_086 = {
            16842804, 16844159, 2130969255
    };
    public static final int[] ATTRS_087 = {
            2130968790, 2130969168
    };
    public static final int[] ATTRS_088 = {
            2130969274, 2130969276, 2130969398, 2130969599, 2130969738
    };
    public static final int[] ATTRS_089 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    public static final int[] ATTRS_090 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968630, 2130968861,
            2130969112, 2130969113, 2130969407, 2130969533, 2130969760
    };
    public static final int[] ATTRS_091 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969469, 2130969592
    };
    public static final int[] ATTRS_092 = {
            2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348
    };
    public static final int[] ATTRS_093 = {
            2130968633, 2130968634, 2130968944, 2130969388, 2130969390, 2130969435, 2130969474, 2130969475,
            2130969476, 2130969779
    };
    public static final int[] ATTRS_094 = {
            2130969409, 2130969412
    };
    public static final int[] ATTRS_095 = {
            2130968638, 2130968898, 2130969177, 2130969349, 2130969389, 2130969537
    };
    public static final int[] ATTRS_096 = {
            2130968915, 2130969179
    };
    public static final int[] ATTRS_097 = {
            2130969647, 2130969648, 2130969649
    };
    public static final int[] ATTRS_098 = {
            16843093, 16843097, 16843173, 2130969277, 2130969519
    };
    public static final int[] ATTRS_099 = {
            2130968660, 2130968966, 2130969137, 2130969138, 2130969143, 2130969144, 2130969148, 2130969149,
            2130969150, 2130969162, 2130969163, 2130969164, 2130969173, 2130969333
    };
    public static final int[] ATTRS_100 = {
            2130969086, 2130969146, 2130969335, 2130969420, 2130969426
    };
    /**
     * Holds 35 ids. Constants cover 0 to 27 and 30 to 34, and positions 28 and 29 hold 2130969519
     * and 2130969527. For example, ATTRS_101[ATTRS_101_INDEX_30] is 2130969593.
     */
    public static final int[] ATTRS_101 = {
            16842931, 16842964, 16842973, 16843039, 2130968689, 2130968936, 2130968937, 2130968955,
            2130968966, 2130969086, 2130969138, 2130969140, 2130969142, 2130969143, 2130969144, 2130969145,
            2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
            2130969161, 2130969164, 2130969165, 2130969333, 2130969519, 2130969527, 2130969593, 2130969594,
            2130969595, 2130969596, 2130969761
    };
    public static final int[] ATTRS_102 = {
            2130968787, 2130969646
    };
    public static final int[] ATTRS_103 = {
            2130968643, 2130968941, 2130968942, 2130968943, 2130969254, 2130969323, 2130969330, 2130969394,
            2130969403, 2130969414, 2130969497, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569,
            2130969762, 2130969763, 2130969764
    };
    public static final int[] ATTRS_104 = {
            16843126, 16843465, 2130969417
    };
    public static final int[] ATTRS_105 = {
            2130969578
    };
    public static final int[] ATTRS_106 = {
            16842972, 16843551, 2130969220, 2130969389, 2130969800
    };
    /**
     * Holds only 2130969309, which is also ATTRS_033[1].
     */
    public static final int[] ATTRS_107 = {
            2130969309
    };
    public static final int[] ATTRS_108 = {
            2130969340, 2130969792
    };
    public static final int[] ATTRS_109 = {
            2130969419, 2130969425
    };
    public static final int[] ATTRS_110 = {
            16842948, 16842987, 16842993, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025,
            2130969180, 2130969495, 2130969555, 2130969571
    };
    /**
     * Holds a single id, named by ATTRS_111_INDEX_0.
     */
    public static final int[] ATTRS_111 = {
            2130969131
    };
    /**
     * Holds a single id, named by ATTRS_112_INDEX_0.
     */
    public static final int[] ATTRS_112 = {
            2130968679
    };
    public static final int[] ATTRS_113 = {
            16842970, 16843039, 16843296, 16843364, 2130968792, 2130968852, 2130968916, 2130969082,
            2130969114, 2130969176, 2130969477, 2130969478, 2130969505, 2130969506, 2130969597, 2130969606,
            2130969801
    };
    /**
     * Holds ten ids, each named by ATTRS_114_INDEX_0 to ATTRS_114_INDEX_9.
     */
    public static final int[] ATTRS_114 = {
            2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968885, 2130968886, 2130968887,
            2130968888, 2130968889
    };
    public static final int[] ATTRS_115 = {
            2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130969519,
            2130969527, 2130969590, 2130969591
    };
    public static final int[] ATTRS_116 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969084, 2130969085, 2130969171, 2130969172,
            2130969717, 2130969718, 2130969722, 2130969723, 2130969724, 2130969728, 2130969729, 2130969730,
            2130969734, 2130969766, 2130969767, 2130969768, 2130969773
    };
    public static final int[] ATTRS_117 = {
            2130969552, 2130969553, 2130969554
    };
    /**
     * Holds ten ids, each named by ATTRS_118_INDEX_0 to ATTRS_118_INDEX_9. The last two are
     * 2130969519 and 2130969527, at positions 8 and 9.
     */
    public static final int[] ATTRS_118 = {
            16843039, 2130968612, 2130968636, 2130968657, 2130968660, 2130968661, 2130968966, 2130969324,
            2130969519, 2130969527
    };
    public static final int[] ATTRS_119 = {
            16842930, 16843126, 16843131, 16843362, 2130969452
    };
    public static final int[] ATTRS_120 = {
            16842960, 2130968859
    };
    /**
     * Holds six ids, in the same order and with the same values as ATTRS_008. Positions read from
     * one array are therefore valid in the other only as long as both keep matching.
     */
    public static final int[] ATTRS_121 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * Holds only 16843161, which is also ATTRS_010[0] and ATTRS_009[1].
     */
    public static final int[] ATTRS_122 = {
            16843161
    };
    public static final int[] ATTRS_123 = {
            2130968917
    };
    public static final int[] ATTRS_124 = {
            16843044, 16843045, 16843074, 2130969539, 2130969564, 2130969610, 2130969611, 2130969615,
            2130969725, 2130969726, 2130969727, 2130969765, 2130969775, 2130969776
    };
    /**
     * Holds only 2130969790, which is also ATTRS_082[1] and ATTRS_079[10].
     */
    public static final int[] ATTRS_125 = {
            2130969790
    };
    public static final int[] ATTRS_126 = {
            16842754, 16842994, 16843087
    };
    /**
     * Holds 26 ids in ascending order, each named by ATTRS_127_INDEX_0 to ATTRS_127_INDEX_25.
     */
    public static final int[] ATTRS_127 = {
            2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625,
            2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633,
            2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969641, 2130969643,
            2130969644, 2130969645
    };
    /**
     * Holds 16 ids. Only positions 0 to 10, 12 and 14 have constants, for example
     * ATTRS_128[ATTRS_128_INDEX_14] is 2130969650. Position 15 holds 2130969705, which also ends
     * ATTRS_018.
     */
    public static final int[] ATTRS_128 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969064, 2130969073, 2130969650, 2130969705
    };
    /**
     * Holds a single id, named by ATTRS_129_INDEX_0.
     */
    public static final int[] ATTRS_129 = {
            2130969700
    };
    /**
     * Holds 67 ids in ascending order, the table with the highest position constant, 66. Positions
     * 57 and 58 hold 2130969519 and 2130969527 and have no constants. For example,
     * ATTRS_130[ATTRS_130_INDEX_66] is 2130969605, the last entry.
     */
    public static final int[] ATTRS_130 = {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968694, 2130968695,
            2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703,
            2130968704, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968974,
            2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968986, 2130968987, 2130968988,
            2130968989, 2130968990, 2130968992, 2130968993, 2130968996, 2130969088, 2130969089, 2130969090,
            2130969091, 2130969096, 2130969097, 2130969098, 2130969099, 2130969430, 2130969431, 2130969432,
            2130969433, 2130969434, 2130969445, 2130969446, 2130969447, 2130969466, 2130969467, 2130969468,
            2130969519, 2130969527, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969603,
            2130969604, 2130969605
    };
    /**
     * Holds three ids, named by ATTRS_131_INDEX_0 to ATTRS_131_INDEX_2. The first, 16842804, is
     * also the first entry of ATTRS_086.
     */
    public static final int[] ATTRS_131 = {
            16842804, 2130968980, 2130968981
    };
    public static final int[] ATTRS_132 = {
            16842927, 16843072, 2130968712, 2130968800, 2130968801, 2130968862, 2130968863, 2130968864,
            2130968865, 2130968866, 2130968867, 2130969273, 2130969275, 2130969325, 2130969333, 2130969396,
            2130969397, 2130969452, 2130969598, 2130969600, 2130969601, 2130969737, 2130969741, 2130969742,
            2130969743, 2130969744, 2130969745, 2130969746, 2130969748, 2130969749
    };
    public static final int[] ATTRS_133 = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968660
    };
    public static final int[] ATTRS_134 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969777
    };
    public static final int[] ATTRS_135 = {
            16842960, 2130968650, 2130968855, 2130968856, 2130968960, 2130969179, 2130969386, 2130969435,
            2130969572, 2130969778, 2130969780
    };
    public static final int[] ATTRS_136 = {
            2130968859, 2130969490, 2130969491, 2130969492, 2130969493
    };
    public static final int[] ATTRS_137 = {
            16842752, 16842970, 2130969421, 2130969424, 2130969715
    };
    public static final int[] ATTRS_138 = {
            16842964, 2130968660, 2130968661
    };
    public static final int[] ATTRS_139 = {
            16842948
    };
    /**
     * Holds three ids in ascending order and has no position constants. Its first value, 16842960,
     * also appears in ATTRS_009, ATTRS_055, ATTRS_120 and ATTRS_135.
     */
    public static final int[] ATTRS_140 = {
            16842960, 16842994, 16842995
    };
}
