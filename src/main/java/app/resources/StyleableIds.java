/*
 * Holds fixed tables of int ids as arrays, plus int constants that give positions within those
 * arrays. Each INDEX_<NAME>_<n> constant equals n and is meant as an offset into STYLEABLE_<NAME>.
 * Nothing in the code ties a constant to its array; only the shared name pairs them. Nothing here
 * changes at run time: every field is set once when the class is initialized. Every array is in
 * strictly ascending id order, and several ids appear in more than one array at different
 * positions.
 */
package app.resources;

/** Attribute id sets and the position of each attribute within its set. */
public final class StyleableIds {
    /**
     * STYLEABLE_ALPHA holds 29 ids, so valid positions run from 0 to 28. The INDEX_ALPHA constants
     * below name only 18 of them (0-3, 7, 9, 10, 12-15, 17, 20, 22 and 25-28), so the other
     * positions have no named offset. The field is final only as a reference, so a write such as
     * STYLEABLE_ALPHA[0] = x would change the one shared array for every reader.
     */
    public static final int[] STYLEABLE_ALPHA = {0x7f030031, 0x7f030032, 0x7f030033, 0x7f030076, 0x7f030077, 0x7f030078, 0x7f030079, 0x7f03007a, 0x7f03007b, 0x7f030083, 0x7f030088, 0x7f030089, 0x7f03009c, 0x7f0300ad, 0x7f0300ae, 0x7f0300af, 0x7f0300b0, 0x7f0300b1, 0x7f0300b8, 0x7f0300bb, 0x7f030107, 0x7f03010f, 0x7f03011a, 0x7f03011d, 0x7f03011e, 0x7f03013a, 0x7f03013d, 0x7f030159, 0x7f030162};
    /**
     * This single id, 0x010100b3, also opens STYLEABLE_YANKEE, where it likewise sits at position
     * 0.
     */
    public static final int[] STYLEABLE_BRAVO = {0x010100b3};
    public static final int[] STYLEABLE_CHARLIE = {0x0101013f};
    /**
     * STYLEABLE_DELTA has zero elements, so any index into it, even 0, throws
     * ArrayIndexOutOfBoundsException, and no INDEX_DELTA constant is declared.
     */
    public static final int[] STYLEABLE_DELTA = {};
    /**
     * An index is only meaningful with the array it was named for. For example, 0x7f030162 is the
     * last id both here and in STYLEABLE_ALPHA, yet it sits at position 5 in this six-element
     * array and at 28 in ALPHA. There is no INDEX_ECHO_1, so position 1 (0x7f030032) has no named
     * offset.
     */
    public static final int[] STYLEABLE_ECHO = {0x7f030031, 0x7f030032, 0x7f030054, 0x7f0300ad, 0x7f03013d, 0x7f030162};
    /**
     * FOXTROT has no INDEX constants in this class. The same holds for HOTEL, INDIA, JULIET,
     * QUEBEC, SIERRA, TANGO, UNIFORM, VICTOR, WHISKEY, THETA, OMICRON, RHO, SIGMA and the empty
     * DELTA, so no position in them has a named offset here.
     */
    public static final int[] STYLEABLE_FOXTROT = {0x7f03009e, 0x7f0300b9};
    public static final int[] STYLEABLE_GOLF = {0x010100f2, 0x7f030041, 0x7f030042, 0x7f0300fc, 0x7f0300fd, 0x7f03010c, 0x7f03012f, 0x7f030130};
    /**
     * STYLEABLE_HOTEL and STYLEABLE_OMICRON list the same six ids in the same order, but they are
     * distinct array objects. Writing an element of one leaves the other unchanged, and they
     * compare equal under Arrays.equals but not under ==.
     */
    public static final int[] STYLEABLE_HOTEL = {0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d};
    public static final int[] STYLEABLE_INDIA = {0x010100d0, 0x01010199};
    public static final int[] STYLEABLE_JULIET = {0x01010199, 0x01010449, 0x0101044a, 0x0101044b};
    /**
     * KILO has four ids, but its INDEX constants start at 1, so position 0 (0x01010119) has no
     * named offset.
     */
    public static final int[] STYLEABLE_KILO = {0x01010119, 0x7f030135, 0x7f030157, 0x7f030158};
    public static final int[] STYLEABLE_LIMA = {0x01010142, 0x7f030154, 0x7f030155, 0x7f030156};
    public static final int[] STYLEABLE_MIKE = {0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393};
    /**
     * NOVEMBER holds 21 ids at positions 0-20. Its INDEX constants name 1-14, 17 and 18, and skip
     * 0, 15, 16, 19 and 20.
     */
    public static final int[] STYLEABLE_NOVEMBER = {0x01010034, 0x7f03002c, 0x7f03002d, 0x7f03002e, 0x7f03002f, 0x7f030030, 0x7f03008d, 0x7f03008e, 0x7f03008f, 0x7f030090, 0x7f030092, 0x7f030093, 0x7f030094, 0x7f030095, 0x7f03009f, 0x7f0300a1, 0x7f0300a9, 0x7f0300bd, 0x7f0300f7, 0x7f030143, 0x7f03014e};
    /**
     * STYLEABLE_OSCAR is the largest array, with 125 ids at positions 0-124. Only positions 0, 1,
     * 84 and 114-124 get INDEX constants. For example, INDEX_OSCAR_84 selects 0x7f030116 and
     * INDEX_OSCAR_124 selects the last id, 0x7f030177, so one insertion before position 84 moves
     * both.
     */
    public static final int[] STYLEABLE_OSCAR = {0x01010057, 0x010100ae, 0x7f030000, 0x7f030001, 0x7f030002, 0x7f030003, 0x7f030004, 0x7f030005, 0x7f030006, 0x7f030007, 0x7f030008, 0x7f030009, 0x7f03000a, 0x7f03000b, 0x7f03000c, 0x7f03000e, 0x7f03000f, 0x7f030010, 0x7f030011, 0x7f030012, 0x7f030013, 0x7f030014, 0x7f030015, 0x7f030016, 0x7f030017, 0x7f030018, 0x7f030019, 0x7f03001a, 0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e, 0x7f030021, 0x7f030022, 0x7f030023, 0x7f030024, 0x7f030025, 0x7f03002b, 0x7f030039, 0x7f03003a, 0x7f03003b, 0x7f03003c, 0x7f03003d, 0x7f03003e, 0x7f030044, 0x7f030045, 0x7f030050, 0x7f030051, 0x7f030058, 0x7f030059, 0x7f03005a, 0x7f03005b, 0x7f03005c, 0x7f03005d, 0x7f03005e, 0x7f03005f, 0x7f030060, 0x7f030062, 0x7f030081, 0x7f030085, 0x7f030086, 0x7f030087, 0x7f03008a, 0x7f03008c, 0x7f030097, 0x7f030098, 0x7f030099, 0x7f03009a, 0x7f03009b, 0x7f0300af, 0x7f0300b7, 0x7f0300f8, 0x7f0300f9, 0x7f0300fa, 0x7f0300fb, 0x7f0300fe, 0x7f0300ff, 0x7f030100, 0x7f030101, 0x7f030102, 0x7f030103, 0x7f030104, 0x7f030105, 0x7f030106, 0x7f030116, 0x7f030117, 0x7f030118, 0x7f030119, 0x7f03011b, 0x7f030121, 0x7f030122, 0x7f030123, 0x7f030124, 0x7f030128, 0x7f030129, 0x7f03012a, 0x7f03012b, 0x7f030132, 0x7f030133, 0x7f030141, 0x7f030144, 0x7f030145, 0x7f030146, 0x7f030147, 0x7f030148, 0x7f030149, 0x7f03014a, 0x7f03014b, 0x7f03014c, 0x7f03014d, 0x7f030163, 0x7f030164, 0x7f030165, 0x7f030166, 0x7f03016c, 0x7f03016e, 0x7f03016f, 0x7f030170, 0x7f030171, 0x7f030172, 0x7f030173, 0x7f030174, 0x7f030175, 0x7f030176, 0x7f030177};
    public static final int[] STYLEABLE_PAPA = {0x7f030026};
    public static final int[] STYLEABLE_QUEBEC = {0x010101a5, 0x0101031f, 0x7f030027};
    public static final int[] STYLEABLE_ROMEO = {0x01010107, 0x7f03003f, 0x7f030046, 0x7f030047};
    public static final int[] STYLEABLE_SIERRA = {0x7f030029, 0x7f03002a, 0x7f030036, 0x7f030057, 0x7f030091, 0x7f0300ab, 0x7f030131, 0x7f030150};
    public static final int[] STYLEABLE_TANGO = {0x7f0300a2, 0x7f0300a3, 0x7f0300a4, 0x7f0300a5, 0x7f0300a6, 0x7f0300a7};
    public static final int[] STYLEABLE_UNIFORM = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0300a0, 0x7f0300a8, 0x7f0300a9, 0x7f0300aa, 0x7f03016b};
    public static final int[] STYLEABLE_VICTOR = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};
    public static final int[] STYLEABLE_WHISKEY = {0x010101a5, 0x01010514};
    public static final int[] STYLEABLE_XRAY = {0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7f030089, 0x7f03008b, 0x7f03010a, 0x7f03012d};
    public static final int[] STYLEABLE_YANKEE = {0x010100b3, 0x010100f4, 0x010100f5, 0x01010181};
    public static final int[] STYLEABLE_ZULU = {0x010102ac, 0x010102ad};
    public static final int[] STYLEABLE_BETA = {0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0};
    /**
     * GAMMA holds 23 ids and has an INDEX constant for every position, 0-22. BRAVO, CHARLIE, GOLF,
     * LIMA, MIKE, PAPA, ROMEO, XRAY, ZULU, BETA, IOTA, KAPPA, LAMBDA, PSI and OMEGA are also fully
     * covered, each from 0 to its length minus one.
     */
    public static final int[] STYLEABLE_GAMMA = {0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x7f03000d, 0x7f03001f, 0x7f030020, 0x7f030028, 0x7f030075, 0x7f0300b2, 0x7f0300b3, 0x7f030110, 0x7f03012c, 0x7f030167};
    public static final int[] STYLEABLE_EPSILON = {0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130, 0x01010131, 0x7f03011c, 0x7f030138};
    public static final int[] STYLEABLE_ZETA = {0x01010176, 0x010102c9, 0x7f030111};
    public static final int[] STYLEABLE_THETA = {0x7f030136};
    public static final int[] STYLEABLE_IOTA = {0x7f030112, 0x7f030115};
    public static final int[] STYLEABLE_KAPPA = {0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7f030053, 0x7f030071, 0x7f030084, 0x7f0300ac, 0x7f0300b4, 0x7f0300be, 0x7f03011f, 0x7f030120, 0x7f030126, 0x7f030127, 0x7f030139, 0x7f03013e, 0x7f03016d};
    public static final int[] STYLEABLE_LAMBDA = {0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f03011a};
    public static final int[] STYLEABLE_OMICRON = {0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d};
    public static final int[] STYLEABLE_RHO = {0x01010199};
    public static final int[] STYLEABLE_SIGMA = {0x01010124, 0x01010125, 0x01010142, 0x7f03012e, 0x7f030134, 0x7f03013f, 0x7f030140, 0x7f030142, 0x7f030151, 0x7f030152, 0x7f030153, 0x7f030168, 0x7f030169, 0x7f03016a};
    /**
     * TAU holds 16 ids, and INDEX_TAU covers 0-5 and 10-15, skipping 6 to 9. Its last four ids
     * (0x7f0300a1, 0x7f0300a9, 0x7f030143, 0x7f03014e) also appear in NOVEMBER at positions 15,
     * 16, 19 and 20, so the same id needs a different index in each array.
     */
    public static final int[] STYLEABLE_TAU = {0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585, 0x7f0300a1, 0x7f0300a9, 0x7f030143, 0x7f03014e};
    /**
     * UPSILON holds 30 ids, and every position except 1 has an INDEX constant, up to
     * INDEX_UPSILON_29 for the last. Its run 0x7f030076-0x7f03007b sits at positions 5-10 here but
     * at 3-8 in ALPHA.
     */
    public static final int[] STYLEABLE_UPSILON = {0x010100af, 0x01010140, 0x7f030040, 0x7f030055, 0x7f030056, 0x7f030076, 0x7f030077, 0x7f030078, 0x7f030079, 0x7f03007a, 0x7f03007b, 0x7f030107, 0x7f030108, 0x7f030109, 0x7f03010b, 0x7f03010d, 0x7f03010e, 0x7f03011a, 0x7f03013a, 0x7f03013b, 0x7f03013c, 0x7f030159, 0x7f03015a, 0x7f03015b, 0x7f03015c, 0x7f03015d, 0x7f03015e, 0x7f03015f, 0x7f030160, 0x7f030161};
    /**
     * PHI holds five ids, but only positions 0 and 4 are named.
     */
    public static final int[] STYLEABLE_PHI = {0x01010000, 0x010100da, 0x7f030113, 0x7f030114, 0x7f03014f};
    public static final int[] STYLEABLE_PSI = {0x010100d4, 0x7f030034, 0x7f030035};
    public static final int[] STYLEABLE_OMEGA = {0x010100d0, 0x010100f2, 0x010100f3};

    /**
     * These constants are static final ints initialized with literals, so Java copies their values
     * into each class that reads them. After a value changes here, code compiled against the old
     * value keeps using it until it is rebuilt. Each constant's value equals the number at the end
     * of its name.
     */
    public static final int INDEX_ALPHA_0 = 0;
    public static final int INDEX_ALPHA_1 = 1;
    public static final int INDEX_ALPHA_2 = 2;
    public static final int INDEX_ALPHA_3 = 3;
    public static final int INDEX_ALPHA_7 = 7;
    public static final int INDEX_ALPHA_9 = 9;
    public static final int INDEX_ALPHA_10 = 10;
    public static final int INDEX_ALPHA_12 = 12;
    public static final int INDEX_ALPHA_13 = 13;
    public static final int INDEX_ALPHA_14 = 14;
    public static final int INDEX_ALPHA_15 = 15;
    public static final int INDEX_ALPHA_17 = 17;
    public static final int INDEX_ALPHA_20 = 20;
    public static final int INDEX_ALPHA_22 = 22;
    public static final int INDEX_ALPHA_25 = 25;
    public static final int INDEX_ALPHA_26 = 26;
    public static final int INDEX_ALPHA_27 = 27;
    public static final int INDEX_ALPHA_28 = 28;
    /**
     * Every array is kept in strictly ascending order, so a new id goes at its sorted position,
     * which shifts each later element up by one. For example, inserting an id into ROMEO between
     * 0x01010107 and 0x7f03003f moves 0x7f03003f from 1 to 2. INDEX_ROMEO_1 through INDEX_ROMEO_3
     * would then select the wrong ids unless each is raised by one.
     */
    public static final int INDEX_BRAVO_0 = 0;
    public static final int INDEX_CHARLIE_0 = 0;
    public static final int INDEX_ECHO_0 = 0;
    public static final int INDEX_ECHO_2 = 2;
    public static final int INDEX_ECHO_3 = 3;
    public static final int INDEX_ECHO_4 = 4;
    public static final int INDEX_ECHO_5 = 5;
    public static final int INDEX_GOLF_0 = 0;
    public static final int INDEX_GOLF_1 = 1;
    public static final int INDEX_GOLF_2 = 2;
    public static final int INDEX_GOLF_3 = 3;
    public static final int INDEX_GOLF_4 = 4;
    public static final int INDEX_GOLF_5 = 5;
    public static final int INDEX_GOLF_6 = 6;
    public static final int INDEX_GOLF_7 = 7;
    public static final int INDEX_KILO_1 = 1;
    public static final int INDEX_KILO_2 = 2;
    public static final int INDEX_KILO_3 = 3;
    public static final int INDEX_LIMA_0 = 0;
    public static final int INDEX_LIMA_1 = 1;
    public static final int INDEX_LIMA_2 = 2;
    public static final int INDEX_LIMA_3 = 3;
    public static final int INDEX_MIKE_0 = 0;
    public static final int INDEX_MIKE_1 = 1;
    public static final int INDEX_MIKE_2 = 2;
    public static final int INDEX_MIKE_3 = 3;
    public static final int INDEX_MIKE_4 = 4;
    public static final int INDEX_MIKE_5 = 5;
    public static final int INDEX_MIKE_6 = 6;
    public static final int INDEX_NOVEMBER_1 = 1;
    public static final int INDEX_NOVEMBER_2 = 2;
    public static final int INDEX_NOVEMBER_3 = 3;
    public static final int INDEX_NOVEMBER_4 = 4;
    public static final int INDEX_NOVEMBER_5 = 5;
    public static final int INDEX_NOVEMBER_6 = 6;
    public static final int INDEX_NOVEMBER_7 = 7;
    public static final int INDEX_NOVEMBER_8 = 8;
    public static final int INDEX_NOVEMBER_9 = 9;
    public static final int INDEX_NOVEMBER_10 = 10;
    public static final int INDEX_NOVEMBER_11 = 11;
    public static final int INDEX_NOVEMBER_12 = 12;
    public static final int INDEX_NOVEMBER_13 = 13;
    public static final int INDEX_NOVEMBER_14 = 14;
    public static final int INDEX_NOVEMBER_17 = 17;
    public static final int INDEX_NOVEMBER_18 = 18;
    public static final int INDEX_OSCAR_0 = 0;
    public static final int INDEX_OSCAR_1 = 1;
    /**
     * The jump from 1 to 84 leaves positions 2 through 83 of OSCAR without a named offset.
     */
    public static final int INDEX_OSCAR_84 = 84;
    public static final int INDEX_OSCAR_114 = 114;
    public static final int INDEX_OSCAR_115 = 115;
    public static final int INDEX_OSCAR_116 = 116;
    public static final int INDEX_OSCAR_117 = 117;
    public static final int INDEX_OSCAR_118 = 118;
    public static final int INDEX_OSCAR_119 = 119;
    public static final int INDEX_OSCAR_120 = 120;
    public static final int INDEX_OSCAR_121 = 121;
    public static final int INDEX_OSCAR_122 = 122;
    public static final int INDEX_OSCAR_123 = 123;
    public static final int INDEX_OSCAR_124 = 124;
    public static final int INDEX_PAPA_0 = 0;
    public static final int INDEX_ROMEO_0 = 0;
    public static final int INDEX_ROMEO_1 = 1;
    public static final int INDEX_ROMEO_2 = 2;
    public static final int INDEX_ROMEO_3 = 3;
    public static final int INDEX_XRAY_0 = 0;
    public static final int INDEX_XRAY_1 = 1;
    public static final int INDEX_XRAY_2 = 2;
    public static final int INDEX_XRAY_3 = 3;
    public static final int INDEX_XRAY_4 = 4;
    public static final int INDEX_XRAY_5 = 5;
    public static final int INDEX_XRAY_6 = 6;
    public static final int INDEX_XRAY_7 = 7;
    public static final int INDEX_XRAY_8 = 8;
    /**
     * YANKEE holds four ids, so positions 1 and 2 are unnamed and INDEX_YANKEE_3 is its last slot.
     */
    public static final int INDEX_YANKEE_0 = 0;
    public static final int INDEX_YANKEE_3 = 3;
    public static final int INDEX_ZULU_0 = 0;
    public static final int INDEX_ZULU_1 = 1;
    public static final int INDEX_BETA_0 = 0;
    public static final int INDEX_BETA_1 = 1;
    public static final int INDEX_BETA_2 = 2;
    public static final int INDEX_BETA_3 = 3;
    public static final int INDEX_BETA_4 = 4;
    public static final int INDEX_BETA_5 = 5;
    public static final int INDEX_GAMMA_0 = 0;
    public static final int INDEX_GAMMA_1 = 1;
    public static final int INDEX_GAMMA_2 = 2;
    public static final int INDEX_GAMMA_3 = 3;
    public static final int INDEX_GAMMA_4 = 4;
    public static final int INDEX_GAMMA_5 = 5;
    public static final int INDEX_GAMMA_6 = 6;
    public static final int INDEX_GAMMA_7 = 7;
    public static final int INDEX_GAMMA_8 = 8;
    public static final int INDEX_GAMMA_9 = 9;
    public static final int INDEX_GAMMA_10 = 10;
    public static final int INDEX_GAMMA_11 = 11;
    public static final int INDEX_GAMMA_12 = 12;
    public static final int INDEX_GAMMA_13 = 13;
    public static final int INDEX_GAMMA_14 = 14;
    public static final int INDEX_GAMMA_15 = 15;
    public static final int INDEX_GAMMA_16 = 16;
    public static final int INDEX_GAMMA_17 = 17;
    public static final int INDEX_GAMMA_18 = 18;
    public static final int INDEX_GAMMA_19 = 19;
    public static final int INDEX_GAMMA_20 = 20;
    public static final int INDEX_GAMMA_21 = 21;
    public static final int INDEX_GAMMA_22 = 22;
    /**
     * EPSILON holds nine ids, and only 1, 5, 7 and 8 are named, with 8 being the last.
     */
    public static final int INDEX_EPSILON_1 = 1;
    public static final int INDEX_EPSILON_5 = 5;
    public static final int INDEX_EPSILON_7 = 7;
    public static final int INDEX_EPSILON_8 = 8;
    /**
     * ZETA holds three ids, so INDEX_ZETA_2 is its last slot and position 1 has no constant.
     */
    public static final int INDEX_ZETA_0 = 0;
    public static final int INDEX_ZETA_2 = 2;
    public static final int INDEX_IOTA_0 = 0;
    public static final int INDEX_IOTA_1 = 1;
    public static final int INDEX_KAPPA_0 = 0;
    public static final int INDEX_KAPPA_1 = 1;
    public static final int INDEX_KAPPA_2 = 2;
    public static final int INDEX_KAPPA_3 = 3;
    public static final int INDEX_KAPPA_4 = 4;
    public static final int INDEX_KAPPA_5 = 5;
    public static final int INDEX_KAPPA_6 = 6;
    public static final int INDEX_KAPPA_7 = 7;
    public static final int INDEX_KAPPA_8 = 8;
    public static final int INDEX_KAPPA_9 = 9;
    public static final int INDEX_KAPPA_10 = 10;
    public static final int INDEX_KAPPA_11 = 11;
    public static final int INDEX_KAPPA_12 = 12;
    public static final int INDEX_KAPPA_13 = 13;
    public static final int INDEX_KAPPA_14 = 14;
    public static final int INDEX_KAPPA_15 = 15;
    public static final int INDEX_KAPPA_16 = 16;
    public static final int INDEX_LAMBDA_0 = 0;
    public static final int INDEX_LAMBDA_1 = 1;
    public static final int INDEX_LAMBDA_2 = 2;
    public static final int INDEX_LAMBDA_3 = 3;
    public static final int INDEX_LAMBDA_4 = 4;
    public static final int INDEX_TAU_0 = 0;
    public static final int INDEX_TAU_1 = 1;
    public static final int INDEX_TAU_2 = 2;
    public static final int INDEX_TAU_3 = 3;
    public static final int INDEX_TAU_4 = 4;
    public static final int INDEX_TAU_5 = 5;
    public static final int INDEX_TAU_10 = 10;
    public static final int INDEX_TAU_11 = 11;
    public static final int INDEX_TAU_12 = 12;
    public static final int INDEX_TAU_13 = 13;
    public static final int INDEX_TAU_14 = 14;
    public static final int INDEX_TAU_15 = 15;
    public static final int INDEX_UPSILON_0 = 0;
    public static final int INDEX_UPSILON_2 = 2;
    public static final int INDEX_UPSILON_3 = 3;
    public static final int INDEX_UPSILON_4 = 4;
    public static final int INDEX_UPSILON_5 = 5;
    public static final int INDEX_UPSILON_6 = 6;
    public static final int INDEX_UPSILON_7 = 7;
    public static final int INDEX_UPSILON_8 = 8;
    public static final int INDEX_UPSILON_9 = 9;
    public static final int INDEX_UPSILON_10 = 10;
    public static final int INDEX_UPSILON_11 = 11;
    public static final int INDEX_UPSILON_12 = 12;
    public static final int INDEX_UPSILON_13 = 13;
    public static final int INDEX_UPSILON_14 = 14;
    public static final int INDEX_UPSILON_15 = 15;
    public static final int INDEX_UPSILON_16 = 16;
    public static final int INDEX_UPSILON_17 = 17;
    public static final int INDEX_UPSILON_18 = 18;
    public static final int INDEX_UPSILON_19 = 19;
    public static final int INDEX_UPSILON_20 = 20;
    public static final int INDEX_UPSILON_21 = 21;
    public static final int INDEX_UPSILON_22 = 22;
    public static final int INDEX_UPSILON_23 = 23;
    public static final int INDEX_UPSILON_24 = 24;
    public static final int INDEX_UPSILON_25 = 25;
    public static final int INDEX_UPSILON_26 = 26;
    public static final int INDEX_UPSILON_27 = 27;
    public static final int INDEX_UPSILON_28 = 28;
    public static final int INDEX_UPSILON_29 = 29;
    public static final int INDEX_PHI_0 = 0;
    public static final int INDEX_PHI_4 = 4;
    public static final int INDEX_PSI_0 = 0;
    public static final int INDEX_PSI_1 = 1;
    public static final int INDEX_PSI_2 = 2;
    /**
     * OMEGA's three ids are all named, so INDEX_OMEGA_2 is the highest valid position, and any
     * larger index into STYLEABLE_OMEGA throws ArrayIndexOutOfBoundsException.
     */
    public static final int INDEX_OMEGA_0 = 0;
    public static final int INDEX_OMEGA_1 = 1;
    public static final int INDEX_OMEGA_2 = 2;
}
