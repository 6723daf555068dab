/*
 * Form screen that collects name, address, date and gender as text and saves them as a new Rutina
 * through RutinaDatabaseHelper on a background AsyncTask, then closes. The save handler checks the
 * fields first and shows a Snackbar instead of saving when any field is empty. A date-set
 * listener, when invoked, stores the picked day in the shared calendar and writes it into the date
 * field as dd/MM/yyyy.
 */
package com.veldanex.womengym.Perfil.MyRutina.Jueves;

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

public class Activity_addCuatro extends AppCompatActivity {
    EditText nameEdit, genderEdit, addressEdit, dateEdit;
    Button saveButton, backButton;
    RutinaDatabaseHelper dbHelper;
    /**
     * Keeps the last picked date. onDateSet overwrites only year, month and day, so the time
     * fields keep the values from when the activity was created.
     */
    Calendar calendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener dateListener;

    private void setupViews(){
        dbHelper = new RutinaDatabaseHelper(this);
        saveButton = (Button) findViewById(R.id.btn_save);
        backButton = (Button) findViewById(R.id.btn_back);
        nameEdit = (EditText) findViewById(R.id.edit_name);
        addressEdit = (EditText) findViewById(R.id.edit_address);
        dateEdit = (EditText) findViewById(R.id.edit_date_birth);
        genderEdit = (EditText) findViewById(R.id.edit_gender);
        dateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                // DatePicker passes a zero-based month, and Calendar.MONTH is zero-based too, so
                // the value goes in unchanged.
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateField();
            }

        };

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                String error = "";
                // Worked case: name "Ana" with an empty address makes hasEmptyFields true, so the
                // error text is set and the Snackbar is shown. Only the path where every field is
                // filled inserts.
                if (hasEmptyFields()) {
                    error = getResources().getString(R.string.complete);
                } else if (genderEdit.getText().length() > 0) {
                    if (nameEdit.getText().length() > 0) {
                        if (dateEdit.getText().length() > 0) {
                            new InsertRutinaTask(
                                    nameEdit.getText().toString(),
                                    addressEdit.getText().toString(),
                                    dateEdit.getText().toString(),
                                    genderEdit.getText().toString()
                            ).execute();
                            // finish() is called right after execute() and does not wait for the
                            // background insert to complete.
                            finish();
                            return;
                        } else {
                            error = getResources().getString(R.string.complete);
                        }
                    } else {
                        error = getResources().getString(R.string.complete);
                    }
                } else {
                    error = getResources().getString(R.string.complete);
                }
                // Runs on every path but success, which returns after finish().
                Snackbar.make(view, error, Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The fields are compared with "" as they are, without trimming, so a field holding only a
     * space counts as filled.
     */
    private boolean hasEmptyFields(){
        return nameEdit.getText().toString().equals("")
                || addressEdit.getText().toString().equals("")
                || dateEdit.getText().toString().equals("")
                || genderEdit.getText().toString().equals("");
    }

    private void updateDateField(){
        String dateFormat = "dd/MM/yyyy";
        // Locale.US keeps the digits ASCII whatever the device locale is. Worked case: day 5 with
        // month index 2 formats as "05/03/" followed by the four-digit year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.US);
        dateEdit.setText(simpleDateFormat.format(calendar.getTime()));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rm);
        setupViews();
    }

    /**
     * The field values are captured in the constructor before execute(), so later edits to the
     * form do not change what gets inserted. The task ignores its params and its result.
     */
    class InsertRutinaTask extends AsyncTask{
        String name, address, date, gender;

        public InsertRutinaTask(String name, String address, String date, String gender){
            this.name = name;
            this.address = address;
            this.date = date;
            this.gender = gender;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // insertRutina does nothing when a row with the same name and address already exists,
            // so a duplicate is dropped without any message to the user.
            dbHelper.insertRutina(new Rutina(name, address, date, gender));
            return null;
        }
    }
}
