/*
 * Detail screen for one TuesdayMember, found through the "name" and "id" extras of the starting
 * intent. It shows the row's fields read-only with update and delete buttons. Update enables
 * editing and swaps in save and cancel; save writes the row back by id and closes; cancel returns
 * to the read-only state. Delete asks for confirmation in a bottom sheet, then removes the row by
 * id and closes.
 */
package com.veldanex.womengym.Perfil.MyRutina.Martes;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.veldanex.womengym.R;

import java.util.Calendar;
import java.util.List;

public class Activity_detailDos extends AppCompatActivity {

    RoutineDbHelper database;

    Button  updateButton, cancelButton, saveButton, deleteButton;
    EditText nameInput, addressInput, birthDateInput, genderInput;
    /**
     * Rows that share the intent's name, loaded once in initViews.
     */
    List<TuesdayMember> items;
    Calendar calendar = Calendar.getInstance();

    /**
     * Must run after setContentView, because every findViewById here reads the activity layout.
     */
    private void initViews () {
        database = new RoutineDbHelper(this);

        cancelButton = (Button) findViewById(R.id.btn_detail_cancel);
        saveButton = (Button) findViewById(R.id.btn_detail_save);
        updateButton = (Button) findViewById(R.id.btn_detail_update);
        deleteButton = (Button) findViewById(R.id.btn_detail_delete);
        nameInput = (EditText) findViewById(R.id.edit_detail_name);
        birthDateInput = (EditText) findViewById(R.id.edit_detail_date_birth);
        genderInput = (EditText) findViewById(R.id.edit_detail_gender);
        addressInput = (EditText) findViewById(R.id.edit_detail_address);
        // getByName can return several rows. The fields show the one with the "id" extra, and
        // with no match the fields keep their layout text.
        items = database.getByName(getIntent().getStringExtra("name"));

        for (TuesdayMember item : items) {
            // A missing "id" extra gives -1, which matches no row created by
            // RoutineDbHelper.insert, because SQLite assigns those ids as positive rowids.
            if (item.getId() != getIntent().getIntExtra("id", -1)) continue;
            nameInput.setText(item.getName());
            birthDateInput.setText(item.getBirthDate());
            genderInput.setText(item.getGender());
            addressInput.setText(item.getAddress());
        }


        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the update button itself. This enters edit mode: it hides update and
                // delete, shows save and cancel, and enables the four fields.
                v.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                saveButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                nameInput.setEnabled(true);
                birthDateInput.setEnabled(true);
                genderInput.setEnabled(true);
                addressInput.setEnabled(true);
            }
        });

        // The checks run in the order gender, name, birth date, and the first blank one stops the
        // save. Address is not checked, so an empty address can be saved.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String messageText = "";
                if (genderInput.getText().length() <= 0) {
                    messageText = getResources().getString(R.string.complete);
                } else if (nameInput.getText().length() <= 0) {
                    messageText = getResources().getString(R.string.complete);
                }
                else if (birthDateInput.getText().length() <= 0) {
                    messageText = getResources().getString(R.string.complete);
                }
                else {
                    //qua bisogna dare l'id
                    database.update(new TuesdayMember(getIntent().getIntExtra("id",-1), nameInput.getText().toString(),  addressInput.getText().toString(), birthDateInput.getText().toString(), genderInput.getText().toString()));
                    // By this point the row has been written synchronously on the main thread. The
                    // views go back to read-only and then finish closes the screen.
                    v.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    updateButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);
                    nameInput.setEnabled(false);
                    birthDateInput.setEnabled(false);
                    genderInput.setEnabled(false);
                    addressInput.setEnabled(false);
                    messageText = getResources().getString(R.string.complete);
                    finish();
                }

                // Reached on both paths. When a field is blank, the screen stays in edit mode with
                // the message shown.
                Snackbar.make(v, messageText, Snackbar.LENGTH_SHORT).show();

            }
        });


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to read-only mode without restoring the original text, so the fields
                // keep whatever was typed.
                v.setVisibility(View.GONE);
                saveButton.setVisibility(View.GONE);
                updateButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                nameInput.setEnabled(false);
                birthDateInput.setEnabled(false);
                genderInput.setEnabled(false);
                addressInput.setEnabled(false);

            }
        });

        // The row is deleted only through the OK button of the bottom sheet.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteConfirmation();
            }
        });



    }

    private void showDeleteConfirmation() {
        final BottomSheetDialog dialog = new BottomSheetDialog(Activity_detailDos.this);
        // The buttons are looked up through the dialog after setContentView, because the inflated
        // sheet is now the dialog's content.
        dialog.setContentView(getLayoutInflater().inflate(R.layout.bottom_sheet_modal, null));
        dialog.show();

        Button cancelButton = (Button) dialog.findViewById(R.id.btn_modal_cancel);
        Button okButton = (Button) dialog.findViewById(R.id.btn_modal_ok);

        assert cancelButton != null;
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        assert okButton != null;
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id from the intent decides which row is removed; delete ignores the
                // field texts passed with it.
                database.delete(new TuesdayMember(getIntent().getIntExtra("id", -1), nameInput.getText().toString(),  addressInput.getText().toString(), birthDateInput.getText().toString(), genderInput.getText().toString() ));
                dialog.dismiss();
                finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_rm);

        initViews();

        // Logs the intent extras. Here a missing id shows as 0, not the -1 default used elsewhere.
        Log.d("debug", "onCreate: " + getIntent().getStringExtra("name") + "-" + getIntent().getIntExtra("id",0));
    }
}
