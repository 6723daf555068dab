package com.veldanex.womengym.Retos.PullTrx;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.SquatsTrx.SquatsTrxActivity;

/**
 * The TRX week list of SquatsTrxActivity with PullTrxAdapter (WeekRoutine.trxWeeksB)
 * in place of its adapter.
 */
public class PullTrxActivity extends SquatsTrxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((RecyclerView) findViewById(R.id.reciclador)).setAdapter(new PullTrxAdapter(this));
    }
}
