/*
 * A plain holder: DatabaseHelper writes its package-private fields directly and the screens read
 * them through the getters. A field that a query does not select keeps its Java default, 0 for
 * numbers and null for text.
 */
package so.ateya.ahmed.FawzanFatawa_BN.database;

/**
 * One row of the bundled book as DatabaseHelper reads it: an item (id, title, details, chapter
 * number as text, number within the chapter, favorite flag), a chapter title, or the last read
 * page. Each query fills only the fields it selects.
 */
public class BookItems {

    int id;
    String title;
    String details;
    String cate;
    int ayah;
    /**
     * getFavBookItems selects rows where this is 1.
     */
    int fav;
    String stitle;
    String pagetitle;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getCate() {
        return cate;
    }

    public int getAyah() {
        return ayah;
    }

    public int getFav() {
        return fav;
    }

    public String getStitle() {
        return stitle;
    }

    public String getPagetitle() {
        return pagetitle;
    }
}
