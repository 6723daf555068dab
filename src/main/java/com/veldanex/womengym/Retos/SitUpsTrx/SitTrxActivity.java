package com.veldanex.womengym.Retos.SitUpsTrx;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.SquatsTrx.SquatsTrxActivity;

/**
 * The TRX week list of SquatsTrxActivity with SitTrxAdapter (WeekRoutine.trxWeeksA)
 * in place of its adapter.
 */
public class SitTrxActivity extends SquatsTrxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((RecyclerView) findViewById(R.id.reciclador)).setAdapter(new SitTrxAdapter(this));
    }
}
