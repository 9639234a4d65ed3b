/*
 * Wraps the bundled book's three tables. Items are read through getItems with a WHERE fragment and
 * bound arguments, and chapters through getSura. The page table holds the last read item. Every
 * query opens its cursor in try-with-resources, so the cursor is closed even when reading throws.
 * Lists come back in a fixed order.
 */
package so.ateya.ahmed.FawzanFatawa_BN.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the bundled book, sample.sqlite, which MainActivity copies from the assets on
 * the first launch. The asset carries user_version 1, so onCreate only runs for the empty file
 * that is opened before that copy.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DBNAME = "sample.sqlite";
    /**
     * This order matches cursor indexes 0 to 5 in getItems, so changing one means changing both.
     */
    private static final String ITEM_COLUMNS = "id, title, details, cate, ayah, fav";

    public DatabaseHelper(Context context) {
        // Raising this version would call the empty onUpgrade on installed copies, which leaves
        // the tables as they are.
        super(context, DBNAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The where text is pasted into the SQL. Every caller here passes a fixed fragment and puts
     * user text in args as ? bindings.
     */
    private List<BookItems> getItems(String where, String... args) {
        List<BookItems> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT " + ITEM_COLUMNS + " FROM items WHERE " + where + " ORDER BY cate + 0, ayah", args)) {
            while (cursor.moveToNext()) {
                BookItems item = new BookItems();
                item.id = cursor.getInt(0);
                item.title = cursor.getString(1);
                item.details = cursor.getString(2);
                item.cate = cursor.getString(3);
                item.ayah = cursor.getInt(4);
                item.fav = cursor.getInt(5);
                list.add(item);
            }
        }
        return list;
    }

    /** The item with this id, or null when there is none. */
    public BookItems getBookItemsById(int id) {
        // rawQuery binds only strings, so the id goes in as text; at most one row is expected, and
        // the first is taken.
        List<BookItems> list = getItems("id = ?", String.valueOf(id));
        return list.isEmpty() ? null : list.get(0);
    }

    public List<BookItems> getBookItemsByCate(String cate) {
        return getItems("cate = ?", cate);
    }

    public List<BookItems> getFavBookItems() {
        // No arguments are passed, so the varargs array is empty.
        return getItems("fav = 1");
    }

    /** The items whose details contain the words exactly as written. */
    public List<BookItems> searchBookItems(String words) {
        // instr matches an exact, case-sensitive substring, spaces included. Rows with null
        // details give null and are left out.
        return getItems("instr(details, ?) > 0", words);
    }

    public void updatefav(int id, int fav) {
        ContentValues values = new ContentValues();
        values.put("fav", fav);
        // The returned row count is ignored, so an id with no row changes nothing and raises no
        // error.
        getWritableDatabase().update("items", values, "id = ?", new String[]{String.valueOf(id)});
    }

    private List<BookItems> getSura(String where, String... args) {
        List<BookItems> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT cate, stitle FROM chapters WHERE " + where + " ORDER BY cate", args)) {
            while (cursor.moveToNext()) {
                BookItems sura = new BookItems();
                sura.cate = cursor.getString(0);
                sura.stitle = cursor.getString(1);
                list.add(sura);
            }
        }
        return list;
    }

    /** Every chapter, in order: getCate holds its number and getStitle its title. */
    public List<BookItems> getListSura() {
        // The clause "1" is always true, so every chapter is selected.
        return getSura("1");
    }

    /** The chapter with this number, or null when there is none; its title is in getStitle. */
    public BookItems getListBookItemssurabyCate(int cate) {
        List<BookItems> list = getSura("cate = ?", String.valueOf(cate));
        return list.isEmpty() ? null : list.get(0);
    }

    /** The last read page: getPagetitle is the item id as decimal text, or null before any reading. */
    public BookItems getpage() {
        BookItems page = new BookItems();
        // Only the first row is read; with no row, pagetitle stays null.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT pagetitle FROM page", null)) {
            if (cursor.moveToFirst()) {
                page.pagetitle = cursor.getString(0);
            }
        }
        return page;
    }

    public void updatepage(int id) {
        ContentValues values = new ContentValues();
        // Stored as decimal text; for example, id 5 is stored as "5".
        values.put("pagetitle", String.valueOf(id));
        // There is no where clause, so every row of page is overwritten and the table acts as one
        // slot. With no row at all, nothing is written.
        getWritableDatabase().update("page", values, null, null);
    }
}
