/*
 * Runs the form that adds one entry with name, address, birth date and gender. Save rejects the
 * form if any field is empty; otherwise it hands the four strings to a background insert through
 * RoutineDbHelper and closes the screen at once. A date listener writes a picked date into the
 * shared calendar and then into the birth date field as text.
 */
package com.veldanex.womengym.Perfil.MyRutina.Viernes;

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

public class Activity_addCinco extends AppCompatActivity {
    EditText nameEdit,addressEdit,dateBirthEdit,genderEdit;
    Button saveButton,backButton;
    RoutineDbHelper database;
    /**
     * Holds the date last chosen in the picker. It starts at the current date and time until a
     * date is set.
     */
    Calendar calendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener dateListener;

    private void initViews(){
        database = new RoutineDbHelper(this);

        saveButton = (Button)findViewById(R.id.btn_save);
        backButton = (Button)findViewById(R.id.btn_back);
        nameEdit = (EditText)findViewById(R.id.edit_name);
        addressEdit = (EditText)findViewById(R.id.edit_address);
        dateBirthEdit = (EditText)findViewById(R.id.edit_date_birth);
        genderEdit = (EditText) findViewById(R.id.edit_gender);

        // Copies the picked date into calendar, then rewrites the field. The month arrives
        // zero-based, as Calendar expects, so picking 5 March 2001 sets month 2 and the field
        // shows "05/03/2001".
        dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateField();
            }
        };

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String messageResult = "";
                // A blank field in any of the four leads to the snackbar with the same string
                // resource. Only a form with all four filled reaches the insert.
                if(hasEmptyFields()){
                    messageResult = getResources().getString(R.string.complete);
                } else {

                    if(genderEdit.getText().length() > 0) {
                        if(nameEdit.getText().length() > 0) {
                            if(dateBirthEdit.getText().length() > 0) {
                                // The strings are read here on the UI thread, before finish()
                                // runs. The task later inserts them through database off the main
                                // thread. insertClient skips the insert when a row with the same
                                // name and address exists.
                                new SaveClientTask(
                                        nameEdit.getText().toString(),
                                        addressEdit.getText().toString(),
                                        dateBirthEdit.getText().toString(),
                                        genderEdit.getText().toString()
                                ).execute();
                                // The return skips the snackbar, since the screen is closing.
                                finish();
                                return;
                            } else {
                                messageResult = getResources().getString(R.string.complete);
                            }
                        } else {
                            messageResult = getResources().getString(R.string.complete);
                        }
                    } else {
                        messageResult = getResources().getString(R.string.complete);
                    }

                }
                Snackbar.make(v, messageResult, Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true when any field is exactly the empty string. Whitespace counts as filled, so a
     * field holding " " passes.
     */
    private boolean hasEmptyFields(){
        return (nameEdit.getText().toString().equals("") ||
                addressEdit.getText().toString().equals("") ||
                dateBirthEdit.getText().toString().equals("") ||
                genderEdit.getText().toString().equals(""));
    }

    /**
     * Locale.US fixes the digits and separators whatever the device locale is, giving "dd/MM/yyyy"
     * text such as "09/11/1995".
     */
    private void updateDateField(){
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        dateBirthEdit.setText(sdf.format(calendar.getTime()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rm);
        initViews();
    }

    /**
     * A raw AsyncTask. It ignores its params and returns null, so nothing is reported back to the
     * activity.
     */
    class SaveClientTask extends AsyncTask{
        String name,address,dateBirth, gender;
        public SaveClientTask(String name,String address,String dateBirth, String gender){
            this.name = name;
            this.address = address;
            this.dateBirth = dateBirth;
            this.gender = gender;
        }
        @Override
        protected Object doInBackground(Object[] params) {
            database.insertClient(new ClientEntry(this.name,this.address,this.dateBirth, this.gender));
            return null;
        }
    }
}
