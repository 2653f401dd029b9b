/*
 * Integer channel ids compared against C.channel_id, as in ADMgr's Ch.hw check.
 */
package s;

public class Ch {
    public static final int
            ios = 1,
            gg = 2,
            test = 3,
            tp = 4,
            hw = 5,
            op = 6,
            vv = 7,
            mi = 8,
            qq = 9,
            qh = 10,
            al = 11
    ;
}
