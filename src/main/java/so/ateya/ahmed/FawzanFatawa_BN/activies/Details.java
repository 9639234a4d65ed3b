/*
 * Loads the item the intent names, puts its title and text into the two views and records its id
 * as the last read page. Of the extras a caller sends, only "bid" is read here.
 */
package so.ateya.ahmed.FawzanFatawa_BN.activies;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import so.ateya.ahmed.FawzanFatawa_BN.R;
import so.ateya.ahmed.FawzanFatawa_BN.database.BookItems;
import so.ateya.ahmed.FawzanFatawa_BN.database.DatabaseHelper;

/**
 * Shows one item of the book, the one whose id comes in the "bid" extra, and saves that id as the
 * last read page for MainActivity's resume card.
 */
public class Details extends AppCompatActivity {

    DatabaseHelper mDBHelper;
    BookItems product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        mDBHelper = new DatabaseHelper(this);
        // With no "bid" extra the id defaults to 1, the first item; getBookItemsById returns null
        // for an id with no row.
        product = mDBHelper.getBookItemsById(getIntent().getIntExtra("bid", 1));

        ((TextView) findViewById(R.id.details_title)).setText(product.getTitle());
        ((TextView) findViewById(R.id.details_text)).setText(product.getDetails());
        // This runs on every open, so the saved page is always the item shown most recently.
        mDBHelper.updatepage(product.getId());
    }
}
