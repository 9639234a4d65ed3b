/*
 * Drives one ListView through two levels. showList fills it with chapter titles from getListSura.
 * A tap replaces both the adapter and the click listener through showItems, which lists that
 * chapter's items. A tap on an item starts Details. Subclasses override showList to begin at
 * another list, as Frag_Fav does.
 */
package so.ateya.ahmed.FawzanFatawa_BN.activies;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import so.ateya.ahmed.FawzanFatawa_BN.R;
import so.ateya.ahmed.FawzanFatawa_BN.database.BookItems;
import so.ateya.ahmed.FawzanFatawa_BN.database.DatabaseHelper;

/**
 * The book's index: the chapter titles; tapping one lists its items, and tapping an item opens it
 * in Details.
 */
public class Sura_Activity extends AppCompatActivity {

    DatabaseHelper mDBHelper;
    ListView book_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        mDBHelper = new DatabaseHelper(this);
        book_list = findViewById(R.id.book_list);
        // Called last, after mDBHelper and book_list are set, since showList and its overrides use
        // both.
        showList();
    }

    void showList() {
        // Final so the listener can read it; a tapped position indexes this list directly because
        // the titles are built in the same order.
        final List<BookItems> suras = mDBHelper.getListSura();
        List<String> titles = new ArrayList<>();
        for (BookItems sura : suras) {
            titles.add(sura.getStitle());
        }
        book_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        book_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chapter number, held as text, selects that chapter's items, which then
                // replace the chapter titles in the same view.
                showItems(mDBHelper.getBookItemsByCate(suras.get(position).getCate()));
            }
        });
    }

    /** Lists the items as "number - title"; tapping one opens it in Details. */
    void showItems(final List<BookItems> items) {
        List<String> titles = new ArrayList<>();
        for (BookItems item : items) {
            // For example, item number 2 titled "Honesty" shows as "2 - Honesty".
            titles.add(item.getAyah() + " - " + item.getTitle());
        }
        book_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        book_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BookItems item = items.get(position);
                Intent intent = new Intent(getApplicationContext(), Details.class);
                // Details reads only bid; btitle and bcate go along with it, and back is 1 here
                // where search rows send 2, as SearchTest checks.
                intent.putExtra("bid", item.getId());
                intent.putExtra("btitle", item.getTitle());
                intent.putExtra("bcate", item.getCate());
                intent.putExtra("back", 1);
                startActivity(intent);
            }
        });
    }
}
