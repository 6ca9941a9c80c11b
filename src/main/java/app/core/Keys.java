/*
 * Named long constants whose names end in their own values. As static final fields initialised
 * with constants, they are compile-time constants that the compiler copies into the code that uses
 * them, so changing a value means recompiling every user. They are listed in no numeric order.
 */
package app.core;

public class Keys {
    public static final long CODE_4 = 4;
    public static final long CODE_1020 = 1020;
    public static final long CODE_21 = 21;
    public static final long CODE_13 = 13;
    public static final long CODE_18 = 18;
    public static final long CODE_3 = 3;
    public static final long CODE_11 = 11;
    public static final long CODE_1 = 1;
    public static final long CODE_2 = 2;
    public static final long CODE_15 = 15;
    public static final long CODE_7 = 7;
    public static final long CODE_9 = 9;
    public static final long CODE_19 = 19;
    public static final long CODE_3011 = 3011;
    public static final long CODE_40043 = 40043;
    public static final long CODE_3994 = 3994;
    public static final long CODE_3996 = 3996;
    public static final long CODE_40040 = 40040;
    public static final long CODE_3203 = 3203;
    public static final long CODE_4035 = 4035;
    public static final long CODE_3013 = 3013;
    public static final long CODE_8550 = 8550;
    public static final long CODE_5001 = 5001;
    public static final long CODE_3002 = 3002;
    public static final long CODE_3041 = 3041;
    public static final long CODE_4038 = 4038;
    public static final long CODE_3012 = 3012;
    public static final long CODE_40042 = 40042;
    public static final long CODE_3995 = 3995;
    public static final long CODE_3997 = 3997;
    public static final long CODE_3014 = 3014;
    public static final long CODE_40041 = 40041;
    public static final long CODE_40039 = 40039;
    public static final long CODE_1005 = 1005;
    public static final long CODE_5 = 5;
}
