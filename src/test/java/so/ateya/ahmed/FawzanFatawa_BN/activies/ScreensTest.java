/*
 * Walks each home card into its screen with the sample book. It covers the resume card with and
 * without a saved page, the index's two list levels, favourites before and after a flag is set,
 * and the note round trip. Rows are read from the adapter's items rather than from views.
 */
package so.ateya.ahmed.FawzanFatawa_BN.activies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import so.ateya.ahmed.FawzanFatawa_BN.R;
import so.ateya.ahmed.FawzanFatawa_BN.database.DatabaseHelper;

public class ScreensTest extends AppTest {

    /**
     * Checks the target screen and the three extras the list screens set. back is checked
     * separately because it differs by caller.
     */
    static void assertDetailsFor(Intent intent, int id, String title, String cate) {
        assertEquals(Details.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getIntExtra("bid", 0));
        assertEquals(title, intent.getStringExtra("btitle"));
        assertEquals(cate, intent.getStringExtra("bcate"));
    }

    static String row(ListView list, int position) {
        // ArrayAdapter items are the strings built by showList or showItems, so row text is read
        // without any layout.
        return (String) list.getAdapter().getItem(position);
    }

    @Test
    public void resumeCardOpensTheFirstPageWhichDetailsShowsAndSaves() {
        // A fresh install has no saved page, so the resume card must fall back to the first item.
        assertNull(new DatabaseHelper(main).getpage().getPagetitle());
        Details details = tapAndRun(main.findViewById(R.id.car6_main), Details.class);
        assertEquals("  جاري فتح اول صفحة في الكتاب وهي :: فضل الصبر", ShadowToast.getTextOfLatestToast());
        assertEquals(1, details.getIntent().getIntExtra("back", 0));
        assertEquals("فضل الصبر", ((TextView) details.findViewById(R.id.details_title)).getText().toString());
        assertEquals("الصبر خلق كريم يعين المرء على احتمال الشدائد، ومن رزق الصبر فقد أعطي خيرا كثيرا.",
                ((TextView) details.findViewById(R.id.details_text)).getText().toString());
        // Building Details ran updatepage(1), so the page slot now holds "1".
        assertEquals("1", new DatabaseHelper(main).getpage().getPagetitle());
    }

    @Test
    public void resumeCardReopensTheLastPageDetailsShowed() {
        // Opening Details for item 5 directly saves 5 as the page, without going through any list.
        Robolectric.buildActivity(Details.class, new Intent(main, Details.class).putExtra("bid", 5)).setup();
        main.findViewById(R.id.car6_main).performClick();
        assertEquals("  جاري استئناف القراءة لاخر صفحة وهي :: الصدق في المعاملة", ShadowToast.getTextOfLatestToast());
        Intent intent = nextStarted();
        // Item 5 sits in chapter "2", a cate held as text.
        assertDetailsFor(intent, 5, "الصدق في المعاملة", "2");
        assertEquals(1, intent.getIntExtra("back", 0));
    }

    @Test
    public void indexListsChaptersThenTheirItemsWhichOpenInDetails() {
        ListView list = tapAndRun(main.findViewById(R.id.car1_main), Sura_Activity.class).findViewById(R.id.book_list);
        // The sample has three chapters, and row 1 is the second.
        assertEquals(3, list.getCount());
        assertEquals("باب الصدق", row(list, 1));

        // Position 1 picks chapter 2. The same ListView now holds its three items, where item 5 is
        // number 2.
        list.performItemClick(null, 1, 1);
        assertEquals(3, list.getCount());
        assertEquals("2 - الصدق في المعاملة", row(list, 1));

        // This tap reaches the listener set by showItems, which starts Details.
        list.performItemClick(null, 1, 1);
        assertDetailsFor(nextStarted(), 5, "الصدق في المعاملة", "2");
    }

    @Test
    public void favouritesListOnlyFlaggedItemsWhichOpenInDetails() {
        ListView list = tapAndRun(main.findViewById(R.id.car3_main), Frag_Fav.class).findViewById(R.id.book_list);
        // No item starts flagged in the sample.
        assertEquals(0, list.getCount());

        new DatabaseHelper(main).updatefav(7, 1);
        // Frag_Fav reads favourites only when it is created, so a new screen is built after item 7
        // is flagged.
        list = tapAndRun(main.findViewById(R.id.car3_main), Frag_Fav.class).findViewById(R.id.book_list);
        assertEquals(1, list.getCount());
        // Item 7 is number 1 of chapter 3.
        assertEquals("1 - آداب طالب العلم", row(list, 0));
        list.performItemClick(null, 0, 0);
        assertDetailsFor(nextStarted(), 7, "آداب طالب العلم", "3");
    }

    @Test
    public void noteIsSavedAndShownWhenTheScreenOpensAgain() {
        Note_Activity notes = tapAndRun(main.findViewById(R.id.car4_main), Note_Activity.class);
        ((EditText) notes.findViewById(R.id.note_text)).setText("مراجعة باب الصدق");
        notes.findViewById(R.id.note_save).performClick();

        // The second screen is a fresh instance, so the text it shows can only come from the saved
        // preference.
        notes = tapAndRun(main.findViewById(R.id.car4_main), Note_Activity.class);
        assertEquals("مراجعة باب الصدق", ((EditText) notes.findViewById(R.id.note_text)).getText().toString());
    }
}
