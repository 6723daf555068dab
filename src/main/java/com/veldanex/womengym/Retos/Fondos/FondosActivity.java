package com.veldanex.womengym.Retos.Fondos;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.veldanex.womengym.R;
import com.veldanex.womengym.Retos.SitUps.SitActivity;
import com.veldanex.womengym.Retos.WeekAdapter;
import com.veldanex.womengym.Retos.WeekRoutine;

/**
 * The sit-up week list over WeekRoutine.dipWeeks. No dip checklist exists, so the weeks open
 * nothing.
 */
public class FondosActivity extends SitActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((RecyclerView) findViewById(R.id.reciclador)).setAdapter(new WeekAdapter(this, WeekRoutine.dipWeeks));
    }
}
