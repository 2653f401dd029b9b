/*
 * Robolectric tests of DBHelper against the idiom database asset. open copies the asset to the
 * app's database path "102" when the file is missing, and reuses the file when it is there. The
 * lookups return JSON rows, first columns, or an empty string or list when nothing matches. A copy
 * that fails partway makes openDatabase give null and leaves no file.
 */
package s.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void openCopiesTheAssetThenFindsIdioms() throws Exception {
        // Each test starts with no database file, so the first open must create it.
        File file = app.getDatabasePath("102");
        assertFalse(file.exists());
        DBHelper db = new DBHelper(app);
        db.open();
        assertTrue(file.exists());

        // find_cy returns the matching row as a JSON string with name and jieshi, or an empty
        // string when nothing matches.
        JSONObject row = new JSONObject(db.find_cy("画蛇添足"));
        assertEquals("画蛇添足", row.getString("name"));
        assertTrue(row.getString("jieshi").startsWith("画蛇时"));
        assertEquals("", db.find_cy("不存在"));

        // Idioms that are not found are skipped: three are asked for and two come back.
        List<JSONObject> found = db.find_in_cyxxx_ciku(new String[]{"一心一意", "不存在", "对牛弹琴"});
        assertEquals(2, found.size());
        for (JSONObject obj : found) {
            assertTrue(Arrays.asList("一心一意", "对牛弹琴").contains(obj.getString("cy")));
            assertFalse(obj.getString("jieshi").isEmpty());
        }
        db.close();
        // A second close in a row is allowed.
        db.close();

        // A second open uses the file already there, not a fresh copy of the asset.
        SQLiteDatabase direct = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The row goes straight into the file, so it can only be found after the next open if that
        // open reused the file.
        direct.execSQL("insert into cy_dict (name, jieshi) values (?, ?)", new Object[]{"新词", "加入的"});
        direct.close();
        db.open();
        assertEquals("加入的", new JSONObject(db.find_cy("新词")).getString("jieshi"));
        db.close();
    }

    @Test
    public void queriesReturnTheFirstColumn() {
        DBHelper db = new DBHelper(app);
        db.open();
        // find_line takes the rowid as a string and returns the row's first column, or an empty
        // string for a missing row.
        assertEquals("画蛇添足", db.find_line("cy_dict", "2"));
        assertEquals("", db.find_line("cy_dict", "99"));
        // query_one returns the first column of the first row, ignoring the other columns.
        assertEquals("守株待兔", db.query_one("select name, jieshi from cy_dict where rowid = 3"));
        assertEquals(Arrays.asList("一心一意", "画蛇添足"),
                db.query_list("select name from cy_dict where rowid < 3 order by rowid"));
        // A query with no rows gives an empty list.
        assertTrue(db.query_list("select name from cy_dict where 0").isEmpty());
        db.close();
    }

    /** Assets whose stream gives 4096 bytes and then fails, as a copy that breaks partway does. */
    @Implements(AssetManager.class)
    public static class ShadowBrokenAssets extends ShadowArscAssetManager14 {
        @Implementation
        protected InputStream open(String fileName) {
            return new InputStream() {
                int left = 4096;

                @Override
                public int read() throws IOException {
                    // Each of the first 4096 reads gives a zero byte; every read after that
                    // throws.
                    if (left-- > 0) {
                        return 0;
                    }
                    throw new IOException("read failed");
                }
            };
        }
    }

    @Test
    @Config(shadows = ShadowBrokenAssets.class)
    public void aFailedCopyLeavesNoFile() {
        DBHelper db = new DBHelper(app);
        // openDatabase gives null when the copy fails, and the partly written file is deleted.
        assertNull(db.openDatabase());
        assertFalse(app.getDatabasePath("102").exists());
    }
}
