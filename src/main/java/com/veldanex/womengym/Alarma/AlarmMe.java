/*
 * onCreate binds the toolbar, its up arrow and the two input fields, then hands each button press
 * to setReminder, which checks the typed time and passes it in an ACTION_SET_ALARM intent to the
 * system's alarm clock. The up arrow closes the screen through onOptionsItemSelected.
 */
package com.veldanex.womengym.Alarma;

import android.content.Intent;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.veldanex.womengym.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Reminder screen: the hour and minutes typed in become an alarm repeated every day of the week,
 * set through the system's alarm clock.
 */
public class AlarmMe extends AppCompatActivity {

    /**
     * Bound in onCreate and read again on each press, so setReminder works on the text as it is at
     * that moment.
     */
    private EditText hourInput;
    private EditText minutesInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarma);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The support action bar exists only after setSupportActionBar above, so this call must
        // come after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        hourInput = (EditText) findViewById(R.id.hora);
        minutesInput = (EditText) findViewById(R.id.minutos);

        findViewById(R.id.btn_alarma).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setReminder();
            }
        });
    }

    private void setReminder() {
        // For example, 7 and 30 pass the check below and set a daily alarm at 7:30, while an hour
        // of 24 or minutes of 60 show the toast instead.
        String hour = hourInput.getText().toString();
        String minutes = minutesInput.getText().toString();
        // An empty field, or a time outside 0-23 h and 0-59 min, sets nothing.
        if (hour.equals("") || minutes.equals("")
                || Integer.parseInt(hour) > 23 || Integer.parseInt(minutes) > 59) {
            Toast.makeText(this, R.string.complete, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
        intent.putExtra(AlarmClock.EXTRA_HOUR, Integer.parseInt(hour));
        intent.putExtra(AlarmClock.EXTRA_MINUTES, Integer.parseInt(minutes));
        intent.putExtra(AlarmClock.EXTRA_MESSAGE, getString(R.string.recordatorio_mensaje));
        // Every day of the week, so the reminder repeats daily.
        intent.putExtra(AlarmClock.EXTRA_DAYS, new ArrayList<>(Arrays.asList(Calendar.SUNDAY,
                Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                Calendar.FRIDAY, Calendar.SATURDAY)));
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreate, and finishing returns to the screen
        // below in the back stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
