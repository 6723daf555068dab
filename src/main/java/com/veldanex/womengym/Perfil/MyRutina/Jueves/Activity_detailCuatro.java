/*
 * Detail and edit screen for one Rutina. It loads the rows whose name equals the "name" extra,
 * fills four fields from the one whose id matches, and switches between a view mode (update and
 * delete shown, fields disabled) and an edit mode (save and cancel shown, fields enabled). Save
 * writes through updateRutina on the UI thread and closes the screen. Delete asks for confirmation
 * in a bottom sheet, then removes the row and closes the screen.
 */
package com.veldanex.womengym.Perfil.MyRutina.Jueves;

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

/**
 * Shows the Rutina with the "name" and "id" extras. Saving and deleting match the row by the "id"
 * extra.
 */
public class Activity_detailCuatro extends AppCompatActivity {
    EditText nameEdit, dateEdit, genderEdit, addressEdit;
    Button updateButton, deleteButton, saveButton, cancelButton;
    RutinaDatabaseHelper dbHelper;
    Calendar calendar = Calendar.getInstance();
    /**
     * Holds only the rows whose name equals the "name" extra. It is read once, in setupViews.
     */
    List<Rutina> rutinas;

    private void setupViews() {
        dbHelper = new RutinaDatabaseHelper(this);
        cancelButton = (Button) findViewById(R.id.btn_detail_cancel);
        saveButton = (Button) findViewById(R.id.btn_detail_save);
        updateButton = (Button) findViewById(R.id.btn_detail_update);
        deleteButton = (Button) findViewById(R.id.btn_detail_delete);
        nameEdit = (EditText) findViewById(R.id.edit_detail_name);
        dateEdit = (EditText) findViewById(R.id.edit_detail_date_birth);
        genderEdit = (EditText) findViewById(R.id.edit_detail_gender);
        addressEdit = (EditText) findViewById(R.id.edit_detail_address);

        rutinas = dbHelper.searchByName(getIntent().getStringExtra("name"));

        // Of several matches the fields show the row with the "id" extra; with none they stay empty.
        for(Rutina rutina : rutinas) {
            // getIntExtra falls back to -1, so without an "id" extra the fields stay empty unless
            // a row really has id -1.
            if (rutina.getId() != getIntent().getIntExtra("id", -1)) continue;
            nameEdit.setText(rutina.getName());
            dateEdit.setText(rutina.getDate());
            genderEdit.setText(rutina.getGender());
            addressEdit.setText(rutina.getAddress());
        }

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // view is the update button itself, which hides while the screen is in edit mode.
                view.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                saveButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                nameEdit.setEnabled(true);
                dateEdit.setEnabled(true);
                genderEdit.setEnabled(true);
                addressEdit.setEnabled(true);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                String error = "";
                // Requires gender, name and date but not address. The add screen requires all
                // four, so an address can be cleared here.
                if (genderEdit.getText().length() > 0) {
                    if (nameEdit.getText().length() > 0) {
                        if (dateEdit.getText().length() > 0) {
                            // The row is matched by the "id" extra, not by the shown fields. When
                            // no row has that id, nothing is changed. No duplicate name and
                            // address check is made, unlike on insert.
                            dbHelper.updateRutina(new Rutina(
                                    getIntent().getIntExtra("id", -1),
                                    nameEdit.getText().toString(),
                                    addressEdit.getText().toString(),
                                    dateEdit.getText().toString(),
                                    genderEdit.getText().toString()
                            ));
                            view.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                            updateButton.setVisibility(View.VISIBLE);
                            deleteButton.setVisibility(View.VISIBLE);
                            nameEdit.setEnabled(false);
                            dateEdit.setEnabled(false);
                            genderEdit.setEnabled(false);
                            addressEdit.setEnabled(false);
                            // On success the Snackbar below still shows this same "complete" text,
                            // just as the screen finishes.
                            error = getResources().getString(R.string.complete);
                            finish();
                        } else {
                            error = getResources().getString(R.string.complete);
                        }
                    } else {
                        error = getResources().getString(R.string.complete);
                    }
                } else {
                    error = getResources().getString(R.string.complete);
                }
                Snackbar.make(view, error, Snackbar.LENGTH_SHORT).show();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel restores view mode but not the field text, so unsaved edits stay visible
                // until the screen is reopened.
                view.setVisibility(View.GONE);
                saveButton.setVisibility(View.GONE);
                updateButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                nameEdit.setEnabled(false);
                dateEdit.setEnabled(false);
                genderEdit.setEnabled(false);
                addressEdit.setEnabled(false);
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteSheet();
            }
        });
    }

    private void showDeleteSheet(){
        final BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(getLayoutInflater().inflate(R.layout.bottom_sheet_modal, null));
        sheet.show();
        // The buttons can only be found after setContentView, because that is when the sheet holds
        // the inflated layout.
        Button cancelModal = (Button)sheet.findViewById(R.id.btn_modal_cancel);
        Button okModal = (Button)sheet.findViewById(R.id.btn_modal_ok);

        // Java assertions are off unless they are enabled, so these lines do not stop a null
        // button from reaching setOnClickListener.
        assert cancelModal != null;
        cancelModal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheet.dismiss();
            }
        });

        assert okModal != null;
        okModal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deleteRutina uses only the id, so the text fields copied into this Rutina have
                // no effect on which row is removed.
                dbHelper.deleteRutina(new Rutina(
                        getIntent().getIntExtra("id", -1),
                        nameEdit.getText().toString(),
                        addressEdit.getText().toString(),
                        dateEdit.getText().toString(),
                        genderEdit.getText().toString()
                ));
                sheet.dismiss();
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_rm);
        setupViews();
        // This log uses 0 as the default where the other reads use -1, so a missing id logs as 0.
        Log.d("debug", "onCreate: "+getIntent().getStringExtra("name")+"-"+getIntent().getIntExtra("id", 0));
    }
}
