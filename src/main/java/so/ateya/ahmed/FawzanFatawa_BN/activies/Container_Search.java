/*
 * Runs a text search over the book. The button reads the field and trims it, then asks
 * DatabaseHelper.searchBookItems for the items whose details contain that text. It hands those
 * items and the same text to a new Content_OneBook_Adapter on the list. Each press replaces the
 * adapter, so the list shows only the latest search.
 */
package so.ateya.ahmed.FawzanFatawa_BN.activies;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdesekamdem.library.mdtoast.MDToast;

import so.ateya.ahmed.FawzanFatawa_BN.R;
import so.ateya.ahmed.FawzanFatawa_BN.adapters.Content_OneBook_Adapter;
import so.ateya.ahmed.FawzanFatawa_BN.database.DatabaseHelper;

/**
 * Searches the book's text and lists the matching items through Content_OneBook_Adapter.
 */
public class Container_Search extends AppCompatActivity {

    EditText search_text;
    Button search_btn;
    RecyclerView search_list;
    DatabaseHelper mDBHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Created once per screen and reused by every search press.
        mDBHelper = new DatabaseHelper(this);
        search_text = findViewById(R.id.search_text);
        search_btn = findViewById(R.id.search_btn);
        search_list = findViewById(R.id.search_list);
        // A RecyclerView lays out no rows until it has a layout manager.
        search_list.setLayoutManager(new LinearLayoutManager(this));

        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a field of only spaces counts as empty, and the trimmed text is
                // what gets searched.
                String words = search_text.getText().toString().trim();
                // The adapter's highlight loop never ends on an empty text, so it is refused here.
                if (words.isEmpty()) {
                    MDToast.makeText(getApplicationContext(), getString(R.string.search_empty), MDToast.LENGTH_SHORT, 0).show();
                    return;
                }
                // The words go to the adapter as well as to the query, because the adapter
                // highlights them in each row.
                search_list.setAdapter(new Content_OneBook_Adapter(Container_Search.this, mDBHelper.searchBookItems(words), words));
            }
        });
    }
}
