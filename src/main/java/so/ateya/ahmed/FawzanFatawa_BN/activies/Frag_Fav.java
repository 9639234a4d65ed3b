/*
 * Reuses the index screen's layout and item list, swapping only the starting list for the flagged
 * items.
 */
package so.ateya.ahmed.FawzanFatawa_BN.activies;

/**
 * The favorites: the items whose favorite flag is 1, listed and opened as in the index.
 */
public class Frag_Fav extends Sura_Activity {

    @Override
    void showList() {
        showItems(mDBHelper.getFavBookItems());
    }
}
