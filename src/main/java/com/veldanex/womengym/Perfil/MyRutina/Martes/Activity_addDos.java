/*
 * Collects name, address, birth date and gender, and saves them as a new TuesdayMember row through
 * RoutineDbHelper. The save button checks that all four fields are filled. If any field is empty
 * it shows a Snackbar; otherwise it starts a background InsertTask and closes the screen at once.
 * A date listener writes a picked date into the birth date field as day/month/year.
 */
package com.veldanex.womengym.Perfil.MyRutina.Martes;

import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import com.veldanex.womengym.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Activity_addDos extends AppCompatActivity {

    RoutineDbHelper database;

    Button backButton, saveButton;
    EditText nameInput, addressInput, birthDateInput, genderInput;

    DatePickerDialog.OnDateSetListener dateListener;
    /**
     * The date listener updates this shared calendar one field at a time, and then updateDateField
     * formats it. It starts at the current date and time.
     */
    Calendar calendar = Calendar.getInstance();

    private void initViews () {
        database = new RoutineDbHelper(this);

        saveButton = (Button) findViewById(R.id.btn_save);
        backButton = (Button) findViewById(R.id.btn_back);
        nameInput = (EditText) findViewById(R.id.edit_name);
        addressInput = (EditText) findViewById(R.id.edit_address);
        birthDateInput = (EditText) findViewById(R.id.edit_date_birth);
        genderInput = (EditText) findViewById(R.id.edit_gender);

        // The picker gives the month zero-based, just as Calendar expects, so it is stored as is.
        // For example, year 2020, month 2 and day 15 give 15/03/2020.
        dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int date) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, date);
                updateDateField();
            }
        };

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String messageText = "";
                // A blank field leaves messageText set, and the code falls through to the Snackbar
                // below.
                if (hasEmptyFields()) {
                    messageText = getResources().getString(R.string.complete);
                } else if (genderInput.getText().length() <= 0) {
                    messageText = getResources().getString(R.string.complete);
                } else if (nameInput.getText().length() <= 0) {
                    messageText = getResources().getString(R.string.complete);
                }
                else if (birthDateInput.getText().length() <= 0) {
                    messageText = getResources().getString(R.string.complete);
                }
                else {
                    // The insert runs off the main thread and finish does not wait for it. The
                    // return skips the Snackbar.
                    new InsertTask(nameInput.getText().toString(), addressInput.getText().toString(), birthDateInput.getText().toString(), genderInput.getText().toString()).execute();
                    finish();
                    return;
                }

                Snackbar.make(v, messageText, Snackbar.LENGTH_SHORT).show();

            }
        });

    }

    private boolean hasEmptyFields() {
        // equals("") compares the text exactly, so a field holding only spaces counts as filled.
        return  nameInput.getText().toString().equals("")
                || addressInput.getText().toString().equals("")
                || birthDateInput.getText().toString().equals("")
                || genderInput.getText().toString().equals("");
    }

    private void updateDateField() {
        String myFormat = "dd/MM/yyyy";
        // Locale.US keeps the formatted digits and separators the same whatever the device locale
        // is.
        SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.US);
        birthDateInput.setText(dateFormat.format(calendar.getTime()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rm);

        initViews();
    }

    /**
     * Holds the field texts read on the main thread, so doInBackground only touches the database.
     */
    class InsertTask extends AsyncTask {
        String name, address, birthDate, gender;

        public InsertTask(String name, String address, String birthDate, String gender) {
            this.name = name;
            this.address = address;
            this.birthDate = birthDate;
            this.gender = gender;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // RoutineDbHelper.insert skips the row when one with the same name and address already
            // exists.
            database.insert(new TuesdayMember( name, address, birthDate, gender));
            return null;
        }
    }
}
