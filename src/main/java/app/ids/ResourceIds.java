/*
 * Holds 71 fixed int arrays of attribute ids, attrSetOne through attrSetSeventyOne, and int
 * constants that each give a position inside one of those arrays. A constant's name pairs an array
 * with a position, and its value is that same position. Nothing is computed here: a caller pairs
 * an array with one of its position constants, so attrSetTen[attrSetTenIndex26] reads the 27th
 * entry of attrSetTen. Each array is stored in strictly ascending order, so no id repeats within a
 * set, but the same id often sits in several sets at different positions.
 */
package app.ids;

// Attribute id sets and the positions of single attributes inside them:
// attrSetXIndexN is the position N within attrSetX.
public final class ResourceIds {

  /**
   * Position constants are declared interleaved across sets rather than grouped per set, so look
   * them up by name. Each value equals the number after "Index" in its name and falls inside its
   * array's bounds. Here attrSetEight has 25 entries (positions 0 to 24), and position 0 holds
   * 16843039.
   */
  public static final int attrSetEightIndex0 = 0;
  /**
   * attrSetTenIndex26 = 26 selects attrSetTen[26], which is 2130968826. attrSetTen has 42 entries,
   * so its valid positions run 0 to 41, and attrSetTenIndex41 names the last one, 2130970071.
   */
  public static final int attrSetTenIndex26 = 26;
  /**
   * attrSetTwentyEight has five entries, so this constant reaches its fourth, 2130968663.
   * attrSetTwentyEightIndex4 reaches the last entry, 2130968667.
   */
  public static final int attrSetTwentyEightIndex3 = 3;
  /**
   * attrSetThirtyFour has 11 entries, and position 5 holds 2130969012. The set's positions 2 to 5
   * hold the consecutive ids 2130969009 to 2130969012.
   */
  public static final int attrSetThirtyFourIndex5 = 5;
  /**
   * attrSetFortyFive[1] is 16844159. The same id sits at attrSetFortyFour[2], so a position is
   * meaningful only together with the set named in the constant.
   */
  public static final int attrSetFortyFiveIndex1 = 1;
  /**
   * attrSetSixtyNine is the largest set, with 75 entries (positions 0 to 74). Position 43 holds
   * 2130969236, the first of four consecutive ids at positions 43 to 46.
   */
  public static final int attrSetSixtyNineIndex43 = 43;
  /**
   * Every one of these fields is a static final int initialised from a literal, which makes it a
   * Java constant variable. The compiler copies the value into each class that reads it, so after
   * changing a value, every class that reads it must be recompiled to see the change.
   */
  public static final int attrSetEightIndex1 = 1;
  public static final int attrSetTenIndex27 = 27;
  public static final int attrSetTwentyEightIndex4 = 4;
  public static final int attrSetThirtyFourIndex7 = 7;
  public static final int attrSetFortyFiveIndex2 = 2;
  /**
   * attrSetSixtyFour holds a single id, 2130970208, so 0 is its only valid position; indexing it
   * with any other value throws ArrayIndexOutOfBoundsException.
   */
  public static final int attrSetSixtyFourIndex0 = 0;
  public static final int attrSetSixtyNineIndex44 = 44;
  public static final int attrSetEightIndex2 = 2;
  public static final int attrSetTenIndex28 = 28;
  public static final int attrSetThirtyFourIndex8 = 8;
  public static final int attrSetSixtyNineIndex45 = 45;
  public static final int attrSetEightIndex3 = 3;
  public static final int attrSetTenIndex29 = 29;
  public static final int attrSetThirtyFourIndex9 = 9;
  /**
   * attrSetSixtyFive holds only 2130970182. The same id is also attrSetThirtySeven[10] and
   * attrSetForty[1].
   */
  public static final int attrSetSixtyFiveIndex0 = 0;
  public static final int attrSetSixtyNineIndex46 = 46;
  public static final int attrSetEightIndex4 = 4;
  public static final int attrSetTenIndex30 = 30;
  /**
   * attrSetThirty has seven entries, and constants from attrSetThirtyIndex0 up to
   * attrSetThirtyIndex6 cover them in order. Position 0 holds 16843296.
   */
  public static final int attrSetThirtyIndex0 = 0;
  public static final int attrSetThirtyFourIndex10 = 10;
  public static final int attrSetFortySevenIndex0 = 0;
  public static final int attrSetSixtyNineIndex47 = 47;
  public static final int attrSetEightIndex5 = 5;
  public static final int attrSetTenIndex31 = 31;
  public static final int attrSetThirtyIndex1 = 1;
  public static final int attrSetFortySevenIndex1 = 1;
  public static final int attrSetSixtyNineIndex48 = 48;
  public static final int attrSetEightIndex6 = 6;
  public static final int attrSetTenIndex32 = 32;
  public static final int attrSetThirtyIndex2 = 2;
  /**
   * attrSetThirtyFive has ten entries, and attrSetThirtyFiveIndex0 through attrSetThirtyFiveIndex9
   * name each of them. Position 0 holds 16843191, which begins the four consecutive ids 16843191
   * to 16843194.
   */
  public static final int attrSetThirtyFiveIndex0 = 0;
  public static final int attrSetFortySevenIndex2 = 2;
  public static final int attrSetSixtyNineIndex49 = 49;
  public static final int attrSetEightIndex7 = 7;
  public static final int attrSetTenIndex33 = 33;
  public static final int attrSetThirtyIndex3 = 3;
  public static final int attrSetThirtyFiveIndex1 = 1;
  public static final int attrSetFortySevenIndex3 = 3;
  /**
   * attrSetSixtyEight has one entry, 2130970061, so this constant is necessarily 0.
   */
  public static final int attrSetSixtyEightIndex0 = 0;
  public static final int attrSetSixtyNineIndex50 = 50;
  public static final int attrSetEightIndex8 = 8;
  public static final int attrSetTenIndex34 = 34;
  public static final int attrSetThirtyIndex4 = 4;
  public static final int attrSetThirtyFiveIndex2 = 2;
  public static final int attrSetFortySevenIndex4 = 4;
  public static final int attrSetSixtyNineIndex51 = 51;
  public static final int attrSetEightIndex9 = 9;
  public static final int attrSetTenIndex35 = 35;
  public static final int attrSetThirtyIndex5 = 5;
  public static final int attrSetThirtyFiveIndex3 = 3;
  /**
   * attrSetSixtyNine[0] is 16842766. That id is also at position 0 of attrSetTwenty,
   * attrSetThirtyTwo, attrSetThirtyThree and attrSetSixtyOne, because it is the smallest id in
   * each of those ascending sets.
   */
  public static final int attrSetSixtyNineIndex0 = 0;
  public static final int attrSetSixtyNineIndex52 = 52;
  public static final int attrSetEightIndex10 = 10;
  public static final int attrSetTenIndex36 = 36;
  public static final int attrSetThirtyIndex6 = 6;
  public static final int attrSetThirtyFiveIndex4 = 4;
  public static final int attrSetSixtyNineIndex1 = 1;
  public static final int attrSetSixtyNineIndex53 = 53;
  public static final int attrSetEightIndex11 = 11;
  public static final int attrSetTenIndex37 = 37;
  public static final int attrSetThirtyFiveIndex5 = 5;
  public static final int attrSetSixtyNineIndex2 = 2;
  public static final int attrSetSixtyNineIndex54 = 54;
  public static final int attrSetEightIndex12 = 12;
  public static final int attrSetTenIndex39 = 39;
  /**
   * attrSetThirtyOne[0] is 16842964. The same id is attrSetOne[0] but attrSetFiftyOne[1], because
   * attrSetFiftyOne also holds the smaller 16842931.
   */
  public static final int attrSetThirtyOneIndex0 = 0;
  public static final int attrSetThirtyFiveIndex6 = 6;
  public static final int attrSetSixtyNineIndex3 = 3;
  public static final int attrSetSixtyNineIndex55 = 55;
  public static final int attrSetEightIndex13 = 13;
  public static final int attrSetTenIndex40 = 40;
  public static final int attrSetThirtyOneIndex1 = 1;
  public static final int attrSetThirtyFiveIndex7 = 7;
  public static final int attrSetSixtyNineIndex4 = 4;
  public static final int attrSetSixtyNineIndex56 = 56;
  public static final int attrSetEightIndex14 = 14;
  public static final int attrSetTenIndex41 = 41;
  public static final int attrSetThirtyOneIndex2 = 2;
  public static final int attrSetThirtyFiveIndex8 = 8;
  /**
   * attrSetFiftyTwo holds only 2130969587. That id is also attrSetFourteen[1], which
   * attrSetFourteenIndex1 names.
   */
  public static final int attrSetFiftyTwoIndex0 = 0;
  public static final int attrSetSixtyNineIndex5 = 5;
  public static final int attrSetSixtyNineIndex57 = 57;
  public static final int attrSetEightIndex15 = 15;
  public static final int attrSetThirtyOneIndex3 = 3;
  public static final int attrSetThirtyFiveIndex9 = 9;
  public static final int attrSetSixtyNineIndex6 = 6;
  public static final int attrSetSixtyNineIndex58 = 58;
  public static final int attrSetEightIndex16 = 16;
  public static final int attrSetThirtyOneIndex4 = 4;
  public static final int attrSetSixtyNineIndex7 = 7;
  public static final int attrSetSixtyNineIndex59 = 59;
  public static final int attrSetEightIndex17 = 17;
  /**
   * attrSetTwelve has five entries. Position 0 holds 2130969280, and attrSetTwelveIndex4 reaches
   * the last entry, 2130969288.
   */
  public static final int attrSetTwelveIndex0 = 0;
  public static final int attrSetThirtyOneIndex5 = 5;
  public static final int attrSetSixtyNineIndex8 = 8;
  public static final int attrSetSixtyNineIndex60 = 60;
  public static final int attrSetEightIndex18 = 18;
  public static final int attrSetTwelveIndex1 = 1;
  public static final int attrSetThirtyOneIndex6 = 6;
  /**
   * attrSetThirtySeven has 11 entries. Position 0 holds its only low-range id, 16843015, and
   * position 10 holds the largest, 2130970182.
   */
  public static final int attrSetThirtySevenIndex0 = 0;
  /**
   * attrSetFiftyFive has one entry, 2130968699, so 0 is its only valid position.
   */
  public static final int attrSetFiftyFiveIndex0 = 0;
  public static final int attrSetSixtyNineIndex9 = 9;
  public static final int attrSetSixtyNineIndex61 = 61;
  public static final int attrSetEightIndex19 = 19;
  public static final int attrSetTwelveIndex2 = 2;
  public static final int attrSetThirtyOneIndex7 = 7;
  public static final int attrSetThirtySevenIndex1 = 1;
  public static final int attrSetSixtyNineIndex10 = 10;
  public static final int attrSetSixtyNineIndex62 = 62;
  public static final int attrSetEightIndex20 = 20;
  public static final int attrSetTwelveIndex3 = 3;
  public static final int attrSetThirtyOneIndex8 = 8;
  public static final int attrSetThirtySevenIndex2 = 2;
  public static final int attrSetSixtyNineIndex11 = 11;
  public static final int attrSetSixtyNineIndex65 = 65;
  public static final int attrSetEightIndex21 = 21;
  public static final int attrSetTwelveIndex4 = 4;
  public static final int attrSetThirtyOneIndex9 = 9;
  public static final int attrSetThirtySevenIndex3 = 3;
  public static final int attrSetSixtyNineIndex12 = 12;
  public static final int attrSetSixtyNineIndex66 = 66;
  public static final int attrSetEightIndex22 = 22;
  public static final int attrSetThirtyOneIndex10 = 10;
  public static final int attrSetThirtySevenIndex4 = 4;
  /**
   * attrSetFiftyEight has ten entries, and attrSetFiftyEightIndex0 through attrSetFiftyEightIndex9
   * name each of them. Position 0 holds 2130968974.
   */
  public static final int attrSetFiftyEightIndex0 = 0;
  public static final int attrSetSixtyNineIndex13 = 13;
  public static final int attrSetSixtyNineIndex67 = 67;
  /**
   * Position 24 is the last of attrSetEight's 25 entries and holds 2130969858.
   */
  public static final int attrSetEightIndex24 = 24;
  /**
   * attrSetThirteen has two entries, 2130968821 and 2130968824. This constant and
   * attrSetThirteenIndex1 cover both.
   */
  public static final int attrSetThirteenIndex0 = 0;
  public static final int attrSetThirtyOneIndex11 = 11;
  public static final int attrSetThirtySevenIndex6 = 6;
  public static final int attrSetFiftyEightIndex1 = 1;
  public static final int attrSetSixtyNineIndex14 = 14;
  public static final int attrSetSixtyNineIndex68 = 68;
  public static final int attrSetThirteenIndex1 = 1;
  public static final int attrSetThirtyOneIndex12 = 12;
  public static final int attrSetThirtySevenIndex7 = 7;
  public static final int attrSetFiftyEightIndex2 = 2;
  public static final int attrSetSixtyNineIndex15 = 15;
  public static final int attrSetSixtyNineIndex69 = 69;
  /**
   * attrSetNine holds 11 consecutive ids from 2130968760 to 2130968770, so position 0 is
   * 2130968760 and position N is 2130968760 plus N.
   */
  public static final int attrSetNineIndex0 = 0;
  public static final int attrSetThirtyOneIndex13 = 13;
  public static final int attrSetThirtySevenIndex8 = 8;
  public static final int attrSetFiftyEightIndex3 = 3;
  public static final int attrSetSixtyNineIndex16 = 16;
  public static final int attrSetSixtyNineIndex70 = 70;
  public static final int attrSetFourteenIndex0 = 0;
  public static final int attrSetThirtyOneIndex14 = 14;
  public static final int attrSetThirtySevenIndex9 = 9;
  public static final int attrSetFiftyEightIndex4 = 4;
  public static final int attrSetSixtyNineIndex17 = 17;
  public static final int attrSetSixtyNineIndex71 = 71;
  /**
   * attrSetTen[0] is 16842804. That id also opens attrSetFortyFive, attrSetFiftySix,
   * attrSetFiftySeven, attrSetSeventy and attrSetSeventyOne, so position 0 coincides across those
   * sets.
   */
  public static final int attrSetTenIndex0 = 0;
  public static final int attrSetFourteenIndex1 = 1;
  public static final int attrSetThirtyOneIndex15 = 15;
  public static final int attrSetThirtySevenIndex10 = 10;
  public static final int attrSetFiftyEightIndex5 = 5;
  public static final int attrSetSixtyNineIndex18 = 18;
  public static final int attrSetSixtyNineIndex72 = 72;
  public static final int attrSetTenIndex1 = 1;
  public static final int attrSetFourteenIndex2 = 2;
  public static final int attrSetThirtyOneIndex16 = 16;
  public static final int attrSetFiftyEightIndex6 = 6;
  public static final int attrSetSixtyNineIndex19 = 19;
  public static final int attrSetSixtyNineIndex73 = 73;
  /**
   * attrSetThree has three entries, and constants for positions 0 to 2 name all of them. Position
   * 0 holds 2130969516.
   */
  public static final int attrSetThreeIndex0 = 0;
  public static final int attrSetTenIndex3 = 3;
  public static final int attrSetThirtyOneIndex17 = 17;
  public static final int attrSetFiftyEightIndex7 = 7;
  public static final int attrSetSixtyNineIndex20 = 20;
  public static final int attrSetSixtyNineIndex74 = 74;
  public static final int attrSetThreeIndex1 = 1;
  public static final int attrSetTenIndex4 = 4;
  public static final int attrSetThirtyOneIndex18 = 18;
  /**
   * attrSetThirtyNine has five entries. Position 0 holds 2130969036.
   */
  public static final int attrSetThirtyNineIndex0 = 0;
  public static final int attrSetFiftyEightIndex8 = 8;
  public static final int attrSetSixtyNineIndex21 = 21;
  public static final int attrSetThreeIndex2 = 2;
  public static final int attrSetTenIndex5 = 5;
  public static final int attrSetThirtyOneIndex19 = 19;
  public static final int attrSetThirtyNineIndex1 = 1;
  public static final int attrSetFiftyEightIndex9 = 9;
  public static final int attrSetSixtyNineIndex22 = 22;
  /**
   * attrSetSeventy has three entries, and positions 0 to 2 are all named. Position 0 is the
   * low-range id 16842804, followed by 2130969088 and 2130969089.
   */
  public static final int attrSetSeventyIndex0 = 0;
  public static final int attrSetTenIndex6 = 6;
  /**
   * attrSetThirtyOne[21] is 2130969929, and attrSetThirtyOneIndex22 reaches 2130969930. The set's
   * last position, 23, holds 2130970122.
   */
  public static final int attrSetThirtyOneIndex21 = 21;
  public static final int attrSetThirtyNineIndex2 = 2;
  public static final int attrSetSixtyNineIndex23 = 23;
  public static final int attrSetSeventyIndex1 = 1;
  public static final int attrSetTenIndex7 = 7;
  public static final int attrSetThirtyOneIndex22 = 22;
  public static final int attrSetThirtyNineIndex3 = 3;
  public static final int attrSetSixtyNineIndex24 = 24;
  public static final int attrSetSeventyIndex2 = 2;
  /**
   * attrSetFive has 16 entries, so valid positions run 0 to 15. Position 1 holds 2130969240, and
   * attrSetFiveIndex15 reaches the last entry, 2130970206.
   */
  public static final int attrSetFiveIndex1 = 1;
  public static final int attrSetTenIndex8 = 8;
  /**
   * attrSetNineteen is {2130968691, 2130968692}. Its first id is also the single entry of
   * attrSetTwentyOne, so attrSetNineteenIndex0 and attrSetTwentyOneIndex0 pick the same id from
   * different sets.
   */
  public static final int attrSetNineteenIndex0 = 0;
  public static final int attrSetThirtyOneIndex23 = 23;
  /**
   * attrSetSixty[2] is 16843840. The first five entries of attrSetSixty match the first five of
   * attrSetEight, so attrSetSixtyIndex2 and attrSetEightIndex2 select the same id.
   */
  public static final int attrSetSixtyIndex2 = 2;
  public static final int attrSetSixtyNineIndex25 = 25;
  public static final int attrSetFiveIndex2 = 2;
  public static final int attrSetTenIndex9 = 9;
  public static final int attrSetNineteenIndex1 = 1;
  /**
   * attrSetForty is {2130968743, 2130970182}, so this constant and attrSetFortyIndex1 cover the
   * whole set.
   */
  public static final int attrSetFortyIndex0 = 0;
  public static final int attrSetSixtyIndex3 = 3;
  public static final int attrSetSixtyNineIndex26 = 26;
  public static final int attrSetFiveIndex3 = 3;
  public static final int attrSetTenIndex10 = 10;
  /**
   * attrSetThirtyTwo has six entries, all named by positions 0 to 5. Position 0 holds 16842766.
   */
  public static final int attrSetThirtyTwoIndex0 = 0;
  public static final int attrSetFortyIndex1 = 1;
  public static final int attrSetSixtyIndex4 = 4;
  public static final int attrSetSixtyNineIndex27 = 27;
  public static final int attrSetFiveIndex4 = 4;
  public static final int attrSetTenIndex11 = 11;
  public static final int attrSetThirtyTwoIndex1 = 1;
  public static final int attrSetSixtyIndex5 = 5;
  public static final int attrSetSixtyNineIndex28 = 28;
  public static final int attrSetFiveIndex5 = 5;
  public static final int attrSetTenIndex12 = 12;
  /**
   * attrSetTwentyOne has a single entry, 2130968691, so 0 is its only valid position.
   */
  public static final int attrSetTwentyOneIndex0 = 0;
  public static final int attrSetThirtyTwoIndex2 = 2;
  /**
   * attrSetFortyOne is {2130969834, 2130969845}. Position 0 holds 2130969834, an id that appears
   * as attrSetEight[22], attrSetTen[37] and attrSetSixtyNine[63].
   */
  public static final int attrSetFortyOneIndex0 = 0;
  public static final int attrSetSixtyIndex6 = 6;
  public static final int attrSetSixtyNineIndex29 = 29;
  public static final int attrSetFiveIndex6 = 6;
  public static final int attrSetTenIndex13 = 13;
  public static final int attrSetThirtyTwoIndex3 = 3;
  public static final int attrSetFortyOneIndex1 = 1;
  public static final int attrSetSixtyNineIndex30 = 30;
  public static final int attrSetFiveIndex7 = 7;
  public static final int attrSetTenIndex14 = 14;
  public static final int attrSetThirtyTwoIndex4 = 4;
  public static final int attrSetSixtyNineIndex31 = 31;
  public static final int attrSetFiveIndex8 = 8;
  public static final int attrSetTenIndex15 = 15;
  public static final int attrSetThirtyTwoIndex5 = 5;
  /**
   * attrSetFortyTwo is {2130969006, 2130969928}, so this constant and attrSetFortyTwoIndex1 cover
   * both entries.
   */
  public static final int attrSetFortyTwoIndex0 = 0;
  public static final int attrSetSixtyNineIndex32 = 32;
  public static final int attrSetFiveIndex9 = 9;
  public static final int attrSetTenIndex16 = 16;
  /**
   * attrSetTwentyFour has three entries, and positions 0 to 2 are named. Position 0 holds
   * 16843017.
   */
  public static final int attrSetTwentyFourIndex0 = 0;
  public static final int attrSetFortyTwoIndex1 = 1;
  /**
   * attrSetSixtyThree has ten entries, and attrSetSixtyThreeIndex0 through attrSetSixtyThreeIndex9
   * name all of them. Position 0 holds 16843039.
   */
  public static final int attrSetSixtyThreeIndex0 = 0;
  public static final int attrSetSixtyNineIndex33 = 33;
  public static final int attrSetFiveIndex10 = 10;
  public static final int attrSetTenIndex17 = 17;
  public static final int attrSetTwentyFourIndex1 = 1;
  /**
   * attrSetThirtyThree[0] is 16842766. Its neighbour attrSetThirtyTwo shares the ids at positions
   * 0, 1 and 3, but differs at position 2: 2130968779 here against 2130968740 there.
   */
  public static final int attrSetThirtyThreeIndex0 = 0;
  public static final int attrSetSixtyThreeIndex1 = 1;
  public static final int attrSetSixtyNineIndex34 = 34;
  public static final int attrSetFiveIndex11 = 11;
  public static final int attrSetTenIndex18 = 18;
  public static final int attrSetTwentyFourIndex2 = 2;
  public static final int attrSetThirtyThreeIndex2 = 2;
  public static final int attrSetSixtyThreeIndex2 = 2;
  public static final int attrSetSixtyNineIndex35 = 35;
  public static final int attrSetFiveIndex12 = 12;
  public static final int attrSetTenIndex19 = 19;
  public static final int attrSetThirtyThreeIndex4 = 4;
  /**
   * attrSetFortyFour has five entries, and positions 0 to 4 are all named. Position 0 holds
   * 16843958.
   */
  public static final int attrSetFortyFourIndex0 = 0;
  public static final int attrSetSixtyThreeIndex3 = 3;
  public static final int attrSetSixtyNineIndex36 = 36;
  public static final int attrSetFiveIndex13 = 13;
  public static final int attrSetTenIndex20 = 20;
  public static final int attrSetThirtyThreeIndex7 = 7;
  public static final int attrSetFortyFourIndex1 = 1;
  public static final int attrSetSixtyThreeIndex4 = 4;
  public static final int attrSetSixtyNineIndex37 = 37;
  public static final int attrSetFiveIndex14 = 14;
  public static final int attrSetTenIndex21 = 21;
  public static final int attrSetFortyFourIndex2 = 2;
  public static final int attrSetSixtyThreeIndex5 = 5;
  public static final int attrSetSixtyNineIndex38 = 38;
  public static final int attrSetFiveIndex15 = 15;
  public static final int attrSetTenIndex22 = 22;
  /**
   * attrSetThirtyFour[1] is 2130968667. That id also appears as attrSetEight[3],
   * attrSetTwentyEight[4] and attrSetSixtyThree[4].
   */
  public static final int attrSetThirtyFourIndex1 = 1;
  public static final int attrSetFortyFourIndex3 = 3;
  public static final int attrSetSixtyThreeIndex6 = 6;
  public static final int attrSetSixtyNineIndex39 = 39;
  public static final int attrSetTenIndex23 = 23;
  /**
   * attrSetTwentyEight[0] is 2130968660, the first of its four consecutive ids 2130968660 to
   * 2130968663.
   */
  public static final int attrSetTwentyEightIndex0 = 0;
  public static final int attrSetThirtyFourIndex2 = 2;
  public static final int attrSetFortyFourIndex4 = 4;
  public static final int attrSetSixtyThreeIndex7 = 7;
  public static final int attrSetSixtyNineIndex40 = 40;
  public static final int attrSetTenIndex24 = 24;
  public static final int attrSetTwentyEightIndex1 = 1;
  public static final int attrSetThirtyFourIndex3 = 3;
  public static final int attrSetSixtyThreeIndex8 = 8;
  public static final int attrSetSixtyNineIndex41 = 41;
  public static final int attrSetTenIndex25 = 25;
  public static final int attrSetTwentyEightIndex2 = 2;
  public static final int attrSetThirtyFourIndex4 = 4;
  /**
   * attrSetFortyFive[0] is 16842804, the smallest id in that three-entry set.
   */
  public static final int attrSetFortyFiveIndex0 = 0;
  public static final int attrSetSixtyThreeIndex9 = 9;
  /**
   * attrSetSixtyNine[42] is 2130969112. Position 42 is the last single id before the run of four
   * consecutive ids that starts at position 43.
   */
  public static final int attrSetSixtyNineIndex42 = 42;

  /**
   * Here final fixes only the array reference; its elements stay writable. Because each array is
   * one static object shared by every reader, a write into it changes the value that every lookup
   * by position returns from then on. This array has nine entries.
   */
  public static final int[] attrSetOne = new int[]{16842964, 16843919, 16844096, 2130969071, 2130969106, 2130969520, 2130969521, 2130969522,
          2130969925};
  public static final int[] attrSetTwo = new int[]{2130969916, 2130969917, 2130969921, 2130969922};
  public static final int[] attrSetThree = new int[]{2130969516, 2130969517, 2130969518};
  /**
   * attrSetFour holds 28 ids in ascending order. Positions 2 to 18 hold the consecutive run
   * 2130968669 to 2130968686, except 2130968675, which is not in the set.
   */
  public static final int[] attrSetFour = new int[]{2130968647, 2130968659, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674,
          2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683,
          2130968684, 2130968685, 2130968686, 2130969255, 2130969256, 2130969439, 2130969615, 2130969620,
          2130969708, 2130969710, 2130970186, 2130970187};
  public static final int[] attrSetFive = new int[]{16843065, 2130969240, 2130969281, 2130969284, 2130969289, 2130969633, 2130969859, 2130969861,
          2130970136, 2130970139, 2130970156, 2130970196, 2130970202, 2130970204, 2130970205, 2130970206};
  public static final int[] attrSetSix = new int[]{2130968619, 2130968667, 2130969071, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144,
          2130969145, 2130969146, 2130969244, 2130969627, 2130969699, 2130969724, 2130969726, 2130969727,
          2130969803};
  public static final int[] attrSetSeven = new int[]{16843072, 2130968928, 2130969317, 2130969834, 2130969845};
  /**
   * attrSetEight holds 25 ids. Its three low-range ids come first (positions 0 to 2) because every
   * array is kept in ascending order.
   */
  public static final int[] attrSetEight = new int[]{16843039, 16843040, 16843840, 2130968667, 2130968693, 2130968694, 2130968695, 2130968696,
          2130968697, 2130968698, 2130968700, 2130968701, 2130968702, 2130968703, 2130969214, 2130969553,
          2130969554, 2130969555, 2130969724, 2130969726, 2130969727, 2130969731, 2130969834, 2130969845,
          2130969858};
  public static final int[] attrSetNine = new int[]{2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767,
          2130968768, 2130968769, 2130968770};
  /**
   * attrSetTen holds 42 ids. Its seven low-range ids fill positions 0 to 6, which shifts every
   * later id; for example, 2130968781 sits at position 7.
   */
  public static final int[] attrSetTen = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968781, 2130968782,
          2130968786, 2130968787, 2130968790, 2130968791, 2130968792, 2130968794, 2130968795, 2130968796,
          2130968797, 2130968798, 2130968799, 2130968800, 2130968805, 2130968806, 2130968807, 2130968809,
          2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130969090,
          2130969241, 2130969259, 2130969265, 2130969806, 2130969834, 2130969845, 2130969864, 2130970056,
          2130970071};
  public static final int[] attrSetEleven = new int[]{2130968780, 2130968801, 2130968802, 2130968803, 2130969831, 2130969877, 2130969879};
  public static final int[] attrSetTwelve = new int[]{2130969280, 2130969283, 2130969285, 2130969287, 2130969288};
  public static final int[] attrSetThirteen = new int[]{2130968821, 2130968824};
  public static final int[] attrSetFourteen = new int[]{2130968822, 2130969587, 2130969832};
  /**
   * attrSetFifteen holds 33 ids in ascending order, so valid positions run 0 to 32.
   */
  public static final int[] attrSetFifteen = new int[]{2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968969, 2130969117,
          2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125,
          2130969126, 2130969127, 2130969139, 2130969208, 2130969619, 2130969815, 2130969817, 2130969926,
          2130969938, 2130969940, 2130970106, 2130970108, 2130970109, 2130970116, 2130970117, 2130970120,
          2130970123};
  public static final int[] attrSetSixteen = new int[]{2130969454, 2130969455};
  public static final int[] attrSetSeventeen = new int[]{2130968667, 2130969724, 2130969731};
  public static final int[] attrSetEighteen = new int[]{2130968836, 2130969071, 2130969129, 2130969130, 2130969241, 2130969864, 2130969869};
  public static final int[] attrSetNineteen = new int[]{2130968691, 2130968692};
  /**
   * attrSetTwenty holds 17 ids. Its first entry, 16842766, is the smallest, and its last,
   * 2130970180, the largest.
   */
  public static final int[] attrSetTwenty = new int[]{16842766, 2130968667, 2130968668, 2130968707, 2130969071, 2130969090, 2130969147, 2130969148,
          2130969241, 2130969257, 2130969618, 2130969779, 2130969806, 2130969834, 2130969845, 2130969864,
          2130970180};
  public static final int[] attrSetTwentyOne = new int[]{2130968691};
  public static final int[] attrSetTwentyTwo = new int[]{2130968667, 2130969551, 2130969553, 2130969554, 2130969555};
  public static final int[] attrSetTwentyThree = new int[]{2130969252, 2130969525};
  public static final int[] attrSetTwentyFour = new int[]{16843017, 16843264, 2130969210};
  public static final int[] attrSetTwentyFive = new int[]{2130969551, 2130969553, 2130969554, 2130969555, 2130969724, 2130969726, 2130969727, 2130969729,
          2130969731};
  public static final int[] attrSetTwentySix = new int[]{2130969279, 2130969286, 2130970152, 2130970154, 2130970155};
  public static final int[] attrSetTwentySeven = new int[]{2130968936, 2130968937, 2130968952, 2130969284, 2130969288};
  public static final int[] attrSetTwentyEight = new int[]{2130968660, 2130968661, 2130968662, 2130968663, 2130968667};
  public static final int[] attrSetTwentyNine = new int[]{2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561};
  public static final int[] attrSetThirty = new int[]{16843296, 16843916, 2130969061, 2130969872, 2130969873, 2130969874, 2130969875};
  /**
   * attrSetThirtyOne holds 24 ids. Positions 2 to 5 hold the consecutive ids 16843191 to 16843194,
   * which are also positions 0 to 3 of attrSetThirtyFive.
   */
  public static final int[] attrSetThirtyOne = new int[]{16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968667, 2130968668,
          2130968979, 2130969071, 2130969258, 2130969260, 2130969262, 2130969263, 2130969266, 2130969267,
          2130969718, 2130969806, 2130969834, 2130969845, 2130969929, 2130969930, 2130970122};
  public static final int[] attrSetThirtyTwo = new int[]{16842766, 16843027, 2130968740, 2130969292, 2130969834, 2130969845};
  public static final int[] attrSetThirtyThree = new int[]{16842766, 16843027, 2130968779, 2130969292, 2130969831, 2130969834, 2130969845, 2130969879};
  public static final int[] attrSetThirtyFour = new int[]{16843277, 2130968667, 2130969009, 2130969010, 2130969011, 2130969012, 2130969706, 2130969790,
          2130970219, 2130970220, 2130970221};
  public static final int[] attrSetThirtyFive = new int[]{16843191, 16843192, 16843193, 16843194, 2130969314, 2130969328, 2130969329, 2130969336,
          2130969337, 2130969342};
  public static final int[] attrSetThirtySix = new int[]{16843237, 2130968755, 2130968781, 2130968783, 2130968784, 2130968785, 2130968786, 2130969806,
          2130969834, 2130969845, 2130969918, 2130969929, 2130969930};
  public static final int[] attrSetThirtySeven = new int[]{16843015, 2130968732, 2130968734, 2130968736, 2130968737, 2130968743, 2130968771, 2130968788,
          2130969094, 2130969101, 2130970182};
  public static final int[] attrSetThirtyEight = new int[]{2130969919, 2130969920};
  public static final int[] attrSetThirtyNine = new int[]{2130969036, 2130969038, 2130969039, 2130969041, 2130969441};
  public static final int[] attrSetForty = new int[]{2130968743, 2130970182};
  public static final int[] attrSetFortyOne = new int[]{2130969834, 2130969845};
  public static final int[] attrSetFortyTwo = new int[]{2130969006, 2130969928};
  public static final int[] attrSetFortyThree = new int[]{2130970081, 2130970082, 2130970083, 2130970084, 2130970141, 2130970142, 2130970143};
  public static final int[] attrSetFortyFour = new int[]{16843958, 16844144, 16844159, 2130969206, 2130969524};
  public static final int[] attrSetFortyFive = new int[]{16842804, 16844159, 2130969524};
  public static final int[] attrSetFortySix = new int[]{2130968667, 2130968823, 2130969430};
  public static final int[] attrSetFortySeven = new int[]{2130969545, 2130969547, 2130969699, 2130969939, 2130970107};
  public static final int[] attrSetFortyEight = new int[]{16843093, 16843097, 16843173, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111,
          2130969114, 2130969128, 2130969552, 2130969834};
  /**
   * attrSetFortyNine holds 24 ids, all in the 2130968615 to 2130969626 range.
   */
  public static final int[] attrSetFortyNine = new int[]{2130968615, 2130968667, 2130969071, 2130969253, 2130969254, 2130969261, 2130969312, 2130969313,
          2130969315, 2130969318, 2130969320, 2130969321, 2130969325, 2130969326, 2130969327, 2130969339,
          2130969340, 2130969341, 2130969342, 2130969434, 2130969435, 2130969438, 2130969624, 2130969626};
  public static final int[] attrSetFifty = new int[]{2130968835, 2130968961, 2130969106, 2130969113, 2130969115, 2130969116, 2130969233, 2130969234,
          2130969323, 2130969335, 2130969628, 2130969724, 2130969729, 2130969731, 2130969818, 2130969834,
          2130969845, 2130969936};
  /**
   * attrSetFiftyOne holds 38 ids, with four low-range ids at positions 0 to 3 followed by 34
   * higher ones.
   */
  public static final int[] attrSetFiftyOne = new int[]{16842931, 16842964, 16842973, 16843039, 2130968710, 2130969038, 2130969039, 2130969059,
          2130969071, 2130969087, 2130969233, 2130969313, 2130969316, 2130969319, 2130969320, 2130969321,
          2130969322, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
          2130969334, 2130969338, 2130969340, 2130969342, 2130969343, 2130969626, 2130969834, 2130969845,
          2130969913, 2130969932, 2130969933, 2130969934, 2130969935, 2130970131};
  public static final int[] attrSetFiftyTwo = new int[]{2130969587};
  public static final int[] attrSetFiftyThree = new int[]{2130969634, 2130970185};
  public static final int[] attrSetFiftyFour = new int[]{2130969293};
  public static final int[] attrSetFiftyFive = new int[]{2130968699};
  public static final int[] attrSetFiftySix = new int[]{16842804, 16843039, 16843087, 16843088, 2130968667, 2130969014, 2130969017, 2130969071,
          2130969209, 2130969242, 2130969520, 2130969521, 2130969699, 2130969929, 2130969930, 2130970053,
          2130970105};
  /**
   * attrSetFiftySeven holds 29 ids. Its seven low-range ids fill positions 0 to 6.
   */
  public static final int[] attrSetFiftySeven = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968635, 2130968636,
          2130968650, 2130968657, 2130968667, 2130968825, 2130968927, 2130969016, 2130969215, 2130969233,
          2130969242, 2130969268, 2130969447, 2130969786, 2130969787, 2130969819, 2130969820, 2130969821,
          2130969937, 2130969947, 2130970181, 2130970194};
  public static final int[] attrSetFiftyEight = new int[]{2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968980, 2130968981, 2130968982,
          2130968983, 2130968984};
  public static final int[] attrSetFiftyNine = new int[]{2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130969834,
          2130969845, 2130969929, 2130969930};
  public static final int[] attrSetSixty = new int[]{16843039, 16843040, 16843840, 2130968667, 2130968693, 2130968973, 2130969834, 2130969845};
  /**
   * attrSetSixtyOne holds 41 ids, the third-largest set after attrSetSixtyNine (75) and attrSetTen
   * (42).
   */
  public static final int[] attrSetSixtyOne = new int[]{16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968772, 2130969231, 2130969232,
          2130969433, 2130969436, 2130969635, 2130970078, 2130970079, 2130970080, 2130970085, 2130970086,
          2130970087, 2130970091, 2130970092, 2130970093, 2130970094, 2130970095, 2130970099, 2130970100,
          2130970101, 2130970102, 2130970136, 2130970137, 2130970138, 2130970140, 2130970144, 2130970145,
          2130970146, 2130970147, 2130970148, 2130970149, 2130970150, 2130970151, 2130970153, 2130970155};
  public static final int[] attrSetSixtyTwo = new int[]{2130969882, 2130969883, 2130969884};
  public static final int[] attrSetSixtyThree = new int[]{16843039, 2130968613, 2130968639, 2130968664, 2130968667, 2130968668, 2130969071, 2130969613,
          2130969834, 2130969845};
  public static final int[] attrSetSixtyFour = new int[]{2130970208};
  public static final int[] attrSetSixtyFive = new int[]{2130970182};
  public static final int[] attrSetSixtySix = new int[]{16842754, 16842994, 16843087};
  /**
   * attrSetSixtySeven holds 27 ids between 2130969960 and 2130969988. The run is consecutive
   * except that 2130969982 and 2130969985 are not in the set, so position N equals 2130969960 plus
   * N only up to position 21.
   */
  public static final int[] attrSetSixtySeven = new int[]{2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967,
          2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975,
          2130969976, 2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969983, 2130969984,
          2130969986, 2130969987, 2130969988};
  public static final int[] attrSetSixtyEight = new int[]{2130970061};
  /**
   * attrSetSixtyNine holds 75 ids (positions 0 to 74). Position 74 holds 2130969946, the last id,
   * which attrSetSixtyNineIndex74 names.
   */
  public static final int[] attrSetSixtyNine = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968715, 2130968716,
          2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724,
          2130968725, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968993,
          2130968994, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085,
          2130969086, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969102,
          2130969103, 2130969112, 2130969236, 2130969237, 2130969238, 2130969239, 2130969245, 2130969246,
          2130969247, 2130969248, 2130969249, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739,
          2130969750, 2130969751, 2130969752, 2130969775, 2130969776, 2130969777, 2130969834, 2130969845,
          2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969944,
          2130969945, 2130969946};
  public static final int[] attrSetSeventy = new int[]{16842804, 2130969088, 2130969089};
  /**
   * attrSetSeventyOne holds nine ids. Position 0 is 16842804, the same id that opens attrSetTen
   * and attrSetSeventy.
   */
  public static final int[] attrSetSeventyOne = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968667, 2130969863};
}
