/*
 * Exercises the search screen end to end over the sample book using WORD. It covers the refusal of
 * blank input, row contents and highlight spans, and the snippet start for a late match. It also
 * covers row taps, copying, the preview dialog, the favourite button, and how a recycled row binds
 * its flag.
 */
package so.ateya.ahmed.FawzanFatawa_BN.activies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ivbaranov.mfb.MaterialFavoriteButton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import so.ateya.ahmed.FawzanFatawa_BN.R;
import so.ateya.ahmed.FawzanFatawa_BN.adapters.Content_OneBook_Adapter;
import so.ateya.ahmed.FawzanFatawa_BN.database.DatabaseHelper;

public class SearchTest extends AppTest {

    static final String WORD = "الصبر";
    /**
     * The full details of item 1, where WORD occurs twice.
     */
    static final String ITEM_1 = "الصبر خلق كريم يعين المرء على احتمال الشدائد، ومن رزق الصبر فقد أعطي خيرا كثيرا.";

    Container_Search search;

    @Before
    public void openSearch() {
        search = tapAndRun(main.findViewById(R.id.car5_main), Container_Search.class);
    }

    /**
     * Types the words, presses search, then measures and lays out the list at 1080 by 5000 pixels.
     * Robolectric creates no row views until layout, and that height fits all four matches as
     * children.
     */
    RecyclerView search(String words) {
        ((EditText) search.findViewById(R.id.search_text)).setText(words);
        search.findViewById(R.id.search_btn).performClick();
        RecyclerView list = search.findViewById(R.id.search_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    static int highlights(TextView view) {
        // Counts BackgroundColorSpan spans over the whole text, one per highlighted match; the
        // text must be a Spanned for the cast to succeed.
        return ((Spanned) view.getText()).getSpans(0, view.length(), BackgroundColorSpan.class).length;
    }

    @Test
    public void emptyFieldIsRefusedAndSearchListsEveryMatchWithHighlightedSnippetNumberAndTitles() {
        // Two spaces trim to empty, so no adapter is set and only the toast shows.
        assertNull(search("  ").getAdapter());
        assertEquals(search.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());

        RecyclerView list = search(WORD);
        // Four sample items contain WORD, ordered by chapter and then by number.
        assertEquals(4, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals(ITEM_1, text(first, R.id.tv_sub_adapter_tiltle).getText().toString());
        // WORD occurs twice in ITEM_1, giving two spans.
        assertEquals(2, highlights(text(first, R.id.tv_sub_adapter_tiltle)));
        assertEquals("1", text(first, R.id.tv_sub_adapter_number).getText().toString());
        // The third line shows the item title, an arrow and its chapter title.
        assertEquals("فضل الصبر 》 باب الصبر", text(first, R.id.likeCount).getText().toString());

        // A match past the 45th character starts the snippet 40 characters before it.
        String details = new DatabaseHelper(main).getBookItemsById(8).getDetails();
        TextView snippet = text(list.getChildAt(3), R.id.tv_sub_adapter_tiltle);
        // For example, a first match at index 100 makes the snippet run from index 60 to the end
        // of the text.
        assertEquals(details.substring(details.indexOf(WORD) - 40), snippet.getText().toString());
        assertEquals(1, highlights(snippet));
    }

    @Test
    public void rowTapOpensDetailsForItsItem() {
        // Child 2 is item 7, the third match in chapter-then-number order.
        search(WORD).getChildAt(2).performClick();
        Intent intent = nextStarted();
        ScreensTest.assertDetailsFor(intent, 7, "آداب طالب العلم", "3");
        // back is 2 from a search row, where the index screens send 1.
        assertEquals(2, intent.getIntExtra("back", 0));
    }

    @Test
    public void copyIconPutsTheWholeEntryOnTheClipboard() {
        search(WORD).getChildAt(0).findViewById(R.id.copy_ayah).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text stacks the title, a divider, the full details, and a line with the
        // chapter title, item title and number, each part set off by blank lines and dividers.
        assertEquals("\nفضل الصبر\n\n۞۞۞۞۞۞۞۞\n" + ITEM_1 + "\n\n۞۞۞۞۞۞۞۞\nباب الصبر 》 فضل الصبر 》  رقم الباب ﴿ 1 ﴾ \n۞۞۞۞۞۞۞۞\n\n",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(" تم نسخ الباب كاملا", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewShowsTheHighlightedEntryAndItsButtonsOpenDetailsOrClose() {
        search(WORD).getChildAt(1).findViewById(R.id.show_bab_details).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView preview = dialog.findViewById(R.id.show_fasl_details);
        // The test checks containment rather than equality, since the preview adds the title and
        // chapter line around the details.
        assertTrue(preview.getText().toString().contains(new DatabaseHelper(main).getBookItemsById(2).getDetails()));
        // The title "الصبر عند المصيبة", the text and the chapter line "باب الصبر" each hold one match.
        assertEquals(3, highlights(preview));

        dialog.findViewById(R.id.next_mybook_info).performClick();
        // The next button opens Details for the row's item; the prev button then closes the
        // dialog.
        assertEquals(2, nextStarted().getIntExtra("bid", 0));
        dialog.findViewById(R.id.prev_mybook_info).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void favouriteButtonStoresTheFlagWhichRowsAndFavouritesShow() {
        MaterialFavoriteButton button = search(WORD).getChildAt(0).findViewById(R.id.fav_sub_adapter);
        button.performClick();
        // The click writes the flag to the database at once.
        assertEquals(1, new DatabaseHelper(main).getBookItemsById(1).getFav());
        // Searching again builds a new adapter, so the button state comes from the stored flag.
        button = search(WORD).getChildAt(0).findViewById(R.id.fav_sub_adapter);
        assertTrue(button.isFavorite());
        ListView favourites = tapAndRun(main.findViewById(R.id.car3_main), Frag_Fav.class).findViewById(R.id.book_list);
        assertEquals("1 - فضل الصبر", favourites.getAdapter().getItem(0));

        button.performClick();
        // A second click clears the flag back to 0.
        assertEquals(0, new DatabaseHelper(main).getBookItemsById(1).getFav());
    }

    @Test
    public void aRecycledRowShowsAndWritesOnlyItsOwnItemsFlag() {
        RecyclerView list = search(WORD);
        // Item 1 is flagged after the list was loaded, so the loaded copy still holds 0 while the
        // stored row holds 1.
        new DatabaseHelper(main).updatefav(1, 1);
        Content_OneBook_Adapter adapter = (Content_OneBook_Adapter) list.getAdapter();
        // A holder created directly is shared by no visible row, so binding it to two positions in
        // turn imitates recycling.
        Content_OneBook_Adapter.ExampleViewHolder holder = adapter.onCreateViewHolder(list, 0);
        MaterialFavoriteButton button = holder.itemView.findViewById(R.id.fav_sub_adapter);

        adapter.onBindViewHolder(holder, 1);
        adapter.onBindViewHolder(holder, 0);
        assertTrue(button.isFavorite());
        // Moving the holder from item 2 to item 1 flipped the button on; item 2 staying 0 shows
        // that flip wrote nothing to item 2.
        assertEquals(0, new DatabaseHelper(main).getBookItemsById(2).getFav());
        adapter.onBindViewHolder(holder, 1);
        assertFalse(button.isFavorite());
    }
}
