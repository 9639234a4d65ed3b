/*
 * Keeps a single free-text note in the "notes" preferences file under the key "note". The field is
 * filled from it when the screen is created and overwritten with the field's whole text on each
 * Save press.
 */
package so.ateya.ahmed.FawzanFatawa_BN.activies;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.valdesekamdem.library.mdtoast.MDToast;

import so.ateya.ahmed.FawzanFatawa_BN.R;

/**
 * The user's note: shown again each time the screen opens, and kept when Save is pressed.
 */
public class Note_Activity extends AppCompatActivity {

    EditText note_text;
    Button note_save;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        note_text = findViewById(R.id.note_text);
        note_save = findViewById(R.id.note_save);
        preferences = getSharedPreferences("notes", MODE_PRIVATE);

        // Before any save the key is absent, so the field starts empty.
        note_text.setText(preferences.getString("note", ""));
        note_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a later read in this process already sees the new text.
                preferences.edit().putString("note", note_text.getText().toString()).apply();
                MDToast.makeText(getApplicationContext(), getString(R.string.note_saved), MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
            }
        });
    }
}
