package com.veldanex.womengym.Retos.PushTrx;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.SquatsTrx.SquatsTrxActivity;

/**
 * The TRX week list of SquatsTrxActivity with PushTrxAdapter (WeekRoutine.trxWeeksC)
 * in place of its adapter.
 */
public class PushTrxActivity extends SquatsTrxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((RecyclerView) findViewById(R.id.reciclador)).setAdapter(new PushTrxAdapter(this));
    }
}
