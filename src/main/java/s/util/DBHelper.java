/*
 * Opens a SQLite database that ships as an app asset and runs lookups on it. On first use,
 * openDatabase copies the asset of the same name into the app's database path; after that it opens
 * the copy. open() stores that handle in the shared database field, and every query method reads
 * through it, so open() must come first and close() ends use. Queries return either the first
 * column of one row, the first column of all rows, or rows as JSON, with "" or an empty list when
 * nothing matches.
 */
package s.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DBHelper {

    private Context context;
    private String db_name = "102";
    /**
     * Null until open() succeeds and again after close(); every query method dereferences it
     * without a check.
     */
    private SQLiteDatabase database;

    static void log(String text) {
        Log.i("DBOpenHelper", text);
    }

    //构造函数传入Context
    public DBHelper(Context context) {
        this.context = context;
    }

    /**
     * description: 获取数据库
     * 传入存储地址，判断是否存在数据库，不存在则把assets目录下数据库文件拷贝到该位置，存在直接打开
     */

    public SQLiteDatabase openDatabase() {
        //从data安装目录，指定路径下读取数据库
        File dbFile = context.getDatabasePath(db_name);//获取数据库文件地址，调用context.getDatabasePath()传入数据库名
        File parentDir = dbFile.getParentFile();//获取上一级目录对象
        // A file left by an earlier copy is opened as it is, so the asset is never copied over an
        // existing database.
        if (dbFile.exists()) {//判断文件是否存在
            log("存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        } else {
            //在相应的目录下，创建一般创建好了，如果没有创建好，我们创建下
            if (parentDir.mkdir()) {
                log("创建目录成功");
            } else {
                log("创建目录失败");
            }
            //利用流，把文件拷贝到相应的目录下
            //获取相应的流
            // The asset has the same name as the database file, db_name. Both streams close on
            // success and on failure.
            try (InputStream is = context.getAssets().open(db_name);//用输入流打开assets目录下打开数据库文件
                 //指定文件输出流
                 FileOutputStream fos = new FileOutputStream(dbFile)) {//指定输出文件流
                //开始写
                int len = 0;
                byte[] buffer = new byte[1 << 19];//512kb
                // read returns -1 at end of stream, which ends the loop; each chunk writes only
                // the len bytes actually read.
                while ((len = is.read(buffer)) > 0) {//读取输入流
                    fos.write(buffer, 0, len);//写入输出流
                }
                fos.flush();//刷新输出流
                log(dbFile.getAbsolutePath() + "拷贝成功");
            } catch (IOException e) {
                e.printStackTrace();
                // A partial copy is removed, so that the next open copies the asset again.
                dbFile.delete();
                return null;
            }
            //数据库拷贝完后，在重新调用该方法
            return openDatabase();
        }
    }

    public void open() {
        // This is null when the asset copy failed.
        database = openDatabase();
    }

    public void close() {
        if (database != null) {
            database.close();
            // Clearing the field makes a second close() do nothing.
            database = null;
        }
    }

    public String find_line(String tab, String id) {
        // Table and id are inserted as text, e.g. tab "t" and id "5" give "select * from t where
        // rowid == 5"; the result is that row's first column, or "" if there is no such row.
        String sql = String.format("select * from %s where rowid == %s", tab, id);
        Cursor cursor = database.rawQuery(sql, null);
        String result = "";
        if (cursor.moveToFirst()) {
            result = cursor.getString(0);
        }
        cursor.close();
        return result;
    }

    // excu sql , return one
    public String query_one(String sql) {
        Cursor cursor = database.rawQuery(sql, null);
        String result = "";
        if (cursor.moveToFirst()) {
            result = cursor.getString(0);
        }
        cursor.close();
        return result;
    }


    public List<String> query_list(String sql) {
        List<String> res = new ArrayList<String>();
        Cursor cursor = database.rawQuery(sql, null);
        // The cursor starts before the first row, so moveToNext visits each row in turn.
        while (cursor.moveToNext()) {
            res.add(cursor.getString(0));
        }
        cursor.close();
        return res;
    }

    // return cy row as json string or ""
    public String find_cy(String cy) {
        String sql = "select * from cy_dict where name == ?";
        // The name is bound as a parameter; only the first matching row is converted, with column
        // names as keys and every value read as a string.
        Cursor cursor = database.rawQuery(sql, new String[]{cy});
        if (cursor.moveToFirst()) {
            JSONObject json_res = new JSONObject();
            int columnCount = cursor.getColumnCount();
            try {
                for (int i = 0; i < columnCount; ++i) {
                    json_res.put(cursor.getColumnName(i), cursor.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            cursor.close();
            return json_res.toString();
        } else {
            cursor.close();
            return "";
        }
    }

    public List<JSONObject> find_in_cyxxx_ciku(String[] cys) {
        // There is one placeholder per name, e.g. three names give "in (?,?,?)", bound in order to
        // cys.
        String args[] = new String[cys.length];
        for (int i = 0; i < cys.length; ++i) {
            args[i] = "?";
        }
        String sql = "select cy,jieshi from cyxxx_ciku where cy in (" + TextUtils.join(",", args) + ")";
        log(sql);

        Cursor cursor = database.rawQuery(sql, cys);
        List<JSONObject> res = new ArrayList<JSONObject>();
        try {


            // Each matching row becomes an object with cy and jieshi; names with no row are
            // absent, and rows follow the query's order, not necessarily that of cys.
            while (cursor.moveToNext()) {
                JSONObject obj = new JSONObject();
                obj.put("cy", cursor.getString(0));
                obj.put("jieshi", cursor.getString(1));

                res.add(obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        cursor.close();
        return res;
    }
}
