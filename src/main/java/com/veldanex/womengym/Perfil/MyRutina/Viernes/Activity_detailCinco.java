/*
 * Shows one stored entry, picked by the "name" and "id" intent extras, and lets the user edit or
 * delete it. The row is found by loading every row with that name and keeping the one whose id
 * matches. Update switches the screen into edit mode and cancel switches it back. Save writes the
 * fields back under the same id and closes the screen. Delete first asks for confirmation in a
 * bottom sheet, then removes the row by id.
 */
package com.veldanex.womengym.Perfil.MyRutina.Viernes;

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

public class Activity_detailCinco extends AppCompatActivity {
    EditText nameEdit,addressEdit,dateBirthEdit,genderEdit;
    Button saveButton,updateButton, cancelButton, deleteButton;
    RoutineDbHelper dbHelper;
    Calendar calendar = Calendar.getInstance();
    /**
     * Rows whose name column equals the "name" extra exactly.
     */
    List<ClientEntry> clients;

    private void initViews(){
        dbHelper = new RoutineDbHelper(this);

        cancelButton = (Button)findViewById(R.id.btn_detail_cancel);
        saveButton = (Button)findViewById(R.id.btn_detail_save);
        updateButton = (Button)findViewById(R.id.btn_detail_update);
        deleteButton = (Button)findViewById(R.id.btn_detail_delete);
        nameEdit = (EditText)findViewById(R.id.edit_detail_name);
        dateBirthEdit = (EditText)findViewById(R.id.edit_detail_date_birth);
        genderEdit = (EditText)findViewById(R.id.edit_detail_gender);
        addressEdit = (EditText)findViewById(R.id.edit_detail_address);

        // More than one row can share a name. The fields show the row with the "id" extra, and
        // with no match the fields keep their layout contents.
        clients = dbHelper.getByName(getIntent().getStringExtra("name"));

        // id is the table's primary key, so at most one row in the list matches. Only that row's
        // values reach the fields.
        for (ClientEntry client : clients){
            if (client.getId() != getIntent().getIntExtra("id", -1)) continue;
            nameEdit.setText(client.getName());
            dateBirthEdit.setText(client.getDateBirth());
            genderEdit.setText(client.getGender());
            addressEdit.setText(client.getAddress());
        }

        // Enters edit mode: hides update and delete, shows save and cancel, and enables all four
        // fields. Cancel and a successful save reverse these steps.
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                saveButton.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.VISIBLE);
                nameEdit.setEnabled(true);
                dateBirthEdit.setEnabled(true);
                genderEdit.setEnabled(true);
                addressEdit.setEnabled(true);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String messageResult = "";
                // Gender, name and birth date must be non-empty. Address may be left blank here,
                // unlike in the add form. Each failing branch shows the same string resource.
                if(genderEdit.getText().length() > 0) {
                    if(nameEdit.getText().length() > 0) {
                        if(dateBirthEdit.getText().length() > 0) {
                            // The row is chosen by the "id" extra, read again from the intent. All
                            // four text columns are overwritten, and no row changes if none has
                            // that id.
                            dbHelper.updateClient(new ClientEntry(
                                    getIntent().getIntExtra("id", -1),
                                    nameEdit.getText().toString(),
                                    addressEdit.getText().toString(),
                                    dateBirthEdit.getText().toString(),
                                    genderEdit.getText().toString()
                            ));
                            // Returns the screen to read-only mode. finish() then closes the
                            // screen.
                            v.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                            updateButton.setVisibility(View.VISIBLE);
                            deleteButton.setVisibility(View.VISIBLE);
                            nameEdit.setEnabled(false);
                            dateBirthEdit.setEnabled(false);
                            genderEdit.setEnabled(false);
                            addressEdit.setEnabled(false);
                            messageResult = getResources().getString(R.string.complete);
                            finish();
                        } else {
                            messageResult = getResources().getString(R.string.complete);
                        }
                    } else {
                        messageResult = getResources().getString(R.string.complete);
                    }
                } else {
                    messageResult = getResources().getString(R.string.complete);
                }
                Snackbar.make(v, messageResult, Snackbar.LENGTH_SHORT).show();
            }
        });

        // Restores the buttons and disables the fields, but any edited text stays in them. The
        // stored row is not touched.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                saveButton.setVisibility(View.GONE);
                updateButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                nameEdit.setEnabled(false);
                dateBirthEdit.setEnabled(false);
                genderEdit.setEnabled(false);
                addressEdit.setEnabled(false);
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteConfirmation();
            }
        });
    }

    /**
     * Opens the delete confirmation. Only its OK button deletes; its cancel button just dismisses
     * the sheet.
     */
    private void showDeleteConfirmation(){

        final BottomSheetDialog dialog = new BottomSheetDialog(this);

        View modalView = getLayoutInflater().inflate(R.layout.bottom_sheet_modal, null);

        dialog.setContentView(modalView);

        dialog.show();

        // The buttons are looked up through the dialog because they live in the sheet's inflated
        // layout, not in the activity's content view.
        Button modalCancelButton = (Button)dialog.findViewById(R.id.btn_modal_cancel);
        Button modalOkButton = (Button)dialog.findViewById(R.id.btn_modal_ok);

        assert modalCancelButton != null;
        modalCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        assert modalOkButton != null;
        modalOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteClient reads only the id. The text fields are passed along but play no
                // part in which row is removed.
                dbHelper.deleteClient(new ClientEntry(
                        getIntent().getIntExtra("id", -1),
                        nameEdit.getText().toString(),
                        addressEdit.getText().toString(),
                        dateBirthEdit.getText().toString(),
                        genderEdit.getText().toString()
                ));
                // Dismissing before finish() keeps the sheet's window from outliving the closing
                // activity.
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
        // Logs the two extras that chose the shown row.
        Log.d("debug", "onCreate: "+getIntent().getStringExtra("name")+"-"+getIntent().getIntExtra("id", 0));
    }
}
