/*
 * Holds app-wide settings as public static fields: flags that ADMgr reads (release, first_in,
 * channel_id) and per-platform ids. print logs every public field.
 */
package s;

import android.util.Log;

import java.lang.reflect.Field;

public class C {
    public static String user_id;
    public static boolean release, test_ad, first_in;
    public static int channel_id;

    public static String appname;
    public static String ks_appid;
    public static String ks_open;
    public static String ks_inter;
    public static String ks_reward;

    public static String tt_appid;
    public static String tt_open;
    public static String tt_ban;
    public static String tt_inter;
    public static String tt_reward;

    public static String gdt_appid;
    public static String gdt_open;
    public static String gdt_ban;
    public static String gdt_inter;
    public static String gdt_reward;

    /**
     * getFields returns public fields only; each static value is read with a null target and
     * logged as name=value, and any field that fails to read is skipped silently.
     */
    public static void print() {
        Class<C> app_config_class = C.class;
        Field[] fields = app_config_class.getFields();
        for (Field field : fields){
            try {
                Object object = field.get(null);
                Log.i("C", field.getName() + "=" + object);
            }catch (Exception e){
            }
        }
    }
}
